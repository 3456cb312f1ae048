package com.valdalor.elfnovel.ui.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.valdalor.elfnovel.BookApplication;
import com.valdalor.elfnovel.R;
import com.valdalor.elfnovel.base.CommonActivity;
import com.valdalor.elfnovel.view.ClearEditText;

import java.io.File;

import javax.inject.Inject;

import app.purchase.ImageLoader;
import app.purchase.UserAccountManager;
import com.valdalor.elfnovel.network.contract.AccountDetailView;
import app.di.AppDependencies;
import app.di.DaggerActivityComponent;
import app.presenter.AvatarUploadPresenter;
import app.util.StringDecoder;
import app.util.FileUtils;
import app.util.Logger;
import app.util.NumberFormatter;
import app.util.ThrottledClickListener;
import app.util.ToastUtils;
import ui.validation.InputValidator;

public class TAccountDetailActivity extends CommonActivity implements AccountDetailView {
    @BindView(R.id.tv_user_id)
    TextView tvUserId;
    @BindView(R.id.et_user_name)
    ClearEditText etUserName;
    @BindView(R.id.iv_user_pic)
    ImageView ivUserPic;
    @BindView(R.id.tv_user_mail)
    TextView tvUserMail;
    @BindView(R.id.rl_user_id)
    RelativeLayout rlUserId;
    @BindView(R.id.btn_save)
    Button btnSave;

    @Inject
    AvatarUploadPresenter presenter;
    com.valdalor.elfnovel.network.BookRequestAPI bookApi; // filled only by the older HomeComponent graph

    private final int requestCode = 101;
    private String imagePath = null;
    private ActivityResultLauncher<PickVisualMediaRequest> pickImageLauncher;

    @Override
    public void initData() {
        presenter.attachView(this);
    }

    private static boolean hideKeyboardOnDone(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(StringDecoder.decode("", ""));
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            v.setCursorVisible(false);
            return true;
        }
        return false;
    }

    private void copyUserId(View v) {
        ClipboardManager myClipboard = getSystemService(ClipboardManager.class);
        ClipData myClip = ClipData.newPlainText(StringDecoder.decode("", ""), UserAccountManager.getInstance().getUserId());
        myClipboard.setPrimaryClip(myClip);
        ToastUtils.showLongToast(getString(R.string.content_copied));
    }

    private void saveUserName(View v) {
        String userName = etUserName.getText().toString().trim();
        if (InputValidator.isEmpty(userName)) {
            ToastUtils.showLongToast(getString(R.string.username_not_empty));
            return;
        }
        if (InputValidator.getLength(userName) > 50) {
            ToastUtils.showLongToast(getString(R.string.username_error));
            return;
        }
        showLoading();
        presenter.uploadAvatar(imagePath, userName);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_detail;
    }

    @Override
    public void injectComponent(AppDependencies appDependencies) {
        DaggerActivityComponent.builder().appDependencies(appDependencies).build().inject(this);
    }

    @Override
    public void initViews() {
        pickImageLauncher = registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), uri -> {
            onImagePicked(uri);
        });
        ImageLoader.load(mContext, UserAccountManager.getInstance().getAvatarUrl(), R.mipmap.icon_user_image, ivUserPic);
        tvUserId.setText(UserAccountManager.getInstance().getUserId());
        tvUserMail.setText(UserAccountManager.getInstance().getUserEmail());
        etUserName.setText(NumberFormatter.format(UserAccountManager.getInstance().getDisplayName(mContext)));
        etUserName.setOnEditorActionListener((v, actionId, event) -> hideKeyboardOnDone(v, actionId, event));
        rlUserId.setOnClickListener(v -> copyUserId(v));
        ivUserPic.setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View v) {
                pickImageLauncher.launch(
                        new PickVisualMediaRequest.Builder()
                                .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE)
                                .build()
                );
            }
        });
        btnSave.setOnClickListener(v -> saveUserName(v));
    }

    @Override
    public void initTitle() {
        setToolbarTitle(getString(R.string.account_detail));
    }

    @Override
    public void onRequestError(String error, int errorCode) {
        hideLoading();
        ToastUtils.showLongToast(getString(R.string.modify_failed));
    }

    @Override
    public void onRequestComplete(String username) {
        UserAccountManager.getInstance().reloadUser();
        hideLoading();
        ToastUtils.showLongToast(getString(R.string.modify_successful));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK) {
            ImageLoader.load(this, imagePath, R.mipmap.icon_user_image, ivUserPic);
        }
    }

    private void launchImageIntent(Uri sourceUri) {
        Intent intent = new Intent(StringDecoder.decode("", ""));
        Uri resultUri = null;
        // Android 11+ 使用 MediaStore 保存结果
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            File cropFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                    + File.separator + System.currentTimeMillis());
            ContentValues contentValues = new ContentValues();
            contentValues.put(StringDecoder.decode("", ""), cropFile.getAbsolutePath());
            contentValues.put(StringDecoder.decode("", ""), System.currentTimeMillis());
            contentValues.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));

            resultUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            intent.setClipData(ClipData.newRawUri("", resultUri));
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            imagePath = getPathFromUri(resultUri);
        } else {
            // 低版本直接使用文件URI
            File cropFile = new File(FileUtils.getCacheDirPath(BookApplication.getInstance()) +
                    File.separator + System.currentTimeMillis() + StringDecoder.decode("", ""));
            resultUri = Uri.fromFile(cropFile);
            imagePath = resultUri.getEncodedPath(); // 保存文件路径
        }

        intent.setDataAndType(sourceUri, StringDecoder.decode("", ""));
        intent.putExtra(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        intent.putExtra(StringDecoder.decode("", ""), 1);
        intent.putExtra(StringDecoder.decode("", ""), 1);
        intent.putExtra(StringDecoder.decode("", ""), 500);
        intent.putExtra(StringDecoder.decode("", ""), 500);
        intent.putExtra(StringDecoder.decode("", ""), false);
        intent.putExtra(StringDecoder.decode("", ""), resultUri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);  // 确保读取权限

        startActivityForResult(intent, requestCode);
        Logger.logTagged(StringDecoder.decode("", ""), StringDecoder.decode("", "") + sourceUri);
    }

    private String getPathFromUri(Uri uri) {
        String[] projection = {StringDecoder.decode("", "")};
        Cursor cursor = getContentResolver().query(uri, projection, null, null, null);
        if (cursor == null) {
            return "";
        }
        cursor.moveToFirst();
        int columnIndex = cursor.getColumnIndex(projection[0]);
        String filePath = cursor.getString(columnIndex);
        cursor.close();
        return filePath;
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // 保存图片路径到 Bundle 中
        if (imagePath != null) {
            outState.putString(StringDecoder.decode("", ""), imagePath);
        }
    }

    @Override
    protected void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // 从 Bundle 中恢复图片路径
        imagePath = savedInstanceState.getString(StringDecoder.decode("", ""), null);
        if (imagePath != null) {
            ImageLoader.load(this, imagePath, R.mipmap.icon_user_image, ivUserPic);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }

    private void onImagePicked(Uri uri) {
        if (uri == null) return;
        launchImageIntent(uri); // 仅当用户选择图片时继续处理
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, TAccountDetailActivity.class);
        context.startActivity(intent);
    }
}
