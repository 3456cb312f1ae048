package com.valdalor.elfnovel.ui.reader;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valdalor.elfnovel.BookApplication;
import com.valdalor.elfnovel.R;
import com.valdalor.elfnovel.base.TResponse;
import com.valdalor.elfnovel.bean.bookDetail.TBookBean;
import com.valdalor.elfnovel.bean.bookDetail.TBookComment;
import com.valdalor.elfnovel.bean.bookDetail.TCommentListBean;
import com.valdalor.elfnovel.ui.activity.TCommentListActivity;
import com.valdalor.elfnovel.ui.activity.TLoginActivity;
import com.valdalor.elfnovel.ui.adapter.TDialogCommentAdapter;
import com.valdalor.elfnovel.ui.report.TReportContextDialog;
import com.valdalor.elfnovel.ui.report.TReportUserDialog;
import com.valdalor.elfnovel.view.dialog.LoadingDialog;
import com.valdalor.elfnovel.view.recyclerview.EasyRecyclerView;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;

import javax.inject.Inject;

import app.di.AppDependencies;
import app.di.DaggerActivityComponent;
import app.presenter.BookDetailPresenter;
import app.presenter.ReportPresenter;
import app.purchase.UserAccountManager;
import app.util.DialogUtils;
import app.util.DimenUtils;
import app.util.ToastUtils;
import app.util.StringDecoder;
import common.DetailedItemClickListener;
import common.ItemClickListener;
import ui.decoration.SpacingItemDecoration;
import app.listener.LoadableView;
import app.network.Constants;
import com.valdalor.elfnovel.network.contract.BookDetailView;
import com.valdalor.elfnovel.network.contract.CommentRefreshView;

/**
 * 阅读界面评论列表对话框
 */
public class TReadCommentDialog extends Dialog implements BookDetailView, CommentRefreshView, LoadableView {

    private final String bookId;
    private final Activity activity;
    private TDialogCommentAdapter adapter;

    @Inject
    BookDetailPresenter commentPresenter;
    @Inject
    ReportPresenter likePresenter;

    private TBookComment selectedComment = null;
    private int commentCount;

    @BindView(R.id.ll_bg)
    LinearLayout llBg;

    @BindView(R.id.fl_bg)
    FrameLayout flBg;
    @BindView(R.id.tv_cmt_count)
    TextView tvCmtCount;

    @BindView(R.id.iv_comment_close)
    ImageView ivCommentClose;

    @BindView(R.id.tv_page_title)
    TextView tvPageTitle;

    @BindView(R.id.rv_comment)
    EasyRecyclerView rvComment;

    @BindView(R.id.rl_empty_layout)
    RelativeLayout rlEmptyLayout;

    @BindView(R.id.iv_empty_holder)
    ImageView ivEmptyHolder;

    @BindView(R.id.tv_copy_empty)
    TextView tvCopyEmpty;

    @BindView(R.id.ll_error_layout)
    LinearLayout llErrorLayout;

    @BindView(R.id.iv_error_holder)
    ImageView ivErrorHolder;

    @BindView(R.id.tv_error_copy)
    TextView tvErrorCopy;

    @BindView(R.id.ll_loading_layout)
    LinearLayout llLoadingLayout;

    @BindView(R.id.tv_loading_copy)
    TextView tvLoadingCopy;

    private Observer<Object> commentObserver;

    private TReportUserDialog reportUserDialog;
    private TReportContextDialog reportContextDialog;
    private LoadingDialog loadingDialog;

    public TReadCommentDialog(Activity activity, String bookId) {
        super(activity, R.style.ReadCommentDialog);
        this.activity = activity;
        this.bookId = bookId;
    }

    private void removeSelectedComment() {
        if (selectedComment == null) {
            return;
        }

        for (int i = adapter.getCount() - 1; i >= 0; i--) {
            if (adapter.getItem(i).getUid().equalsIgnoreCase(selectedComment.getUid())) {
                adapter.remove(i);
                commentCount--;
            }
        }
        adapter.notifyDataSetChanged();
        tvCmtCount.setText(String.valueOf(commentCount));
    }

    @Override
    public void refreshReportStatus(int errorCode) {
        if (errorCode == 3) {
            removeSelectedComment();
        }
        hideLoading();
        ToastUtils.showShortToast(activity.getResources().getString(R.string.comment_posted));
    }

    @Override
    public void onRequestError(String requestType, int returnCode) {
        hideLoading();
        if (TextUtils.equals(Constants.REQUEST_COMMENT_LIST, requestType)) {
            rvComment.setRefreshing(false);
            rvComment.showError();
        }
    }

    @OnClick(R.id.tv_retry)
    public void clickRetry() {
        rvComment.showProgress();
        onRefresh();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_read_comment);
        ButterKnife.bind(this);
        initWindow();
        AppDependencies appDependencies = BookApplication.getInstance().getAppDependencies();
        injectDependencies(appDependencies);
        commentPresenter.attachView(this);
        likePresenter.attachView(this);
        bindListeners();

        adapter = new TDialogCommentAdapter(activity, new ArrayList<>(), new CommentItemClickListener());
        rvComment.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        rvComment.setAdapter(adapter);
        rvComment.setAdapterWithProgress(adapter);
        SpacingItemDecoration itemDecoration = new SpacingItemDecoration(DimenUtils.dpToPx(16));
        itemDecoration.setEdgeSpacing(false);
        itemDecoration.setSpacing(true, DimenUtils.dpToPx(16));
        rvComment.addItemDecoration(itemDecoration);
        adapter.setNoMore(R.layout.no_more_layout);

        rvComment.setRefreshListener(this);
        loadingDialog = new LoadingDialog(activity);
        reportUserDialog = new TReportUserDialog(activity);
        reportContextDialog = new TReportContextDialog(activity);
        clickRetry();
    }

    @Override
    public void onBookDetailLoaded(TBookBean bookBean) {
    }

    @Override
    public void onCommentsLoaded(TResponse<TCommentListBean> commentListVO, int tab, boolean isRefresh) {
        rvComment.setRefreshing(false);
        if (isRefresh) {
            adapter.clear();
            commentCount = commentListVO.getData().getTotalSize();
            tvCmtCount.setText(String.valueOf(commentCount));
        }
        adapter.addAll(commentListVO.getData().getList());
        adapter.notifyDataSetChanged();
        hideLoading();
    }

    @Override
    public void onBookShelfAdded(TResponse response) {
    }

    @Override
    public void show() {
        super.show();
        updateTheme();
    }

    @Override
    protected void onStart() {
        super.onStart();
        LiveEventBus.get(StringDecoder.decode("", "")).observeForever(commentObserver);
    }

    @Override
    protected void onStop() {
        LiveEventBus.get(StringDecoder.decode("", "")).removeObserver(commentObserver);
        super.onStop();
    }

    @Override
    public void onRefresh() {
        commentPresenter.loadComments(bookId, 1, 1, 1, true);
    }

    private void onBackgroundClick(View view) {
        DialogUtils.dismissDialog(TReadCommentDialog.this);
    }

    private void onCommentCountClick(View view) {
        // 打开评论列表界面
        TCommentListActivity.start(activity, bookId);
    }

    private void injectDependencies(AppDependencies appDependencies) {
        DaggerActivityComponent.builder()
                .appDependencies(appDependencies)
                .build()
                .inject(this);
    }

    private void initWindow() {
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(layoutParams);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
    }

    private void bindListeners() {
        commentObserver = this::onRefreshEvent;
        flBg.setOnClickListener(this::onBackgroundClick);
        tvCmtCount.setOnClickListener(this::onCommentCountClick);
        ivCommentClose.setOnClickListener(this::onCloseClick);
    }

    private void showLoading() {
        if (activity != null && !activity.isFinishing()) {
            DialogUtils.showDialog(loadingDialog);
        }
    }

    private void hideLoading() {
        if (activity != null && !activity.isFinishing()) {
            DialogUtils.dismissDialog(loadingDialog);
        }
    }

    private void updateTheme() {
        boolean isNightMode = ReaderConfig.getInstance().isNightMode();
        if (isNightMode) {
            llBg.setBackgroundResource(R.drawable.shape_black6_top_20r);
            tvPageTitle.setTextColor(ContextCompat.getColor(activity, R.color.white));
            ivCommentClose.setImageResource(R.drawable.icon_close_white);
            tvCmtCount.setTextColor(ContextCompat.getColor(activity, R.color.night_text_secondary));
            tvCmtCount.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.icon_arrow_right_small_gray, 0);
            rlEmptyLayout.setBackgroundColor(ContextCompat.getColor(activity, R.color.night_panel_bg));
            llErrorLayout.setBackgroundColor(ContextCompat.getColor(activity, R.color.night_panel_bg));
            llLoadingLayout.setBackgroundColor(ContextCompat.getColor(activity, R.color.night_panel_bg));
            tvErrorCopy.setTextColor(ContextCompat.getColor(activity, R.color.white));
            tvCopyEmpty.setTextColor(ContextCompat.getColor(activity, R.color.white));
            tvLoadingCopy.setTextColor(ContextCompat.getColor(activity, R.color.white));
            ivEmptyHolder.setImageResource(R.drawable.bookshelf_empty_dark_icon);
            ivErrorHolder.setImageResource(R.drawable.bookshelf_empty_dark_icon);
        } else {
            llBg.setBackgroundResource(R.drawable.shape_white_top_20r);
            tvPageTitle.setTextColor(activity.getResources().getColor(R.color.day_text_primary));
            ivCommentClose.setImageResource(R.drawable.icon_close_dark);
            tvCmtCount.setTextColor(ContextCompat.getColor(activity, R.color.day_text_secondary));
            tvCmtCount.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.icon_arrow_right_small, 0);
            rlEmptyLayout.setBackgroundColor(ContextCompat.getColor(activity, R.color.white));
            llErrorLayout.setBackgroundColor(ContextCompat.getColor(activity, R.color.white));
            llLoadingLayout.setBackgroundColor(ContextCompat.getColor(activity, R.color.white));
            tvErrorCopy.setTextColor(ContextCompat.getColor(activity, R.color.day_text_hint));
            tvCopyEmpty.setTextColor(ContextCompat.getColor(activity, R.color.day_text_hint));
            tvLoadingCopy.setTextColor(ContextCompat.getColor(activity, R.color.day_text_hint));
            ivEmptyHolder.setImageResource(R.drawable.bookshelf_empty_icon);
            ivErrorHolder.setImageResource(R.drawable.bookshelf_empty_icon);
        }
        adapter.setNightMode(isNightMode);
        adapter.notifyDataSetChanged();
    }

    private void onRefreshEvent(Object event) {
        onRefresh();
    }

    private void onCloseClick(View view) {
        DialogUtils.dismissDialog(TReadCommentDialog.this);
    }

    private class ReportContextCallbackListener implements ItemClickListener<TBookComment> {
        @Override
        public void onItemClick(View v, int position, TBookComment item) {
            if (reportContextDialog != null) {
                reportContextDialog.setData(item, position, new CommentActionListener());
                DialogUtils.showDialog(reportContextDialog);
                reportContextDialog.prepare();
            }
        }
    }

    private class CommentItemClickListener implements DetailedItemClickListener<TBookComment> {

        @Override
        public void onItemClick(View v, int position, int type, TBookComment item) {
            if (!UserAccountManager.getInstance().isLoggedIn()) {
                // 尚未登录, 调起登录页面
                TLoginActivity.start(activity);
                return;
            }
            if (type == 1) {
                if (reportUserDialog != null) {
                    // 举报用户
                    reportUserDialog.setData(item, new ReportContextCallbackListener());
                    DialogUtils.showDialog(reportUserDialog);
                    reportUserDialog.refresh();
                }
            } else {
                if (item.getILike()) {
                    commentPresenter.dislikeComment(item.getCommentId());
                } else {
                    commentPresenter.likeComment(item.getCommentId());
                }
            }
        }
    }

    private class CommentActionListener implements DetailedItemClickListener<TBookComment> {
        @Override
        public void onItemClick(View v, int position, int type, TBookComment item) {
            selectedComment = item;
            showLoading();
            likePresenter.loadReportStatus(type, item.getCommentId(), position);
        }
    }

}
