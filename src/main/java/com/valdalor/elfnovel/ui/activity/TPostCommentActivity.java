package com.valdalor.elfnovel.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import app.di.AppDependencies;
import app.di.DaggerActivityComponent;
import app.presenter.PostCommentPresenter;
import app.purchase.CustomerServiceHelper;
import app.purchase.ImageLoader;
import app.purchase.UserAccountManager;
import app.util.ToastUtils;

import butterknife.BindView;

import com.valdalor.elfnovel.R;
import com.valdalor.elfnovel.base.CommonActivity;
import com.valdalor.elfnovel.view.TUserClickSpan;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.Locale;

import javax.inject.Inject;

import common.StorageConstants;

import app.util.StringDecoder;

import com.valdalor.elfnovel.network.contract.CommentView;

public class TPostCommentActivity extends CommonActivity implements CommentView, TextView.OnEditorActionListener {

    @Inject
    PostCommentPresenter presenter;
    com.valdalor.elfnovel.network.presenter.TCommentPresenter mPresenter; // filled only by the older HomeComponent graph

    @BindView(R.id.mEtInputComment)
    EditText etInputComment;
    @BindView(R.id.mTvPostComment)
    TextView tvPostComment;
    @BindView(R.id.mTvInputCount)
    TextView tvInputCount;
    @BindView(R.id.mTvUserName)
    TextView tvUserName;
    @BindView(R.id.mIvBack)
    ImageView ivBack;
    @BindView(R.id.mIvProfile)
    ImageView ivProfile;
    @BindView(R.id.ratingBar)
    RatingBar ratingBar;
    @BindView(R.id.tvIssueTips)
    TextView tvIssueTips;
    private String bookId;

    public static void start(Context context, String bookId) {
        if (!bookId.isEmpty()) {
            context.startActivity(new Intent(context, TPostCommentActivity.class)
                    .putExtra(StorageConstants.storageTag, bookId));
        }
    }

    @Override
    protected void injectComponent(AppDependencies appDependencies) {
        DaggerActivityComponent.builder().appDependencies(appDependencies).build().inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_post_comment;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        bookId = intent.getStringExtra(StorageConstants.storageTag);
    }

    @Override
    public void initTitle() {
        setToolbarTitle("");
    }

    @Override
    public void initViews() {
        presenter.attachView(this);
        String userName = UserAccountManager.getInstance().getDisplayName(mContext);
        ImageLoader.loadImage(this, UserAccountManager.getInstance().getAvatarUrl(), R.mipmap.head, ivProfile);
        tvUserName.setText(userName);
        etInputComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                tvInputCount.setText(String.format(Locale.getDefault(), StringDecoder.decode("", ""), etInputComment.getText().length()));

            }
        });
        tvPostComment.setOnClickListener(this::onSubmitClick);
        ivBack.setOnClickListener(this::onBackClick);
        setupIssueTips();
    }

    private void setupIssueTips() {
        String firstPart = getString(R.string.u_if_you_encounter_any_issues_while);
        String secondPart = getString(R.string.u_please_contact_customer_service);

        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(firstPart);

        builder.append(secondPart);

        int start = firstPart.length();
        int end = start + secondPart.length();

        TUserClickSpan clickableSpan = new TUserClickSpan(this, getResources().getColor(R.color.textColor4), false) {
            @Override
            public void onClick(View widget) {
                super.onClick(widget);
                CustomerServiceHelper.getInstance().openFeedback(TPostCommentActivity.this);
            }
        };

        builder.setSpan(clickableSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        tvIssueTips.setMovementMethod(LinkMovementMethod.getInstance());
        tvIssueTips.setHintTextColor(Color.TRANSPARENT);
        tvIssueTips.setText(builder);
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }

    private void onSubmitClick(View view) {
        submitComment();
    }

    private void submitComment() {
        float rating = ratingBar.getRating();
        if (rating <= 0) {
            ToastUtils.showShortToast(getString(R.string.u_pls_rate_comment));
            return;
        }
        if (TextUtils.isEmpty(etInputComment.getText().toString().trim())) {
            ToastUtils.showShortToast(getString(R.string.u_pls_share_your_thoughts));
            return;
        }
        showLoading();
        presenter.postComment(bookId, (int) (rating * 2), etInputComment.getText().toString());
    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    public void onCommentPosted() {
        hideLoading();
        LiveEventBus.get(
                StringDecoder.decode("", "")).post("");
        ToastUtils.showShortToast(getString(R.string.u_comment_posted_successfully));
        finish();
    }

    @Override
    public void onCommentFailed(int code, String msg) {
        hideLoading();
        ToastUtils.showShortToast(msg);
    }

    @Override
    public void onRequestError(String errorMsg, int type) {
        hideLoading();
        ToastUtils.showShortToast(getResources().getString(R.string.u_failed));
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            submitComment();
        }
        return true;
    }

}
