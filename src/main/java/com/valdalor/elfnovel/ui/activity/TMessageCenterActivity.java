package com.valdalor.elfnovel.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.Menu;
import android.view.View;

import app.di.AppDependencies;
import app.di.DaggerActivityComponent;
import app.presenter.MessageCenterPresenter;
import app.purchase.CustomerServiceHelper;
import app.purchase.UserAccountManager;
import app.util.ThrottledClickListener;

import com.valdalor.elfnovel.R;
import com.valdalor.elfnovel.base.TBaseRVActivity;
import com.valdalor.elfnovel.bean.bookshelf.TRecommend;
import com.valdalor.elfnovel.bean.messageCenter.TJumpDataBean;
import com.valdalor.elfnovel.bean.messageCenter.TMessageListItemBean;
import com.valdalor.elfnovel.ui.adapter.TMessageCenterAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.List;

import javax.inject.Inject;

import app.util.StringDecoder;

import com.valdalor.elfnovel.network.contract.MessageCenterView;

/**
 * 消息中心
 */
public class TMessageCenterActivity extends TBaseRVActivity<TMessageListItemBean> implements MessageCenterView {

    @Inject
    MessageCenterPresenter presenter;
    private int previousPage = 0;

    public static void start(Context context) {
        context.startActivity(new Intent(context, TMessageCenterActivity.class));
    }

    @Override
    protected void injectComponent(AppDependencies appDependencies) {
        DaggerActivityComponent.builder().appDependencies(appDependencies).build().inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_recycler;
    }

    @Override
    public void initData() {
        presenter.attachView(this);
    }

    @Override
    public void initTitle() {
        setToolbarTitle(getString(R.string.u_message_center));
    }

    @Override
    public void initViews() {
        initAdapter(TMessageCenterAdapter.class, true, true, false);
        mRecyclerView.showRecycler();
        startRefresh();
    }

    @Override
    protected void startRefresh() {
        mRecyclerView.showProgress();
        onRefresh();
    }

    @Override
    public void onRefresh() {
        presenter.loadMessages(1);
    }

    @Override
    public void onLoadMore() {
        if (mPage > previousPage) {
            presenter.loadMessages(mPage);
        } else {
            mAdapter.stopMore();
        }
    }

    @Override
    public void showMessages(List<TMessageListItemBean> messages, boolean isRefresh) {
        mRecyclerView.setRefreshing(false);
        if (messages != null) {
            if (isRefresh) {
                mPage = 1;
                mAdapter.clear();
            }
            previousPage = mPage;
            mPage++;
            mAdapter.addAll(messages);
            mAdapter.notifyDataSetChanged();
            // 返回数量少于15条时停止加载更多
            if (messages.size() < 15) {
                mAdapter.stopMore();
            }
        }
    }

    @Override
    public void showError(String errorMsg, int type) {
        mRecyclerView.setRefreshing(false);
        if (mAdapter.getCount() == 0) {
            mRecyclerView.showError();
        } else {
            showLoadMoreError();
        }
    }

    @Override
    public void onItemClick(int pos) {
        if (pos >= 0 && pos < mAdapter.getCount()) {
            TMessageListItemBean bean = mAdapter.getItem(pos);
            TJumpDataBean jumpData = bean.getJumpData();
            String jump = bean.getJump();
            if (jump.equals(StringDecoder.decode("", ""))) {
                if (!UserAccountManager.getInstance().isLoggedIn()) {
                    TLoginActivity.start(this);
                    return;
                }
                startActivity(new Intent(mContext, TRechargeHistoryActivity.class));
            } else if (jump.equals(StringDecoder.decode("", ""))) {
                if (!UserAccountManager.getInstance().isLoggedIn()) {
                    TLoginActivity.start(this);
                    return;
                }
                TPurchaseActivity.start(this);
            } else if (jump.equals(StringDecoder.decode("", ""))) {
                openReader(jumpData);
            } else if (jump.equals(StringDecoder.decode("", ""))) {
                openBookDetail(jumpData);
            } else if (jump.equals(StringDecoder.decode("", ""))) {
                openBookItem(jumpData);
            } else if (jump.equals(StringDecoder.decode("", ""))) {
                openWebPage(jumpData);
            } else if (jump.equals(StringDecoder.decode("", ""))) {
                TTextActivity.launch(
                        TMessageCenterActivity.this,
                        jumpData.getTitle(),
                        jumpData.getSubtitle(),
                        bean.getCreateTs()
                );
            }

            bean.setRead(true);
            mAdapter.notifyItemChanged(pos);
            presenter.deleteMessage(bean.getId());
        }
    }

    private void openReader(TJumpDataBean bean) {
        if (bean == null) {
            return;
        }
        TRecommend.RecommendBooks book = new TRecommend.RecommendBooks();
        book._id = bean.getBookId();
        book.title = bean.getBookName();
        book.cover = bean.getCover();
        TReadActivity.start(this, book);
    }

    private void openBookDetail(TJumpDataBean bean) {
        if (bean == null) {
            return;
        }

        TBookDetailActivity.launch(this, bean.getBookId());

    }

    private void openBookItem(TJumpDataBean bean) {
        BookItemActivity.start(this, bean.getCode(), bean.getTitle());
    }

    private void openWebPage(TJumpDataBean bean) {
        Intent intent = new Intent(this, TWebViewActivity.class);
        intent.putExtra(StringDecoder.decode("", ""), bean.getTitle());
        intent.putExtra(StringDecoder.decode("", ""), bean.getUrl());
        startActivity(intent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_message_center, menu);

        // 设置反馈菜单项的点击监听
        menu.findItem(R.id.menu_feedback)
                .getActionView()
                .setOnClickListener(new ThrottledClickListener() {
                    @Override
                    protected void onThrottledClick(View v) {
                        CustomerServiceHelper.getInstance()
                                .openFeedback(TMessageCenterActivity.this);
                    }
                });

        return true;
    }

    @Override
    protected void onDestroy() {
        LiveEventBus.get(StringDecoder.decode("", "")).post(null);
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }
}
