/*
 * Sends the text typed in a feedback box through a Dagger-injected FeedbackPresenter. initViews
 * attaches the presenter and wires the submit button. submit() rejects blank text and otherwise
 * shows a loading view and sends the text. The presenter then calls onFeedbackSent, which confirms
 * and closes the screen, or showError. The presenter is detached in onDestroy.
 */
package com.valdalor.elfnovel.ui.activity;

import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.valdalor.elfnovel.R;
import com.valdalor.elfnovel.base.CommonActivity;
import com.valdalor.elfnovel.network.contract.FeedbackView;

import javax.inject.Inject;

import app.di.AppDependencies;
import app.di.DaggerActivityComponent;
import app.presenter.FeedbackPresenter;
import app.util.ToastUtils;

/** 意见反馈: the user writes a message and sends it; an empty message is not sent. */
public class TFeedBackActivity extends CommonActivity implements FeedbackView {
    @Inject
    FeedbackPresenter feedbackPresenter;
    com.valdalor.elfnovel.network.presenter.TFeedbackPresenter mPresenter; // filled only by the older HomeComponent graph

    @BindView(R.id.et_feedback)
    EditText etFeedback;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void injectComponent(AppDependencies account) {
        DaggerActivityComponent.builder().appDependencies(account).build().inject(this);
    }

    @Override
    public void initTitle() {
        setToolbarTitle(getString(R.string.feedback_title));
    }

    @Override
    public void initViews() {
        // Attached here and detached in onDestroy, so the presenter's callbacks have a view while
        // the screen exists.
        feedbackPresenter.attachView(this);
        btnSubmit.setOnClickListener(v -> submit());
    }

    @Override
    public void initData() {
    }

    private void submit() {
        // trim() makes text of only spaces or line breaks count as empty, so it gets the toast
        // instead of a request.
        String text = etFeedback.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            ToastUtils.showLongToast(getString(R.string.feedback_empty));
            return;
        }
        // The loading view stays up until onFeedbackSent or showError hides it; both callbacks
        // hide it first.
        showLoading();
        feedbackPresenter.sendFeedback(text);
    }

    @Override
    public void onFeedbackSent() {
        hideLoading();
        ToastUtils.showLongToast(getString(R.string.feedback_sent));
        finish();
    }

    @Override
    public void showError(String tag, int code) {
        hideLoading();
        handleErrorCode(this, code);
    }

    @Override
    protected void onDestroy() {
        feedbackPresenter.detachView();
        super.onDestroy();
    }
}
