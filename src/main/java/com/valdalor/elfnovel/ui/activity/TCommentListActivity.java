package com.valdalor.elfnovel.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.valdalor.elfnovel.R;
import com.valdalor.elfnovel.base.TBaseRVActivity;
import com.valdalor.elfnovel.base.TResponse;
import com.valdalor.elfnovel.bean.bookDetail.TBookBean;
import com.valdalor.elfnovel.bean.bookDetail.TBookComment;
import com.valdalor.elfnovel.bean.bookDetail.TCommentListBean;
import com.valdalor.elfnovel.ui.adapter.TDialogCommentAdapter;
import com.valdalor.elfnovel.ui.report.TReportContextDialog;
import com.valdalor.elfnovel.ui.report.TReportUserDialog;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.List;

import javax.inject.Inject;

import app.purchase.UserAccountManager;
import app.presenter.BookDetailPresenter;
import app.presenter.ReportPresenter;
import app.di.AppDependencies;
import app.di.DaggerActivityComponent;
import app.util.DialogUtils;
import app.util.DimenUtils;
import app.util.ToastUtils;
import common.DetailedItemClickListener;
import common.ItemClickListener;
import common.StorageConstants;
import ui.decoration.SpacingItemDecoration;
import app.network.Constants;
import com.valdalor.elfnovel.network.contract.BookDetailView;
import com.valdalor.elfnovel.network.contract.CommentRefreshView;
import app.util.StringDecoder;

public class TCommentListActivity extends TBaseRVActivity<TBookComment> implements BookDetailView, CommentRefreshView {
  @Inject
  BookDetailPresenter commentPresenter;
  com.valdalor.elfnovel.network.presenter.TBookDetailPresenter mPresenter; // filled only by the older HomeComponent graph
  @Inject
  ReportPresenter replyPresenter;
  @BindView(R.id.cmt_count)
  TextView tvCmtCount;
  @BindView(R.id.rg_comments_type)
  RadioGroup rgCommentType;
  @BindView(R.id.btn_post_comment)
  Button btnPostComment;
  public String bookId;
  private int totalCount;
  private int lastPage = 0;
  private int sortType = 0;
  private TBookComment selectedComment = null;
  private TReportUserDialog userReportDialog;
  private TReportContextDialog contextReportDialog;


  @Override
  protected void startRefresh() {
    mRecyclerView.showProgress();
    onRefresh();
  }


  @Override
  public void onRequestError(String msg, int errorCode) {
    mRecyclerView.setRefreshing(false);
    hideLoading();
    if (TextUtils.equals(Constants.NO_NETWORK, msg)) {
      if (mAdapter.getCount() == 0) {
        mRecyclerView.showError();
      }else
      {
        showLoadMoreError();
      }
    }
  }

  @Override
  public void initViews() {
    commentPresenter.attachView(this);
    replyPresenter.attachView(this);
    userReportDialog = new TReportUserDialog(this);
    contextReportDialog = new TReportContextDialog(this);

    btnPostComment.setOnClickListener(this::onPostCommentClicked);
    rgCommentType.setOnCheckedChangeListener(this::onCommentTypeChanged);
    LiveEventBus.get(StringDecoder.decode("", "")).observe(this, this::onLiveEvent);
    this.initAdapter(TDialogCommentAdapter.class, true, true, false);
    mRecyclerView.removeAllItemDecoration();
    SpacingItemDecoration spacingItemDecoration = new SpacingItemDecoration(DimenUtils.dpToPx(16));

    spacingItemDecoration.setEdgeSpacing(true, DimenUtils.dpToPx(16));
    mRecyclerView.addItemDecoration(spacingItemDecoration);
    ((TDialogCommentAdapter)mAdapter).setListener(this.new CommentActionListener());
    startRefresh();
  }

  @Override
  protected void injectComponent(AppDependencies appDependencies) {
    DaggerActivityComponent.builder().appDependencies(appDependencies).build().inject(this);
  }


  @Override
  public void onDestroy() {
    if (this.commentPresenter != null) {
      this.commentPresenter.detachView();
    }
    if (replyPresenter != null) {
      replyPresenter.detachView();
    }
    DialogUtils.dismissDialog(userReportDialog);
    userReportDialog = null;
    DialogUtils.dismissDialog(contextReportDialog);
    contextReportDialog = null;
    super.onDestroy();
  }

  @Override
  public void onCommentsLoaded(TResponse<TCommentListBean> response, int page, boolean isRefresh) {
    if (isRefresh) {
      mAdapter.clear();
      mPage = 1;
    }
    lastPage = mPage;
    mPage++;
    List<TBookComment> list = response.getData().getList();
    mAdapter.addAll(list);
    mAdapter.notifyDataSetChanged();
    if (list.size() < 15) {
      mAdapter.stopMore();
    }

    totalCount = response.getData().getTotalSize();
    tvCmtCount.setText(String.valueOf(totalCount));
    mRecyclerView.setRefreshing(false);
    hideLoading();
  }

  @Override
  public void onLoadMore() {
    super.onLoadMore();
    if (mPage > lastPage) {
      commentPresenter.loadComments(bookId, mPage, sortType, 1, false);
    } else {
      mAdapter.stopMore();
    }
  }


  private void onCommentTypeChanged(RadioGroup group, int checkedId) {
    switch (checkedId) {
      case R.id.rb_hot_comments:
        sortType = 0;
        break;
      case R.id.rb_new_comments:
        sortType = 1;
        break;
    }

    mRecyclerView.scrollToPosition(0);
    mRecyclerView.setRefreshing(true);
    onRefresh();
  }


  @Override
  public void onBookShelfAdded(TResponse response) {

  }

  @Override
  public void refreshReportStatus(int commentAction) {
    if (commentAction == 3) {
      removeSelectedComment();
    }
    hideLoading();
    ToastUtils.showLongToast(getString(R.string.tv_comment_msg1));
  }

  private void removeSelectedComment() {
    if (selectedComment==null) {
      return;
    }
    for (int i=mAdapter.getCount()-1; i>=0; i--) {
      TBookComment comment = mAdapter.getItem(i);
      if (comment.getUid().equalsIgnoreCase(selectedComment.getUid())) {
        mAdapter.remove(i);
        totalCount--;
      }
    }

    mAdapter.notifyDataSetChanged();
    tvCmtCount.setText(String.valueOf(totalCount));
  }

  private void onLiveEvent(Object o) {
    this.onRefresh();
  }

  private void onPostCommentClicked(View view) {
    if (!UserAccountManager.getInstance().isLoggedIn()) {
      TLoginActivity.start(this);
      return;
    }
    TPostCommentActivity.start(this, bookId);
  }

  @Override
  public void onBookDetailLoaded(TBookBean data) {

  }

  @Override
  public void onItemClick(int position) {

  }

  @Override
  public void readIntentExtras() {
    bookId = getIntent().getStringExtra(StorageConstants.storageTag);
  }

  @Override
  public void initTitle() {
    setToolbarTitle(this.getString(R.string.tv_text_title_comment));
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_comment_list;
  }

  @Override
  public void onRefresh() {
    commentPresenter.loadComments(bookId, 1, sortType, 1, true);
  }


  public static void start(Context context, String bookId) {
    if (bookId.isEmpty())
      return;

    Intent intent = new Intent(context, TCommentListActivity.class);
    intent.putExtra(StorageConstants.storageTag, bookId);
    context.startActivity(intent);
  }

  class CommentActionListener implements DetailedItemClickListener<TBookComment>{

    @Override
    public void onItemClick(View view, int position, int action, TBookComment data) {
      if (!UserAccountManager.getInstance().isLoggedIn()) {
        TLoginActivity.start(TCommentListActivity.this);
        return;
      }

      if (action==1) {
        userReportDialog.setReportTarget(data, new CommentLongClickListener());
        DialogUtils.showDialog(userReportDialog);

      } else {
        if (data.getILike()) {
          commentPresenter.dislikeComment(data.getCommentId());
        }else{
          commentPresenter.likeComment(data.getCommentId());
        }
      }
    }
  }

  class CommentLongClickListener implements ItemClickListener<TBookComment> {

    @Override
    public void onItemClick(View view, int position, TBookComment data) {
      contextReportDialog.setReportTarget(data, position, new CommentGiftListener());
      DialogUtils.showDialog(contextReportDialog);
    }
  }

  class CommentGiftListener implements DetailedItemClickListener<TBookComment> {

    @Override
    public void onItemClick(View view, int position, int action, TBookComment data) {
      selectedComment = data;
      TCommentListActivity.this.showLoading();
      replyPresenter.loadReportStatus(action, data.getCommentId(), position);
    }
  }
}
