/*
 * Runs the bookshelf edit screen, where every row shows a checkbox and selected books can be
 * removed. onRefresh reloads rows from RecommendBookCache and, while the delete button is visible,
 * marks them to show checkboxes; selectAll toggles selection on every row. delete gathers the
 * selected books and, after the user confirms a dialog, sends their IDs to the presenter, removes
 * them from the cache on a background thread and then drops them from the adapter on the main
 * thread. The EventBus registration from initBaseData is undone in onDestroyView, and the two
 * subscribed events trigger a full reload.
 */
package com.valdalor.elfnovel.ui.bookshelf;

import android.content.DialogInterface;
import android.os.AsyncTask;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.valdalor.elfnovel.R;
import com.valdalor.elfnovel.base.CommonActivity;
import com.valdalor.elfnovel.base.TBaseRVFragment;
import com.valdalor.elfnovel.bean.bookshelf.TRecommend;
import com.valdalor.elfnovel.bean.bookshelf.TShelfEndBean;
import com.valdalor.elfnovel.bean.bookshelf.TShelfLayoutBean;
import com.valdalor.elfnovel.bean.support.IRefreshBookShelfListEvent;
import com.valdalor.elfnovel.bean.support.IRefreshCollectionListEvent;
import com.valdalor.elfnovel.component.AppComponent;
import com.valdalor.elfnovel.component.DaggerHomeComponent;
import app.purchase.RecommendBookCache;
import com.valdalor.elfnovel.model.TEventManager;
import com.valdalor.elfnovel.network.contract.IRecommendContract$View;
import com.valdalor.elfnovel.network.presenter.TRecommendPresenter;
import com.valdalor.elfnovel.ui.adapter.TEditBookShelfAdapter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述　:书架
 */
public class EditBookFragment extends TBaseRVFragment<TRecommendPresenter, TRecommend.RecommendBooks> implements IRecommendContract$View {


    /**
     * Besides deleting, this button's visibility marks checkbox mode: onRefresh, the post-delete
     * step and the back key all test isVisible on it.
     */
    @BindView(R.id.ll_batch_management)
    Button llBatchManagement;//批量管理

    /**
     * Filled by the Dagger component in linkComponent through EditBookFragment_MembersInjector.
     */
    @Inject
    TRecommendPresenter mPresenter;


    /**
     * Only selectAll changes this flag; refreshes and deletes leave it and the button text as they
     * are.
     */
    private boolean isSelectAll = false;
    @BindView(R.id.tv_select_all)
    TextView tv_select_all;

    @BindView(R.id.tv_close_select_all)
    TextView tv_close_select_all;

    @Override
    public void initBaseData() {
        // Paired with the unregister in onDestroyView so that events stop reaching a destroyed
        // view.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initUIView() {
        // Attached before the first onRefresh so that presenter calls made from this screen have a
        // view to report to.
        mPresenter.attach(this);
        // The batch layout is shown before onRefresh fills the list. onRefresh sets showCheckBox
        // on the rows it loads while the batch layout is visible.
        initAdapter(TEditBookShelfAdapter.class, true, false, true);
        showBatchManagementLayout();
        // The close control finishes the whole host activity instead of only leaving checkbox
        // mode.
        tv_close_select_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        onRefresh();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragemnt_edit_bookshelf;
    }


    @Override
    protected void linkComponent(AppComponent appComponent) {
        // inject fills mPresenter, so this must run before initUIView uses it.
        DaggerHomeComponent.builder()
                .appComponent(appComponent)
                .build().inject(this);
    }

    /**
     * 展示移除书籍对话框
     */
    private void showDeleteCacheDialog(final List<TRecommend.RecommendBooks> removeList, final String removeListIDs) {
        // Asks for confirmation first; the negative button has no listener, so it only dismisses
        // the dialog and nothing is removed.
        AlertDialog alertDialog = new AlertDialog.Builder(activity)
                .setTitle(activity.getString(R.string.Dialog_delete_bookid))
                .setPositiveButton(activity.getString(R.string.Dialog_Positive), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // removeListIDs arrives already comma-joined, for example "a,c" when books
                        // a and c are selected.
                        mPresenter.deleteFromShelf(removeListIDs.toString());

                        new AsyncTask<String, String, String>(){
                            @Override
                            protected void onPreExecute() {
                                super.onPreExecute();
                            }

                            @Override
                            protected String doInBackground(String... strings) {
                                // Cache removal runs in doInBackground, off the main thread; the
                                // adapter is touched only in onPostExecute, which runs on the main
                                // thread.
                                RecommendBookCache.getInstance().removeBooks(removeList);
                                TEventManager.refreshCollectionList();
                                return null;
                            }

                            @Override
                            protected void onPostExecute(String s) {
                                super.onPostExecute(s);
                                mRecyclerView.showTipViewAndDelayClose(activity.getString(R.string.nb_version_removed));
                                StringBuffer sb = new StringBuffer();
                                for (int i = 0; i < removeList.size(); i++) {
                                    TRecommend.RecommendBooks item = removeList.get(i);
                                    // Removes each deleted book from the adapter one by one, so
                                    // the rows vanish without a full reload.
                                    mAdapter.remove(item);
                                    sb.append(item._id);
                                    if(i != removeList.size() - 1) {
                                        sb.append(",");
                                    }
                                }
                                // Leaves checkbox mode after a delete, clearing showCheckBox on
                                // the rows that remain.
                                if (isVisible(llBatchManagement)) {
                                    goneBatchManagementAndRefreshUI();
                                }
                            }
                        }.execute();
                    }
                })
                .setNegativeButton(activity.getString(R.string.Dialog_Negative), null)
                .create();
        alertDialog.show();
    }

    /**
     * The null checks matter because setUserVisibleHint can call this before the adapter or views
     * exist.
     */
    public void goneBatchManagementAndRefreshUI() {
        if (mAdapter == null){
            return;
        }
        if (llBatchManagement != null) {
            llBatchManagement.setVisibility(View.GONE);
        }
        List<TRecommend.RecommendBooks> allData = mAdapter.getAllData();
        // Only clears showCheckBox; each row's isSeleted flag is left as it was.
        for (TRecommend.RecommendBooks mCollectConetnt : allData) {
            mCollectConetnt.showCheckBox = false;
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 显示批量管理部分布局
     */
    private void showBatchManagementLayout() {
        // Marks only the rows present now; rows added later get their checkboxes when onRefresh
        // calls this again.
        visible(llBatchManagement);
        List<TRecommend.RecommendBooks> allData = mAdapter.getAllData();
        for (TRecommend.RecommendBooks mCollectConetnt : allData) {
            mCollectConetnt.showCheckBox = true;
        }
        mAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.tv_select_all)
    public void selectAll() {
        // Toggles between selecting and clearing every row, and the text shows cancel while all
        // rows are selected.
        isSelectAll = !isSelectAll;
        tv_select_all.setText(isSelectAll ? activity.getString(R.string.cancel) : activity.getString(R.string.manage_selected_all));
        List<TRecommend.RecommendBooks> list = mAdapter.getAllData();
        for (TRecommend.RecommendBooks mCollectConetnt : list) {
            mCollectConetnt.isSeleted = isSelectAll;
        }
        mAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.ll_batch_management)
    public void delete() {
        List<TRecommend.RecommendBooks> removeList = new ArrayList<>();
        StringBuffer removeListIDs = new StringBuffer();
        // Appends a comma before every ID except the first, so the selected IDs "a" and "c" give
        // "a,c".
        for (int i = 0; i < mAdapter.getAllData().size(); i++) {
            TRecommend.RecommendBooks item = mAdapter.getAllData().get(i);
            if (item.isSeleted) {
                removeList.add(item);
                if(removeListIDs.length() > 0) {
                    removeListIDs.append(",");
                }
                removeListIDs.append(item._id);
            }
        }
        // With nothing selected, a tip appears and no dialog opens.
        if (removeList.isEmpty()) {
            mRecyclerView.showTipViewAndDelayClose(activity.getString(R.string.nb_no_book_remove));
        } else {
            showDeleteCacheDialog(removeList, removeListIDs.toString());
        }
    }

    @Override
    public void onRefresh() {
        // Clears the adapter and reloads the sorted books from the cache; an empty result hides
        // the delete button, and nothing in this class shows it again.
        super.onRefresh();
        try {
            mAdapter.clear();
            List<TRecommend.RecommendBooks> list = RecommendBookCache.getInstance().getSortedBooks();
            if(list == null || list.size() == 0) {
                llBatchManagement.setVisibility(View.GONE);
            }
            mAdapter.addAll(list);
            // Re-applies showCheckBox to the freshly loaded rows while checkbox mode is on.
            if (isVisible(llBatchManagement)) {
                showBatchManagementLayout();
            }
            mAdapter.notifyDataSetChanged();
            mRecyclerView.setRefreshing(false);
        } catch (Throwable e) {
            // Any failure is printed and swallowed, and setRefreshing(false) above is then
            // skipped.
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshCollectionList(IRefreshCollectionListEvent event) {
        // ThreadMode.MAIN delivers the event on the main thread, so the spinner and adapter can be
        // touched directly.
        mRecyclerView.setRefreshing(true);
        onRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void AsyncBookShelf(IRefreshBookShelfListEvent event) {
        mRecyclerView.setRefreshing(true);
        onRefresh();
    }

    @Override
    public void onDataFail(int errno) {
        //加载失败
        loaddingError();
        // The error screen is shown first, and then the error code is passed to CommonActivity for
        // handling.
        CommonActivity.handleErrorCode(mContext, errno);
    }

    @Override
    public void onDataSuccess() {
        mRecyclerView.setRefreshing(false);
    }

    /**
     * Row taps have no action in this screen.
     */
    @Override
    public void onItemClick(int position) {
    }



    @Override
    public void onShowRecommendList2(TShelfLayoutBean recommend) {

    }

    @Override
    public void onShowShelfEndList(TShelfEndBean recommend, boolean isFromBookShelfFrag) {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Leaving the screen ends checkbox mode so its rows are shown without checkboxes.
        if (!getUserVisibleHint()) {//fragment不可见的时候 隐藏批量管理部分布局
            goneBatchManagementAndRefreshUI();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The root view must be focusable and focused to receive key events at all.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Consumes back only on key-up and only while checkbox mode is on; otherwise it
                // returns false so the activity handles back as usual.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    if (isVisible(llBatchManagement)) {
                        goneBatchManagementAndRefreshUI();
                        return true;
                    }
                }
                return false;
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here matches initBaseData; detaching stops the presenter calling into the
        // destroyed view.
        EventBus.getDefault().unregister(this);
        if (mPresenter != null) {
            mPresenter.detach();
        }
    }
}
