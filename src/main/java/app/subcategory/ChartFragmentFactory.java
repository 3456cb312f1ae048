/*
 * ChartFragmentFactory shows a paged ranking list for one category id passed in its arguments.
 * initBaseData attaches the presenter and reads the id, and initUIView sets up the adapter and
 * item spacing, then starts the first load. The presenter delivers each page to showSubRank, which
 * advances the inherited page counter start and records the page just shown in lastPage.
 * onLoadMore compares those two values to decide whether to request another page. Load errors keep
 * any items already shown.
 */
package app.subcategory;

import com.valdalor.elfnovel.R;

import android.os.Bundle;

import app.di.AppDependencies;
import app.di.DaggerActivityComponent;
import app.presenter.SubCategoryRankPresenter;
import app.util.StringDecoder;
import app.util.AppContext;
import app.util.DimenUtils;
import com.valdalor.elfnovel.network.contract.SubCategoryRankView;
import ui.decoration.SpacingItemDecoration;

import com.valdalor.elfnovel.base.TBaseRVFragment;
import com.valdalor.elfnovel.base.TResponse;
import com.valdalor.elfnovel.bean.TSubCategoryBean;
import com.valdalor.elfnovel.ui.activity.TBookDetailActivity;
import com.valdalor.elfnovel.ui.adapter.TSubCategoryAdapter;

import java.util.List;

public class ChartFragmentFactory extends TBaseRVFragment<SubCategoryRankPresenter, TSubCategoryBean> implements SubCategoryRankView {
    /**
     * Key shared by newInstance, which writes the id, and initBaseData, which reads it back.
     */
    private static final String ARG_CATEGORY_ID = StringDecoder.decode("", "");
    private String categoryId;
    /**
     * Page number of the most recent page shown; 0 until the first page arrives.
     */
    private int lastPage = 0;

    /**
     * The id travels in the Bundle arguments, which Android restores when it recreates the
     * fragment.
     */
    public static ChartFragmentFactory newInstance(String categoryId) {
        ChartFragmentFactory factory = new ChartFragmentFactory();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_CATEGORY_ID, categoryId);
        factory.setArguments(bundle);
        return factory;
    }

    @Override
    public void initUIView() {
        initAdapter(TSubCategoryAdapter.class, true, true, false);
        // Clearing decorations first keeps spacing from stacking if initUIView runs again.
        mRecyclerView.removeAllItemDecoration();
        // 8dp goes between items, with 15dp set for the start and end spacing.
        SpacingItemDecoration recyclerSpaceDecoration = new SpacingItemDecoration(DimenUtils.dpToPx(8));
        recyclerSpaceDecoration.setStartSpacing(true, DimenUtils.dpToPx(15));
        recyclerSpaceDecoration.setEndSpacing(true, DimenUtils.dpToPx(15));
        mRecyclerView.addItemDecoration(recyclerSpaceDecoration);

        // Shows the progress view, then requests page 1 through onRefresh.
        clickRetry();
    }

    @Override
    protected void inject(AppDependencies appDependencies) {
        DaggerActivityComponent.builder()
                .appDependencies(appDependencies)
                .build()
                .inject(this);
    }

    @Override
    public void showError(String msg, int code) {
        mRecyclerView.setRefreshing(false);
        // An error replaces the list only when nothing has been loaded, so a failed load-more
        // keeps the existing items visible.
        if (mAdapter.getCount() == 0) {
            mRecyclerView.showError();
        } else {
            showContent();
        }
    }

    @Override
    protected void clickRetry() {
        mRecyclerView.showProgress();
        onRefresh();
    }

    @Override
    public void showSubRank(TResponse<List<TSubCategoryBean>> bean, boolean isRefresh) {
        mRecyclerView.setRefreshing(false);
        List<TSubCategoryBean> books = bean.getData();
        // Trace: a refresh sets start to 1, so lastPage becomes 1 and start becomes 2. The next
        // onLoadMore then requests page 2, and when it arrives lastPage becomes 2 and start
        // becomes 3.
        if (isRefresh) {
            start = 1;
            mAdapter.clear();
        }
        lastPage = start;
        start++;
        mAdapter.addAll(books);
        mAdapter.notifyDataSetChanged();
        // A page with fewer than 15 items is treated as the last one and stops further load-more
        // requests.
        if (books.size() < 15) {
            mAdapter.stopMore();
        }
    }

    @Override
    public void onLoadMore() {
        // A page is requested only when start is past the last page shown; otherwise load-more
        // stops.
        if (start > lastPage) {
            mPresenter.loadSubRank(categoryId, AppContext.getVersionName(), start);
        } else {
            mAdapter.stopMore();
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_chart;
    }

    @Override
    public void onItemClick(int position) {
        // The adapter's book id is passed to the detail screen as a string.
        TBookDetailActivity.launch(mContext, String.valueOf(mAdapter.getItem(position).getBookId()));
    }

    @Override
    public void initBaseData() {
        mPresenter.attachView(this);
        categoryId = getArguments().getString(ARG_CATEGORY_ID);
    }

    @Override
    public void onRefresh() {
        // Always asks for page 1; the isRefresh flag that comes back to showSubRank decides
        // whether the list and counters reset.
        mPresenter.loadSubRank(categoryId, AppContext.getVersionName(), 1);
    }
}
