package com.valdalor.elfnovel.ui.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.valdalor.elfnovel.BookApplication;
import com.valdalor.elfnovel.bean.TItemFansRankBean;
import com.valdalor.elfnovel.ui.adapter.TBookFansRankAdapter;
import com.valdalor.elfnovel.view.recyclerview.EasyRecyclerView;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.di.AppDependencies;
import app.di.DaggerActivityComponent;
import app.presenter.GiftsFansPresenter;
import app.purchase.ImageLoader;
import app.purchase.UserAccountManager;
import app.util.DialogUtils;
import app.util.DimenUtils;
import app.util.Logger;

import common.StorageConstants;

import java.util.List;

import javax.inject.Inject;

import app.util.StringDecoder;

import app.base.BaseDialogFragment;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener;

import ui.decoration.SpacingItemDecoration;

import app.listener.LoadableView;

import com.valdalor.elfnovel.network.contract.GiftsFansView;

/**
 * FragmentDialog 我的粉丝排行榜
 */
public class TGiftsRankDialogFragment extends BaseDialogFragment
        implements GiftsFansView, LoadableView, OnRefreshListener {
    @Inject
    GiftsFansPresenter fansPresenter;

    @BindView(2131297023)
    EasyRecyclerView rvGiftsRank;
    @BindView(2131296701)
    ImageView ivMePic;
    @BindView(2131297406)
    TextView tvMeRankNum;

    private TBookFansRankAdapter adapter;
    private String bookId;
    private int myRank = -1;
    private int rankCount = 0;
    private int currentPage = 1;
    private int lastPage = 0;

    public static TGiftsRankDialogFragment newInstance(String bookId){
        TGiftsRankDialogFragment fragment = new TGiftsRankDialogFragment();

        Bundle bundle = new Bundle();
        bundle.putString(StorageConstants.storageTag, bookId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return 2131492971;
    }

    @Override
    public void initData() {
        fansPresenter.attachView(this);
        LiveEventBus.get(StringDecoder.decode("", "")).observe(this, this::onRefreshEvent);
        LiveEventBus.get(StringDecoder.decode("", "")).observe(this, this::onAvatarEvent);
        Bundle args = getArguments();
        if(args != null){
            bookId = args.getString(StorageConstants.storageTag);
        }
        clickRetry();
    }

    @Override
    public void initViews() {
        adapter = new TBookFansRankAdapter(context);
        adapter.setError(2131492941).setOnClickListener(this::onItemClick);

        adapter.setMore(2131492943, this);
        adapter.setNoMore(2131492945);

        rvGiftsRank.setRefreshListener(this);
        rvGiftsRank.setAdapterWithProgress(adapter);

        rvGiftsRank.setLayoutManager(new LinearLayoutManager(hostActivity, LinearLayoutManager.VERTICAL, false));
        SpacingItemDecoration decoration = new SpacingItemDecoration(DimenUtils.dpToPx(20));
        decoration.setIncludeEdge(false);
        decoration.setHeaderFooterSpacing(true, DimenUtils.dpToPx(20));
        rvGiftsRank.addItemDecoration(decoration);

        loadMeAvatar();
    }

    @Override
    protected void setupComponent(AppDependencies dependencies) {
        DaggerActivityComponent.builder()
                .appDependencies(BookApplication.getInstance().getAppDependencies())
                .build()
                .inject(this);
    }

    @OnClick(2131296392)
    public void clickRetry() {
        rvGiftsRank.showProgress();

        fansPresenter.loadFansRank(bookId, 1);
    }

    @OnClick(2131296657)
    public void closeDialog() {
        DialogUtils.dismiss(this);
    }

    private void onRefreshEvent(Object o) {
        onRefresh();
    }

    private void onAvatarEvent(Object o) {
        loadMeAvatar();
    }

    @Override
    public void onRefresh() {
        fansPresenter.loadFansRank(bookId, 1);
    }

    @Override
    public void onLoadMore() {
        if(currentPage > lastPage){
            fansPresenter.loadFansRank(bookId, currentPage);
        }else{
            adapter.stopMore();
        }
    }

    @Override
    public void onEmpty() {

    }

    @Override
    public void onRequestError(String errorMsg, int code) {
        rvGiftsRank.setRefreshing(false);
        if(adapter.getCount() == 0){
            rvGiftsRank.showError();
        }else {
            adapter.pauseMore();
            try {
                rvGiftsRank.showTipViewAndDelayClose(getString(2131886610));
            } catch (Exception e) {
                Logger.logNote(e.toString());
            }
        }
    }

    private void onItemClick(View view) {
        adapter.resumeMore();
    }

    @Override
    public void onFansRankLoaded(List<TItemFansRankBean> list, boolean isRefresh) {
        rvGiftsRank.setRefreshing(false);
        if(isRefresh){
            currentPage = 1;
            adapter.clear();
            // 顶部位置信息
            rankCount = 0;
            myRank = -1;
            tvMeRankNum.setVisibility(View.GONE);
        }
        lastPage = currentPage;
        ++currentPage;
        adapter.addAll(list);
        adapter.notifyDataSetChanged();

        updateMyRank(list);

        if(list.size() < 15){
            adapter.stopMore();
        }
    }

    private void updateMyRank(List<TItemFansRankBean> list) {
        if(myRank != -1){
            return;
        }
        for (int i=0;i<list.size();i++){
            rankCount++;
            if(list.get(i).isMe()){
                myRank = rankCount;
                tvMeRankNum.setText(String.valueOf(myRank));
                tvMeRankNum.setVisibility(View.VISIBLE);
                return;
            }
        }
    }

    @OnClick(2131297378)
    public void sendGifts(){
        FragmentManager fm = getChildFragmentManager();
        TSendGiftsDialogFragment fragment = TSendGiftsDialogFragment.newInstance(bookId);
        fragment.show(fm, StringDecoder.decode("", ""));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        fansPresenter.detachView();
    }

    @Override
    public void onStart() {
        super.onStart();
        applyDialogWindow();
    }

    private void applyDialogWindow() {
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }

        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = (int) (DimenUtils.getScreenHeight() * 0.9f);
        window.setAttributes(layoutParams);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setBackgroundDrawable(null);
        window.setWindowAnimations(2131952822);
    }

    private void loadMeAvatar() {
        String avatar = UserAccountManager.getInstance().getAvatarUrl();
        ImageLoader.loadWithCrossFade(getContext(), avatar, 2131689498, ivMePic);
    }
}
