/*
 * Shows the newcomer gift tasks and lets the user act on each task or claim its reward through the
 * injected TWelfarePresenter, attached in initBaseData and detached in onDestroy. initUIView wires
 * the recycler to a shared list and requests the gift list. onShowNewUserGiftList refills that
 * list, lifts some tasks to state 2 from local preference flags, and saves whether every task is
 * in state 3. A click in state 1 opens the screen or action tied to the task code; a click in
 * state 2 claims the reward. The claim's reply arrives in onGiftAddFinish, which reloads the list,
 * shows the amount, stores balances and posts a balance event.
 */
package com.valdalor.elfnovel.ui.profile;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valdalor.elfnovel.R;
import com.valdalor.elfnovel.base.CommonActivity;
import com.valdalor.elfnovel.base.TBaseFragment;
import com.valdalor.elfnovel.base.TResponse;
import com.valdalor.elfnovel.bean.newUser.TNewUserBean;
import com.valdalor.elfnovel.bean.newUser.TNewUserGiftBean;
import com.valdalor.elfnovel.bean.wealCenter.TDailyCheckBean;
import com.valdalor.elfnovel.bean.wealCenter.TGiftCenterBean;
import com.valdalor.elfnovel.common.OnRvItemClickListener;
import com.valdalor.elfnovel.component.AppComponent;
import com.valdalor.elfnovel.component.DaggerHomeComponent;
import com.valdalor.elfnovel.model.UsersDataModel;
import com.valdalor.elfnovel.network.contract.IWelfareContract$View;
import com.valdalor.elfnovel.network.presenter.TWelfarePresenter;
import com.valdalor.elfnovel.ui.activity.TLoginActivity;
import com.valdalor.elfnovel.ui.activity.TPurchaseActivity;
import com.valdalor.elfnovel.ui.activity.TSearchActivity;
import com.valdalor.elfnovel.ui.activity.TSubscribeActivity;
import com.valdalor.elfnovel.ui.adapter.TNewComerAdapter;
import app.purchase.CustomerServiceHelper;
import app.util.PrefStore;
import com.valdalor.elfnovel.view.dialog.LoadingDialog;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class WNewComerFragment extends TBaseFragment implements IWelfareContract$View {
    @BindView(R.id.recyclerview_weal_list)
    RecyclerView recyclerview_weal_list;
    @BindView(R.id.rl_content)
    RelativeLayout rl_content;
    @BindView(R.id.ll_progressbar)
    RelativeLayout ll_progressbar;
    @BindView(R.id.rl_error_view)
    RelativeLayout rl_error_view;

    private TNewComerAdapter newUserGiftAdapter;
    /**
     * The same list instance is handed to the adapter, so it is refilled in place and never
     * reassigned; otherwise the adapter would keep showing the old list.
     */
    private List<TNewUserBean> newUserBeans = new ArrayList<>();

    /**
     * Created in initUIView; the null checks in onDestroy and onDataFail cover calls before that.
     */
    private LoadingDialog mLoadingDialog;

    @Inject
    TWelfarePresenter mPresenter;

    @Override
    protected void linkComponent(AppComponent component) {
        DaggerHomeComponent.builder().appComponent(component).build().inject(this);
    }

    @Override
    public void initBaseData() {
        mPresenter.attach(this);
    }

    @Override
    public void attachView() {

    }


    @Override
    public void onResume() {
        super.onResume();
        // Requests the gift center on every resume; onShowGiftCenter is empty, so this fragment
        // does not use the result.
        mPresenter.getGiftCenter();
    }

    @Override
    public void initUIView() {
        mLoadingDialog = new LoadingDialog(getContext());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview_weal_list.setLayoutManager(linearLayoutManager);
        newUserGiftAdapter = new TNewComerAdapter(mContext, newUserBeans, new NewComerClickListener());
        recyclerview_weal_list.setAdapter(newUserGiftAdapter);

        // The progress view stays up until onShowNewUserGiftList or onDataFail hides it.
        ll_progressbar.setVisibility(View.VISIBLE);
        mPresenter.getNewUserGiftList();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_weal;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mLoadingDialog != null) mLoadingDialog.dismiss();
        // Detaching here pairs with attach in initBaseData.
        if (mPresenter != null) mPresenter.detach();
    }

    @Override
    public void onDailyCheckResult(TResponse<TDailyCheckBean> result) {

    }

    @Override
    public void onDataSuccess() {

    }

    @Override
    public void onDataFail(int errorType) {
        // Ends any pending claim dialog and replaces the progress view with the error view; the
        // error code itself is handled by CommonActivity.
        if (mLoadingDialog != null) mLoadingDialog.dismiss();
        ll_progressbar.setVisibility(View.GONE);
        rl_error_view.setVisibility(View.VISIBLE);
        CommonActivity.handleErrorCode(mContext, errorType);
    }

    @Override
    public void onShowGiftCenter(TResponse<TGiftCenterBean> data) {

    }

    @Override
    public void onShowNewUserGiftList(TResponse<TNewUserGiftBean> data) {
        rl_content.setVisibility(View.VISIBLE);
        ll_progressbar.setVisibility(View.GONE);
        // Assumes data.getData() is non-null; the old items are cleared before the new ones are
        // added, so repeated loads never duplicate rows.
        newUserBeans.clear();
        newUserBeans.addAll(data.getData().getGiftList());
        newUserGiftAdapter.notifyDataSetChanged();

        // Set to true when the user opens the community from a logged-in click on code 2008; false
        // when never stored.
        boolean share_tag = PrefStore.getInstance().getBooleanOr("LINE_FINISH_TAG", false);

        // Starts true and is cleared by any task not in state 3, so an empty gift list stores
        // true.
        boolean finishWeal = true;
        for (TNewUserBean bean : data.getData().getGiftList()) {
            // A task with code 2004 whose SHARE_FINISH_TAG is set, or code 2008 whose
            // LINE_FINISH_TAG is set, and that is not already in state 3, is moved to state 2 so a
            // click claims it.
            if (bean.getCompleteStateCode() != 3 && (bean.getCode() == 2004 && PrefStore.getInstance().getBoolean("SHARE_FINISH_TAG"))) {
                bean.setCompleteStateCode(2);
            } else if (bean.getCompleteStateCode() != 3 && (bean.getCode() == 2008 && share_tag)) {
                bean.setCompleteStateCode(2);
            }
            if (bean.getCompleteStateCode() != 3) finishWeal = false;

            if (bean.getGiftCount() > 0) {
            }
        }
        // Saves the all-tasks-in-state-3 result for other code to read.
        PrefStore.getInstance().putBoolean("NEW_USER_FINISH_WEAL_TASK", finishWeal);

    }

    @Override
    public void onGiftAddFinish(TResponse<TDailyCheckBean> result) {
        // Closes the dialog opened by the state-2 click and reloads the list so the claimed task
        // shows its new state.
        if (mLoadingDialog != null) mLoadingDialog.dismiss();
        mPresenter.getNewUserGiftList();

        // Example: an add count of 20 produces the check-in success text followed by " +20".
        int addbeans = result.getData().getAddCount();
        String toastString = getResources().getString(R.string.check_in_success) + " +" + addbeans;

        Toast.makeText(getActivity(), toastString, Toast.LENGTH_LONG).show();

        // The returned balances and VIP flag are cached in PrefStore, then an empty-payload event
        // tells listeners to refresh the balance display.
        PrefStore.getInstance().putInt("bid_beans", result.getData().getCouponBalance());
        PrefStore.getInstance().putInt("bid_balance", result.getData().getBidBalance());
        PrefStore.getInstance().putBoolean("isPremium", result.getData().isVip());
        LiveEventBus.<String>get("EVENT_UPDATE_BALANCE").post("");
    }

    /**
     * Dispatches on the task's state code: state 1 runs the action tied to its task code, state 2
     * claims the reward, and state 3 does nothing.
     */
    class NewComerClickListener implements OnRvItemClickListener<TNewUserBean> {

        @Override
        public void onItemClick(View view, int position, TNewUserBean data) {
            if (data.getCompleteStateCode() == 1) {
                // Codes 2002, 2003, 2005 and 2008 open their screen only when logged in and the
                // login screen otherwise; code 2000 opens login only when logged out.
                if (data.getCode() == 2002) {
                    if (UsersDataModel.getInstance().isLogin()) {
                        TPurchaseActivity.startActivity(getActivity());
                    } else {
                        TLoginActivity.startActivity(getActivity());
                    }
                } else if (data.getCode() == 2003) {
                    if (UsersDataModel.getInstance().isLogin()) {
                        TSubscribeActivity.startActivity(getActivity());
                    } else {
                        TLoginActivity.startActivity(getActivity());
                    }
                } else if (data.getCode() == 2000) {
                    if (!UsersDataModel.getInstance().isLogin()) {
                        TLoginActivity.startActivity(getActivity());
                    }
                } else if (data.getCode() == 2008) {
                    if (UsersDataModel.getInstance().isLogin()) {
                        CustomerServiceHelper.getInstance().openCommunity(getActivity());
                        // The flag is set right after the community is opened, so the next list
                        // load moves the 2008 task to state 2.
                        PrefStore.getInstance().putBoolean("LINE_FINISH_TAG", true);
                    } else {
                        TLoginActivity.startActivity(getActivity());
                    }
                } else if (data.getCode() == 2005) {
                    if (UsersDataModel.getInstance().isLogin()) {
                        startActivity(new Intent(mContext, TSearchActivity.class));
                    } else {
                        TLoginActivity.startActivity(getActivity());
                    }
                } else if (data.getCode() == 2004) {
                    // Sharing needs no login; after the chooser opens, SHARE_FINISH_TAG lets the
                    // next list load move the 2004 task to state 2.
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.share_subject));
                    intent.putExtra(Intent.EXTRA_TEXT, mContext.getResources().getString(R.string.share_content) + "\n\nhttps://play.google.com/store/apps/details?id=com.valdalor.elfnovel");
                    intent.setType("text/html");
                    startActivity(Intent.createChooser(intent, getResources().getString(com.jeremyliao.liveeventbus.R.string.app_name)));
                    PrefStore.getInstance().putBoolean("SHARE_FINISH_TAG", true);
                } else {
                    // Any other task code in state 1 closes the host activity.
                    getActivity().finish();
                }
            } else if (data.getCompleteStateCode() == 2) {
                if (UsersDataModel.getInstance().isLogin()) {
                    // The dialog is dismissed in onGiftAddFinish, or in onDataFail on failure.
                    mLoadingDialog.show();
                    // Requires initUIView to have created mLoadingDialog; the reply arrives in
                    // onGiftAddFinish.
                    mPresenter.giftAdd(data.getCode(), 0);
                } else {
                    startActivity(new Intent(getActivity(), TLoginActivity.class));
                }
            } else if (data.getCompleteStateCode() == 3) {
            }

        }
    }
}
