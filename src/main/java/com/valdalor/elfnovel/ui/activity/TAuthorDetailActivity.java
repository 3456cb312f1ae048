package com.valdalor.elfnovel.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.AuthorBookAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import app.di.AppDependencies;
import app.di.DaggerActivityComponent;
import app.presenter.AuthorDetailPresenter;
import app.purchase.ImageLoader;
import app.purchase.UserAccountManager;
import app.util.DimenUtils;
import app.util.Logger;
import app.util.NumberFormatter;
import com.valdalor.elfnovel.utils.TextViewLinesUtil;
import app.util.ThrottledClickListener;
import app.util.ToastUtils;

import com.valdalor.elfnovel.R;
import com.valdalor.elfnovel.base.CommonActivity;
import com.valdalor.elfnovel.bean.bookDetail.TAuthorBean;
import com.valdalor.elfnovel.bean.homeData.THomeBook;

import app.util.StringDecoder;
import ui.decoration.SpacingItemDecoration;
import app.network.Constants;
import com.valdalor.elfnovel.network.contract.AuthorDetailView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 作者详情页
 */
public class TAuthorDetailActivity extends CommonActivity implements AuthorDetailView {
    public static String EXTRA_AUTHOR_ID = StringDecoder.decode("", "");
    public static String TAG = TAuthorDetailActivity.class.getName();

    @Inject
    AuthorDetailPresenter presenter;
    com.valdalor.elfnovel.network.presenter.AuthorDetailPresenter mPresenter; // filled only by the older HomeComponent graph

    @BindView(R.id.iv_author_pic)
    ImageView ivAuthorPic;
    @BindView(R.id.tv_author_name)
    TextView tvAuthor_name;
    @BindView(R.id.tv_stories_count)
    TextView tvStoriesCount;
    @BindView(R.id.tv_follow_count)
    TextView tvFollowCount;
    @BindView(R.id.tv_author_intro)
    TextView tvAuthorIntro;
    @BindView(R.id.tv_author_intro_expand)
    TextView tvAuthorIntroExpand;
    @BindView(R.id.rv_author_books)
    RecyclerView rvAuthorBooks;
    @BindView(R.id.tv_books_title)
    TextView tvBooksTitle;
    @BindView(R.id.tv_follow_status)
    TextView tvFollowStatus;
    private AuthorBookAdapter bookAdapter;
    private boolean introCollapsed = false;
    private String authorId = "";
    private boolean introExpanded = true;
    private String introText;
    private final List<THomeBook> authorBooks = new ArrayList<>();
    private boolean isFollowing = false;
    private int followerCount = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_author_detail;
    }

    private void updateFollowStatus() {
        if (isFollowing) {
            tvFollowStatus.setText(getString(R.string.author_followed));
        } else {
            tvFollowStatus.setText(getString(R.string.author_follow));
        }
    }

    private int computeIntroLineCount() {
        int widthPadding = DimenUtils.dpToPx(40);
        int availableWidth = DimenUtils.getScreenWidth() - widthPadding;
        return TextViewLinesUtil.getTextViewLines(tvAuthorIntro, availableWidth);
    }

    private void applyIntro() {
        tvAuthorIntro.setText(introText);
        int lineCount = computeIntroLineCount();
        if (lineCount > 4) {
            introCollapsed = true;
            tvAuthorIntroExpand.setVisibility(View.VISIBLE);
            tvAuthorIntro.post(this::truncateIntro);
        } else {
            introCollapsed = false;
            tvAuthorIntroExpand.setVisibility(View.GONE);
        }
    }

    // 截断到第四行末尾，再拼接后缀文本
    private void truncateIntro() {
        String intro = tvAuthorIntro.getText().toString();
        try {
            boolean isExpired = UserAccountManager.getInstance().isSubscriptionExpired();
            int deductLength = isExpired ? 10 : 18;
            int line4end = tvAuthorIntro.getLayout().getLineEnd(3);
            if (line4end > deductLength) line4end = line4end - deductLength;
            intro = intro.substring(0, line4end) + StringDecoder.decode("", "");
        } catch (Exception e) {
            Logger.logNote(e.toString());
        }
        tvAuthorIntro.setText(intro);
    }

    public static void start(Context context, String authorId) {
        Intent intent = new Intent(context, TAuthorDetailActivity.class);
        intent.putExtra(EXTRA_AUTHOR_ID, authorId);
        context.startActivity(intent);
    }

    @Override
    public void onFollowAuthorSuccess() {
        hideLoading();
        isFollowing = true;
        updateFollowStatus();
        followerCount++;
        tvFollowCount.setText(NumberFormatter.formatCount(followerCount, this));
        ToastUtils.showLongToast(getString(R.string.author_follow_success));
    }

    @Override
    protected void startRefresh() {
        setPageState(0);
        presenter.loadAuthorDetail(getIntent().getStringExtra(EXTRA_AUTHOR_ID));
    }

    @Override
    public void initData() {
        presenter.attachView(this);
        authorId = getIntent().getStringExtra(EXTRA_AUTHOR_ID);
    }

    @Override
    public void showError(String message, int code) {
        hideLoading();
        if (TextUtils.equals(message, Constants.LOAD_ERROR)) {
            setPageState(1);
        }
    }

    @Override
    public void initTitle() {
        setToolbarTitle("");
    }

    @Override
    public void initViews() {
        rvAuthorBooks.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        SpacingItemDecoration spacingItemDecoration = new SpacingItemDecoration(DimenUtils.dpToPx(8));
        spacingItemDecoration.setFirstSpacing(true, DimenUtils.dpToPx(15));
        spacingItemDecoration.setLastSpacing(true, DimenUtils.dpToPx(12));
        rvAuthorBooks.addItemDecoration(spacingItemDecoration);
        bookAdapter = new AuthorBookAdapter(mContext, authorBooks);
        rvAuthorBooks.setAdapter(bookAdapter);
        tvAuthorIntro.setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View view) {
                if (!introCollapsed) return;
                tvAuthorIntro.setText(introText);
                if (introExpanded) {
                    tvAuthorIntroExpand.setVisibility(View.GONE);
                } else {
                    tvAuthorIntroExpand.setVisibility(View.VISIBLE);
                    tvAuthorIntro.post(this::shortenIntro);
                }
                introExpanded = !introExpanded;
            }

            private void shortenIntro() {
                truncateIntro();
            }
        });
        startRefresh();
    }

    @OnClick(R.id.tv_author_intro)
    public void collapseLongIntro() {
        int maxLine = 4;
        if (introExpanded) {
            maxLine = 20;
            tvAuthorIntro.setMaxLines(maxLine);
            introExpanded = false;
            tvAuthorIntroExpand.setVisibility(View.GONE);
        } else {
            tvAuthorIntro.setMaxLines(maxLine);
            introExpanded = true;
            if (tvAuthorIntro.getLayout().getLineCount() >= maxLine) {
                tvAuthorIntroExpand.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void injectComponent(AppDependencies appComponent) {
        DaggerActivityComponent.builder().appDependencies(appComponent).build().inject(this);
    }

    @OnClick(R.id.tv_follow_status)
    public void onClickFollow() {
        if (!UserAccountManager.getInstance().isLoggedIn()) {
            TLoginActivity.start(this);
            return;
        }

        showLoading();
        if (isFollowing) {
            presenter.unfollowAuthor(authorId);
        } else {
            presenter.followAuthor(authorId);
        }
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }


    @Override
    public void showAuthorDetail(TAuthorBean data) {
        setPageState(2);
        // 头像加载
        ImageLoader.loadImage(this, data.getAvatar(), R.mipmap.ic_default_avatar, ivAuthorPic);
        // 名字
        tvAuthor_name.setText(data.getNickname());
        // 简介
        introText = data.getIntro();
        applyIntro();
        // 书籍数量
        tvStoriesCount.setText(NumberFormatter.formatCount(data.getBookCount(), this));
        // 粉丝数量
        followerCount = data.getFollowerCount(); // 获取 follow 数量
        tvFollowCount.setText(NumberFormatter.formatCount(followerCount, this));
        // 是否已经关注过 作者
        isFollowing = data.getHasFollow();
        updateFollowStatus();
        // 书籍列表
        tvBooksTitle.setText(getString(R.string.author_books_title, data.getNickname())); // 作品列表标题
        if (data.getBookList().isEmpty()) { // 如果书籍列表为空
            tvBooksTitle.setVisibility(View.GONE);
            rvAuthorBooks.setVisibility(View.GONE);
        } else {
            tvBooksTitle.setVisibility(View.VISIBLE);
            rvAuthorBooks.setVisibility(View.VISIBLE);
            authorBooks.clear();
            authorBooks.addAll(data.getBookList());
            bookAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onUnfollowAuthorSuccess() {
        hideLoading();
        isFollowing = false;
        updateFollowStatus();
        followerCount--;
        if (followerCount < 0) followerCount = 0;
        tvFollowCount.setText(NumberFormatter.formatCount(followerCount, this));
        ToastUtils.showLongToast(getString(R.string.author_unfollow_success));
    }
}
