/*
 * The delete button starts disabled and follows the confirm checkbox; a click shows the loader and
 * asks the injected SignOutPresenter to sign out. The presenter answers through SignOutView, and
 * both answers hide the loader: success also signs out of the Firebase UI auth layer, runs the
 * base logout, shows a toast and restarts at MainActivity, while failure hands the code to
 * handleErrorCode.
 */
package com.valdalor.elfnovel.ui.activity;

import android.content.Intent;
import android.widget.Button;
import android.widget.CheckBox;

import butterknife.BindView;

import com.firebase.ui.auth.AuthUI;
import com.valdalor.elfnovel.R;
import com.valdalor.elfnovel.base.CommonActivity;
import com.valdalor.elfnovel.network.contract.SignOutView;

import javax.inject.Inject;

import app.di.AppDependencies;
import app.di.DaggerActivityComponent;
import app.presenter.SignOutPresenter;
import app.util.ToastUtils;

/**
 * 注销账号: after the user ticks that they understand, the account is closed on the server and the
 * app signs out and returns to the main screen.
 */
public class AccountDeleteActivity extends CommonActivity implements SignOutView {
    @Inject
    SignOutPresenter signOutPresenter;

    @BindView(R.id.cb_confirm_delete)
    CheckBox cbConfirm;
    @BindView(R.id.btn_delete_account)
    Button btnDelete;

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_delete;
    }

    @Override
    protected void injectComponent(AppDependencies account) {
        DaggerActivityComponent.builder().appDependencies(account).build().inject(this);
    }

    @Override
    public void initTitle() {
        setToolbarTitle(getString(R.string.account_delete_title));
    }

    @Override
    public void initViews() {
        // Attached before the click listener exists, so any answer can reach this screen;
        // onDestroy detaches it.
        signOutPresenter.attachView(this);
        btnDelete.setEnabled(false);
        // Unticking disables the button again, so a click always follows a current tick.
        cbConfirm.setOnCheckedChangeListener((button, checked) -> btnDelete.setEnabled(checked));
        btnDelete.setOnClickListener(v -> {
            showLoading();
            signOutPresenter.signOut();
        });
    }

    @Override
    public void initData() {
    }

    @Override
    public void onSignOutSuccess() {
        hideLoading();
        AuthUI.getInstance().signOut(this);
        logout();
        ToastUtils.showShortToast(getString(R.string.account_delete_success));
        // CLEAR_TOP with NEW_TASK drops activities above an existing MainActivity, and finish then
        // closes this one.
        startActivity(new Intent(this, MainActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK));
        finish();
    }

    @Override
    public void onRequestError(String tag, int code) {
        hideLoading();
        handleErrorCode(this, code);
    }

    @Override
    protected void onDestroy() {
        signOutPresenter.detachView();
        super.onDestroy();
    }
}
