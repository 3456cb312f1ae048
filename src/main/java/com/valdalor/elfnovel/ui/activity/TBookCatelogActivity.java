package com.valdalor.elfnovel.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.valdalor.elfnovel.R;
import com.valdalor.elfnovel.base.CommonActivity;
import com.valdalor.elfnovel.base.TBaseRVActivity;
import com.valdalor.elfnovel.base.TResponse;
import com.valdalor.elfnovel.bean.bookDetail.TCatalogBean;
import com.valdalor.elfnovel.bean.bookDetail.TChaptersBean;
import com.valdalor.elfnovel.bean.bookOrder.TBatchOrderBean;
import com.valdalor.elfnovel.bean.bookOrder.TChapterOrder;
import com.valdalor.elfnovel.bean.bookshelf.TRecommend;
import com.valdalor.elfnovel.bean.chapterDetail.TChapterConfig;
import com.valdalor.elfnovel.bean.chapterDetail.TChapterDetail;
import com.valdalor.elfnovel.ui.adapter.TocCatalogAdapter;
import com.valdalor.elfnovel.ui.reader.TPayChapterDialog;
import com.valdalor.elfnovel.utils.TEventEnums;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import app.util.StringDecoder;
import common.StorageConstants;
import app.network.Constants;
import com.valdalor.elfnovel.network.contract.BookView;
import app.di.AppDependencies;
import app.di.DaggerActivityComponent;
import app.presenter.BookPresenter;
import app.purchase.BookCache;
import app.purchase.UserAccountManager;
import app.util.DialogUtils;
import app.util.EventTracker;
import app.util.Logger;
import app.util.ThreadPool;
import app.util.ToastUtils;
import widget.FastScroller;

public class TBookCatelogActivity extends TBaseRVActivity<TChaptersBean> implements BookView {
    @Inject
    BookPresenter presenter;
    com.valdalor.elfnovel.network.presenter.TReaderPresenter mPresenter; // filled only by the older HomeComponent graph
    com.valdalor.elfnovel.network.presenter.TReadBatchPresenter mBatchBuyPresenter; // filled only by the older HomeComponent graph
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.iv_ascend)
    ImageView ivAscend;
    @BindView(R.id.rl_list_top)
    RelativeLayout rlListTop;
    private TPayChapterDialog payDialog;
    private String bookId;
    private TRecommend.RecommendBooks book;
    private final List<TChaptersBean> chapters = new ArrayList<>();

    public boolean ascending = true;

    private void showPurchaseDialog() {
        AlertDialog alertDialog = new AlertDialog.Builder(this, R.style.AlertDialog)
                .setTitle(getResources().getString(R.string.insufficient_purchase_title))
                .setMessage(getResources().getString(R.string.insufficient_purchase_msg))
                .setPositiveButton(getResources().getString(R.string.insufficient_purchase_yes), (dialog, which) -> {
                    goToPurchase(dialog, which);
                })
                .setNegativeButton(getResources().getString(R.string.insufficient_purchase_no), (dialog, which) -> {
                    doNothing(dialog, which);
                })
                .create();
        DialogUtils.showDialog(alertDialog);
    }

    private volatile boolean finished = false;

    private int toRealIndex(int index) {
        if (ascending) {
            return index;
        }
        int realIndex = chapters.size() - 1 - index;
        if (realIndex >= chapters.size()) {
            return chapters.size() - 1;
        }
        return realIndex;
    }

    private void refreshChapterList() {
        mAdapter.clear();
        mAdapter.addAll(chapters);
        mAdapter.notifyDataSetChanged();
        mRecyclerView.setRefreshing(false);
    }

    private void markDownloadedChapters(TCatalogBean data) {
        try {
            if (chapters == null || chapters.isEmpty()) {
                return;
            }
            for (int i = 0; i < chapters.size(); i++) {
                if (finished) {
                    return;
                }
                final TChaptersBean chaptersBean = chapters.get(i);
                if (chaptersBean == null) {
                    return;
                }
                if (chaptersBean.getPayState() == -1) continue;
                if (chaptersBean.isDownload) {
                    continue;
                }
                chaptersBean.isDownload = BookCache.isChapterCached(bookId, chaptersBean.getStringId());
            }
            runOnUiThread(() -> refreshChapterList());
            if (data != null) {
                BookCache.getInstance().saveCatalog(data, book._id);
            }
        } catch (Exception e) {
            Logger.logNote(e.toString());
        }
    }

    /**
     * purchase chapter
     */
    public void purchaseChapter(TChaptersBean chapter, int index) {
        if (!UserAccountManager.getInstance().isLoggedIn()) {
            goToLogin();
            return;
        }
        refreshPayInfoNone();
        if (UserAccountManager.getInstance().isVip()) {
            presenter.orderChapter(chapter.getStringId(), index);
        } else {
            presenter.fetchChapterConfig(chapter.getStringId(), index);
        }
    }

    private void refreshPayInfoNone() {
        showLoading();
    }

    private void goToPurchase(DialogInterface dialog, int which) {
        TPurchaseActivity.start(this);
    }

    private static void doNothing(DialogInterface dialog, int which) {
    }

    @Override
    protected void startRefresh() {
        mRecyclerView.showProgress();
        onRefresh();
    }

    @Override
    public void readIntentExtras() {
        book = (TRecommend.RecommendBooks) getIntent().getSerializableExtra(
                StringDecoder.decode("", ""));
        bookId = book._id;
        setToolbarTitle(book.title);
        LiveEventBus.get(StringDecoder.decode("", ""), TBatchOrderBean.class).observe(this, bean ->
                onBatchOrder(bean)
        );
        LiveEventBus.get(StringDecoder.decode("", ""), String.class).observe(this, event ->
                onPayDialogHide(event)
        );
        LiveEventBus.get(StringDecoder.decode("", ""), String.class).observe(this, event ->
                onPayDialogCancel(event)
        );
    }

    @Override
    public void initViews() {
        presenter.attachView(this);
        EventTracker.logEvent(TEventEnums.OpenChapterList);
        initAdapter(TocCatalogAdapter.class, true, false, false);
        mRecyclerView.removeAllItemDecoration();
        ((TocCatalogAdapter) mAdapter).setBookId(bookId);
        payDialog = new TPayChapterDialog(this);
        payDialog.setListener((chapterId, index) -> onPayConfirmed(chapterId, index));
        ivAscend.setActivated(ascending);
        ivAscend.setOnClickListener(v -> onAscendClick(v));
        new FastScroller(mRecyclerView.getRecyclerView(),
                (StateListDrawable) getDrawable(R.drawable.fastscroll_track),
                getDrawable(R.drawable.fastscroll_thumb),
                (StateListDrawable) getDrawable(R.drawable.fastscroll_track),
                getDrawable(R.drawable.fastscroll_thumb),
                getResources().getDimensionPixelSize(com.google.android.material.R.dimen.fastscroll_default_thickness),
                getResources().getDimensionPixelSize(com.google.android.material.R.dimen.fastscroll_minimum_range),
                getResources().getDimensionPixelOffset(com.google.android.material.R.dimen.fastscroll_margin));
        startRefresh();
    }

    private void onPayDialogHide(String event) {
        if (payDialog.isShowing()) payDialog.refreshPayInfo();
    }

    private void onPayDialogCancel(String event) {
        if (payDialog.isShowing()) payDialog.refreshPayInfo();
    }

    /**
     * single purchase
     */
    private void onPayConfirmed(String chapterId, int index) {
        DialogUtils.dismissDialog(payDialog);
        refreshPayInfoNone();
        presenter.orderChapter(chapterId, index);
    }

    private void onAscendClick(View view) {
        if (chapters == null || chapters.isEmpty()) {
            return;
        }
        ascending = !ascending;
        ivAscend.setActivated(ascending);
        Collections.reverse(chapters);
        mAdapter.clear();
        mAdapter.addAll(chapters);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_book_catelog;
    }

    @Override
    public void injectComponent(AppDependencies deps) {
        DaggerActivityComponent.builder()
                .appDependencies(deps)
                .build()
                .inject(this);
    }

    /**
     * open the chapter catalog
     */
    public static void start(Context context, TRecommend.RecommendBooks recommendBooks) {
        context.startActivity(new Intent(context, TBookCatelogActivity.class)
                .putExtra(StringDecoder.decode("", ""), recommendBooks));
    }

    private void onBatchOrder(TBatchOrderBean bean) {
        markChaptersPaid(bean.getChapterIndex(), bean.getSize());
    }

    private void markChaptersPaid(int startIndex, int size) {
        if (ascending) {
            int endIndex = startIndex + size;
            for (int i = startIndex; i < endIndex; i++) {
                chapters.get(i).setPayState(1);
            }
        } else {
            // the list is reversed, so walk down from the displayed position
            int endIndex = toRealIndex(startIndex);
            int stopIndex = endIndex - size;
            for (int i = endIndex; i > stopIndex && i >= 0; i--) {
                chapters.get(i).setPayState(1);
            }
        }
        mAdapter.clear();
        mAdapter.addAll(chapters);
        mAdapter.notifyDataSetChanged();
        BookCache.getInstance().updatePayState(book._id, startIndex, size);
    }

    @Override
    public void onRefresh() {
        presenter.fetchCatalog(bookId);
    }

    @Override
    public void onChapterDetailLoaded(TResponse<TChapterDetail> detail) {

    }

    /**
     * catalog response
     */
    @Override
    public void onCatalogLoaded(TResponse<TCatalogBean> response) {
        rlListTop.setVisibility(View.VISIBLE);
        TCatalogBean catalogBean = response.getData();
        chapters.clear();
        chapters.addAll(catalogBean.getChapters());
        if (!ascending) {
            Collections.reverse(chapters);
        }
        refreshDownloadState(catalogBean);
        String texts = String.format(getString(R.string.chapter_all_count), catalogBean.getTotal());
        tvCount.setText(texts);
        BookCache.getInstance().saveCatalog(catalogBean, bookId);
    }

    /**
     * chapter order result
     */
    @Override
    public void onChapterOrderResult(TResponse<TChapterOrder> detail, int index) {
        hideLoading();
        if (detail.getCode() == 0) {
            TChapterOrder order = detail.getData();
            UserAccountManager.getInstance().saveLoginType(order.getBidBalance());
            markChaptersPaid(index, 1);
            TReadActivity.startAtPosition(this, book, index, order.getChapterId());
        } else if (detail.getCode() == StorageConstants.statusAccepted) {
            showPurchaseDialog();
        } else if (detail.getCode() == StorageConstants.maxRetries) {
            goToLogin();
        } else if (detail.getCode() == StorageConstants.statusSwitchingProtocols) {
            CommonActivity.handleErrorCode(this, detail.getCode());
            EventTracker.logEventWithParam(TEventEnums.ChapterOrderFail, StringDecoder.decode("", ""), "" + detail.getCode());
        } else {
            EventTracker.logEventWithParam(TEventEnums.ChapterOrderFail, StringDecoder.decode("", ""), "" + detail.getCode());
        }

    }

    /**
     * chapter config
     */
    @Override
    public void onChapterConfigLoaded(TResponse<TChapterConfig> response, int index) {
        hideLoading();
        if (response.getCode() == 0) {
            TChapterConfig chapterConfig = response.getData();
            UserAccountManager.getInstance().saveLoginType(chapterConfig.getBidBalance());
            UserAccountManager.getInstance().setSyncEnabled(chapterConfig.getVip());
            if (UserAccountManager.getInstance().isVip()) {
                if (!chapterConfig.isInvest()) {
                    TPurchaseActivity.start(this);
                    finish();
                    return;
                }
                presenter.orderChapter(chapterConfig.getStringId(), index);
            } else {
                Log.d(StringDecoder.decode("", ""),
                        StringDecoder.decode("", "") + chapterConfig.getChapterIndex() + "\n");
                int realIndex = toRealIndex(index);
                payDialog.setChapter(chapters.get(realIndex), chapterConfig, index);
                payDialog.refreshPayInfo();
                DialogUtils.showDialog(payDialog);
            }
        } else if (response.getCode() == StorageConstants.maxRetries) {
            goToLogin();
        } else if (response.getCode() == StorageConstants.statusSwitchingProtocols) {
            CommonActivity.handleErrorCode(mContext, response.getCode());
            EventTracker.logEventWithParam(TEventEnums.ChapterOrderFail, StringDecoder.decode("", ""), "" + response.getCode());
        } else {
            EventTracker.logEventWithParam(TEventEnums.ChapterConfigFail, StringDecoder.decode("", ""), "" + response.getCode());
        }
    }


    private void goToLogin() {
        TLoginActivity.start(this);
    }

    /**
     * tips after chapter is clicked
     */
    @Override
    public void onItemClick(int index) {
        TChaptersBean chapterBean = chapters.get(index);
        boolean isLoginRequired = chapterBean.isNeedLogin();
        if (!UserAccountManager.getInstance().isLoggedIn() && isLoginRequired) {
            goToLogin();
            return;
        }
        final int realIndex = toRealIndex(index);
        final int payState = chapterBean.getPayState();
        if (payState == -1) {
            purchaseChapter(chapterBean, realIndex);
        } else {
            TReadActivity.startAtPosition(this, book, realIndex, chapterBean.getId());
        }
    }

    @Override
    public void showError(String error, int code) {
        hideLoading();
        mRecyclerView.setRefreshing(false);
        if (TextUtils.equals(error, Constants.ERROR_NO_CHAPTER)) {
            ToastUtils.showShortToast(getResources().getString(R.string.tip_empty_chapter_title));
            return;
        }
        if (chapters.isEmpty()) {
            mRecyclerView.showError();
        }
        CommonActivity.handleErrorCode(mContext, code);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        DialogUtils.dismissDialog(payDialog);
        if (presenter != null) {
            presenter.detachView();
        }
    }

    public void refreshDownloadState(final TCatalogBean data) {
        ThreadPool.getInstance().execute(() -> markDownloadedChapters(data));

    }

    /**
     * display chapter downloading status
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mAdapter != null) {
            refreshDownloadState(null);
        }
    }

    @Override
    public void finish() {
        finished = true;
        super.finish();
    }

    @Override
    public void initTitle() {
        setToolbarTitle("");
    }
}
