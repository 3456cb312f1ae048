/*
 * Keeps the week's check-in days in checkInDays, a list given to a seven-column TCheckInAdapter
 * and refilled in place. onStart attaches the welfare presenter and asks for the day list.
 * onShowGiftCenter fills the list and sets the button from checkedToday(). A click by a signed-in
 * user who has not checked in today asks the presenter to check in. onDailyCheckResult stores the
 * new balances and requests the list again, which refreshes the grid and the button. The presenter
 * must be set through TCheckInDialog_MembersInjector before the dialog is shown.
 */
package com.valdalor.elfnovel.ui.home;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valdalor.elfnovel.R;
import com.valdalor.elfnovel.base.CommonActivity;
import com.valdalor.elfnovel.base.TResponse;
import com.valdalor.elfnovel.bean.newUser.TNewUserGiftBean;
import com.valdalor.elfnovel.bean.wealCenter.TCheckInBean;
import com.valdalor.elfnovel.bean.wealCenter.TDailyCheckBean;
import com.valdalor.elfnovel.bean.wealCenter.TGiftCenterBean;
import com.valdalor.elfnovel.network.contract.IWelfareContract$View;
import com.valdalor.elfnovel.network.presenter.TWelfarePresenter;
import com.valdalor.elfnovel.ui.activity.TLoginActivity;
import com.valdalor.elfnovel.ui.adapter.TCheckInAdapter;

import java.util.ArrayList;
import java.util.List;

import app.purchase.UserAccountManager;
import app.util.ToastUtils;

/**
 * Daily check-in dialog of the home screen: the week's check-in days and a button that checks in
 * for today (once a day, signed-in users only). Its presenter is injected before it is shown.
 */
public class TCheckInDialog extends Dialog implements IWelfareContract$View {
    /**
     * Set from outside by TCheckInDialog_MembersInjector. onStart uses it without a check, so it
     * must be set before show().
     */
    TWelfarePresenter mPresenter;

    /**
     * The same list object is handed to the adapter and is only cleared and refilled, never
     * replaced, so notifyDataSetChanged sees the new days.
     */
    private final List<TCheckInBean> checkInDays = new ArrayList<>();
    private final TCheckInAdapter checkInAdapter;
    private final TextView tvCheckIn;

    public TCheckInDialog(@NonNull Context context) {
        super(context);
        setContentView(R.layout.dialog_check_in);
        RecyclerView rvDays = findViewById(R.id.rv_check_in_days);
        // Seven columns lay the days out one week per row.
        rvDays.setLayoutManager(new GridLayoutManager(context, 7));
        // Tapping any day takes the same path as the check-in button, including the login and
        // already-checked tests.
        checkInAdapter = new TCheckInAdapter(context, checkInDays, (view, position, day) -> onCheckInClick(view));
        rvDays.setAdapter(checkInAdapter);
        tvCheckIn = findViewById(R.id.tv_check_in);
        tvCheckIn.setOnClickListener(this::onCheckInClick);
        findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Attach and the list request run on every onStart, and detach runs on onStop, so the
        // presenter's view reference matches the dialog's visible time.
        mPresenter.attach(this);
        mPresenter.getDailyCheckList();
    }

    @Override
    protected void onStop() {
        mPresenter.detach();
        super.onStop();
    }

    /**
     * True when some day is flagged as today and as checked; an empty list, as before the first
     * response, gives false.
     */
    private boolean checkedToday() {
        for (TCheckInBean day : checkInDays) {
            if (day.isToday() && day.isHasCheck()) {
                return true;
            }
        }
        return false;
    }

    private void onCheckInClick(View view) {
        if (!UserAccountManager.getInstance().isLoggedIn()) {
            TLoginActivity.start(getContext());
            return;
        }
        // The day cells stay clickable after the button is disabled, so this test is what stops a
        // second check-in on the same day.
        if (!checkedToday()) {
            mPresenter.getDailyCheck();
        }
    }

    @Override
    public void onShowGiftCenter(TResponse<TGiftCenterBean> response) {
        checkInDays.clear();
        checkInDays.addAll(response.getData().getDailyCheckList());
        checkInAdapter.notifyDataSetChanged();
        boolean done = checkedToday();
        // After today is checked the button is disabled and shows the success text; before, it
        // stays enabled with the check-in text.
        tvCheckIn.setEnabled(!done);
        tvCheckIn.setText(done ? R.string.choice_check_in_success : R.string.choice_check_in);
    }

    @Override
    public void onDailyCheckResult(TResponse<TDailyCheckBean> response) {
        TDailyCheckBean data = response.getData();
        // The balances from the reward response are stored in UserAccountManager before the list
        // is requested again, and that second request refreshes today's tick and the button.
        UserAccountManager.getInstance().setCouponBalance(data.getCouponBalance());
        UserAccountManager.getInstance().setBidBalance(data.getBidBalance());
        ToastUtils.showShortToast(getContext().getString(R.string.check_in_reward, data.getAddCount()));
        mPresenter.getDailyCheckList();
    }

    @Override
    public void onShowNewUserGiftList(TResponse<TNewUserGiftBean> response) {
    }

    @Override
    public void onGiftAddFinish(TResponse<TDailyCheckBean> response) {
    }

    @Override
    public void onDataSuccess() {
    }

    @Override
    public void onDataFail(int code) {
        CommonActivity.handleErrorCode(getContext(), code);
    }
}
