/*
 * Lets a user tick books from the shelf cached in RecommendBookCache and remove them. initData
 * fills the three-column grid, and the selection is kept in each book's isSeleted flag. Delete
 * collects the ticked books into selected. A guest's books are then dropped at once; for a
 * signed-in user their ids go to StorePresenter first. onRemoveBooksSuccess drops the same
 * selected books from the cache, posts an event on LiveEventBus and closes the screen. The
 * presenter is injected by Dagger in injectComponent, attached in initViews and detached in
 * onDestroy.
 */
package com.valdalor.elfnovel.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.valdalor.elfnovel.R;
import com.valdalor.elfnovel.base.CommonActivity;
import com.valdalor.elfnovel.bean.bookshelf.TRecommend;
import com.valdalor.elfnovel.bean.bookshelf.TShelfEndBean;
import com.valdalor.elfnovel.bean.bookshelf.TShelfLayoutBean;
import com.valdalor.elfnovel.network.contract.EditStoreView;
import com.valdalor.elfnovel.ui.adapter.TEditBookShelfAdapter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.di.AppDependencies;
import app.di.DaggerActivityComponent;
import app.network.Constants;
import app.presenter.StorePresenter;
import app.purchase.UserAccountManager;
import app.purchase.RecommendBookCache;
import app.util.StringDecoder;
import app.util.ToastUtils;

/**
 * 书架编辑: the shelf's books with a tick each; select all, then remove the ticked books from the
 * shelf on the server and on this device.
 */
public class TEditStoreActivity extends CommonActivity implements EditStoreView {
    @Inject
    StorePresenter storePresenter;

    @BindView(R.id.rv_shelf_edit)
    RecyclerView rvShelf;
    @BindView(R.id.tv_select_all)
    TextView tvSelectAll;
    @BindView(R.id.tv_delete)
    TextView tvDelete;

    private TEditBookShelfAdapter adapter;
    /**
     * Holds the books ticked at the last press of delete. onRemoveBooksSuccess removes exactly
     * this set from the cache after the server answers.
     */
    private final List<TRecommend.RecommendBooks> selected = new ArrayList<>();

    /**
     * Opens the editor with no extras; the books shown come from RecommendBookCache, not from the
     * intent.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, TEditStoreActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_store;
    }

    @Override
    protected void injectComponent(AppDependencies account) {
        DaggerActivityComponent.builder().appDependencies(account).build().inject(this);
    }

    @Override
    public void initTitle() {
        setToolbarTitle(getString(R.string.manage_shelf));
    }

    @Override
    public void initViews() {
        // Attaching here pairs with detachView in onDestroy, so presenter results have a view for
        // the whole life of the screen.
        storePresenter.attachView(this);
        rvShelf.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new TEditBookShelfAdapter(this);
        // A tap flips the flag on the book bean itself and redraws only that cell. selectAll and
        // removeSelected read the flags straight from the adapter's data.
        adapter.setOnItemClickListener(position -> {
            TRecommend.RecommendBooks book = adapter.getItem(position);
            book.isSeleted = !book.isSeleted;
            adapter.notifyItemChanged(position);
        });
        rvShelf.setAdapter(adapter);
        tvSelectAll.setOnClickListener(v -> selectAll());
        tvDelete.setOnClickListener(v -> removeSelected());
    }

    @Override
    public void initData() {
        // The flags are cleared before the books are shown, so ticks left over from an earlier
        // visit are not carried over. A null list leaves the grid empty.
        List<TRecommend.RecommendBooks> books = RecommendBookCache.getInstance().getBooks();
        if (books != null) {
            for (TRecommend.RecommendBooks book : books) {
                book.isSeleted = false;
            }
            adapter.addAll(books);
        }
    }

    /**
     * First finds whether every book is ticked, then sets every flag to the opposite. For example,
     * with 3 books and 2 ticked, all is false, so all three become ticked and the label turns to
     * cancel; a second press sees all true, unticks them and shows the select-all label. With no
     * books, all stays true and only the label changes.
     */
    private void selectAll() {
        boolean all = true;
        for (TRecommend.RecommendBooks book : adapter.getAllData()) {
            all &= book.isSeleted;
        }
        for (TRecommend.RecommendBooks book : adapter.getAllData()) {
            book.isSeleted = !all;
        }
        tvSelectAll.setText(all ? getString(R.string.manage_selected_all) : getString(R.string.cancel));
        adapter.notifyDataSetChanged();
    }

    private void removeSelected() {
        selected.clear();
        List<String> ids = new ArrayList<>();
        for (TRecommend.RecommendBooks book : adapter.getAllData()) {
            if (book.isSeleted) {
                selected.add(book);
                ids.add(book._id);
            }
        }
        // With nothing ticked no request is made, and the toast is the only response.
        if (selected.isEmpty()) {
            ToastUtils.showShortToast(getString(R.string.nb_no_book_remove));
            return;
        }
        // For a guest the success path is called at once with the REMOVE_BOOKS tag, so the cache
        // is updated and the screen closes without a server call or a loading view.
        if (!UserAccountManager.getInstance().isLoggedIn()) {
            // a guest's shelf is only on this device
            onRemoveBooksSuccess(Constants.REMOVE_BOOKS);
            return;
        }
        showLoading();
        // The ids go to the server as one comma-joined string, for example "a1,b2" for two books.
        storePresenter.removeBooks(TextUtils.join(",", ids));
    }

    @Override
    public void onRemoveBooksSuccess(String tag) {
        hideLoading();
        RecommendBookCache.getInstance().removeBooks(selected);
        LiveEventBus.get(StringDecoder.decode("", "")).post("");
        finish();
    }

    @Override
    public void showError(String tag, int code) {
        hideLoading();
        handleErrorCode(this, code);
    }

    @Override
    public void showShelfLayout(TShelfLayoutBean data) {
    }

    @Override
    public void showShelfEnd(TShelfEndBean data, boolean isRefresh) {
    }

    @Override
    protected void onDestroy() {
        storePresenter.detachView();
        super.onDestroy();
    }
}
