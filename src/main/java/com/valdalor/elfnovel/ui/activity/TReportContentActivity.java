package com.valdalor.elfnovel.ui.activity;

import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import cn.hutool.crypto.Mode;
import cn.hutool.crypto.Padding;
import cn.hutool.crypto.symmetric.AES;

import com.valdalor.elfnovel.R;
import com.valdalor.elfnovel.base.CommonActivity;
import com.valdalor.elfnovel.base.TResponse;
import com.valdalor.elfnovel.bean.bookDetail.TChaptersBean;
import com.valdalor.elfnovel.bean.chapterDetail.TChapterDetail;
import com.valdalor.elfnovel.utils.TEventEnums;
import com.jeremyliao.liveeventbus.LiveEventBus;

import javax.inject.Inject;

import app.purchase.BookCache;
import app.util.StringDecoder;
import common.StorageConstants;
import crypto.CipherKeys;
import app.di.AppDependencies;
import app.di.DaggerActivityComponent;
import app.presenter.ChapterDetailPresenter;
import app.util.EventTracker;
import app.util.ToastUtils;
import com.valdalor.elfnovel.network.contract.ChapterDetailView;

public class TReportContentActivity extends CommonActivity implements ChapterDetailView, TextView.OnEditorActionListener {
    public static String EXTRA_CHAPTER = StringDecoder.decode("", "");
    public static String EXTRA_BOOK_ID = StringDecoder.decode("", "");
    @BindView(R.id.tv_fb_title)
    TextView tv_fb_title;
    @BindView(R.id.tv_fb_update)
    TextView tv_fb_update;
    @BindView(R.id.btn_post)
    Button btn_post;
    @BindView(R.id.editText)
    EditText editText;
    @BindView(R.id.feedback_option)
    RadioGroup feedback_option;
    private String bookId;
    private TChaptersBean chapter;
    public int feedbackType = 1;
    @Inject
    ChapterDetailPresenter presenter;
    com.valdalor.elfnovel.network.presenter.TReportPresenter mPresenter; // filled only by the older HomeComponent graph
    AES cipher;

    @Override
    public void initData() {
        chapter = (TChaptersBean) getIntent().getSerializableExtra(EXTRA_CHAPTER);
        bookId = (String) getIntent().getSerializableExtra(EXTRA_BOOK_ID);
    }

    @Override
    public void showChapterDetail(TResponse<TChapterDetail> data) {
        TChapterDetail response = data.getData();
        String content = response.getContent();
        if (response.isEncrypted()) {
            content = cipher.decryptStr(content, CipherKeys.DECRYPT_KEY);
        }
        BookCache.getInstance().saveChapterContent(bookId, response.getStringId(), content);
        hideLoading();
        ToastUtils.showLongToast(getString(R.string.app_name65));
        LiveEventBus.get(StringDecoder.decode("", ""), String.class)
                .post("");
    }

    @Override
    public void showError(String error, int errorCode) {
        hideLoading();
        CommonActivity.handleErrorCode(mContext, errorCode);
        if (errorCode == StorageConstants.codeCustom1001) {
            ToastUtils.showShortToast(getString(R.string.app_name27));
        }
    }

    @Override
    public void initViews() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        presenter.attachView(this);
        cipher = new AES(Mode.CBC, Padding.PKCS5Padding, StringDecoder.decode("", "").getBytes(), StringDecoder.decode("", "").getBytes());
        editText.setOnEditorActionListener(this);
        tv_fb_title.setText(chapter.getTitle());
        feedback_option.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_feedback21:
                        feedbackType = 1;
                        break;
                    case R.id.rb_feedback22:
                        feedbackType = 2;
                        break;
                    case R.id.rb_feedback23:
                        feedbackType = 3;
                        break;
                    case R.id.rb_feedback24:
                        feedbackType = 4;
                        break;
                    case R.id.rb_feedback25:
                        feedbackType = 5;
                        break;
                    case R.id.rb_feedback26:
                        feedbackType = 6;
                        break;
                }
            }
        });

        btn_post.setOnClickListener(this::onPostClicked);
        tv_fb_update.setOnClickListener(this::reloadChapter);
    }

    private void reloadChapter(View v) {
        showLoading();
        presenter.loadBookDetail(this.chapter.getStringId());
    }

    @Override
    protected void injectComponent(AppDependencies appDependencies) {
        DaggerActivityComponent.builder()
                .appDependencies(appDependencies)
                .build()
                .inject(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (presenter != null) {
            presenter.detachView();
        }
    }

    @Override
    public void onSubmitSuccess() {
        hideLoading();
        ToastUtils.showLongToast(getString(R.string.app_name64));
        EventTracker.track(TEventEnums.SendChapterContent);
        finish();
    }

    private void onPostClicked(View v) {
        submitFeedback();
    }

    private void submitFeedback() {

        showLoading();

        presenter.submitFeedback(chapter.getStringId(), this.feedbackType, editText.getText().toString());
    }

    @Override
    public void initTitle() {
        setToolbarTitle(getResources().getString(R.string.app_name66));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback_submit;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            submitFeedback();
            return true;
        }
        return true;
    }
}
