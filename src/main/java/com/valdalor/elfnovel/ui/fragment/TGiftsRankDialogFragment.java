package com.valdalor.elfnovel.ui.fragment;

import com.valdalor.elfnovel.R;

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

    @BindView(R.id.rv_gifts_rank)
    EasyRecyclerView rvGiftsRank;
    @BindView(R.id.iv_me_pic)
    ImageView ivMePic;
    @BindView(R.id.tv_me_rank_num)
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
        return R.layout.dialog_gifts_rank;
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
        adapter.setError(R.layout.fragment_error_layout).setOnClickListener(this::onItemClick);

        adapter.setMore(R.layout.load_more_layout, this);
        adapter.setNoMore(R.layout.no_more_layout);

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

    @OnClick(R.id.btn_retry)
    public void clickRetry() {
        rvGiftsRank.showProgress();

        fansPresenter.loadFansRank(bookId, 1);
    }

    @OnClick(R.id.iv_close_dialog)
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
                rvGiftsRank.showTipViewAndDelayClose(getString(R.string.gifts_rank_empty));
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

    @OnClick(R.id.tv_send_gifts)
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
        window.setWindowAnimations(R.style.BottomDialogAnimation);
    }

    private void loadMeAvatar() {
        String avatar = UserAccountManager.getInstance().getAvatarUrl();
        ImageLoader.loadWithCrossFade(getContext(), avatar, R.mipmap.ic_default_avatar, ivMePic);
    }
}
