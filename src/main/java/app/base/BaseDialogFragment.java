/*
 * Base dialog fragment that inflates the layout named by getLayoutResId and keeps the host
 * activity, context and inflater in fields. Once the view exists it binds ButterKnife views, sets
 * up dependencies from the application, then runs initViews, initListeners and initData in that
 * order. A lazily created LoadingDialog is shown and hidden through DialogUtils.
 */
package app.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.valdalor.elfnovel.BookApplication;
import com.valdalor.elfnovel.view.dialog.LoadingDialog;

import app.util.DialogUtils;
import app.di.AppDependencies;

public abstract class BaseDialogFragment extends DialogFragment {

    protected View rootView;

    protected FragmentActivity hostActivity;

    protected LayoutInflater layoutInflater;

    protected Context context;

    private LoadingDialog loadingDialog;

    protected void showLoading() {
        if (loadingDialog == null) {
            // Created on first use with the current host activity and reused afterwards.
            loadingDialog = new LoadingDialog(hostActivity);
        }
        DialogUtils.show(loadingDialog);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // onCreateView sets this field again from getActivity, so the deprecated hook is not the
        // only source.
        hostActivity = (FragmentActivity) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutResId(), container, false);
        hostActivity = getHostActivity();
        context = hostActivity;
        layoutInflater = inflater;
        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment keeps no reference to an activity it has left.
        hostActivity = null;
    }

    @LayoutRes
    public abstract int getLayoutResId();

    public FragmentActivity getHostActivity() {
        return super.getActivity();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: views are bound and dependencies set up before the init hooks run, so
        // those hooks can use them.
        ButterKnife.bind(this, view);
        setupComponent(BookApplication.getInstance().getAppDependencies());
        initViews();
        initListeners();
        initData();
    }

    /**
     * 初始化配置信息
     *
     * @param appComponent 配置
     */
    protected abstract void setupComponent(AppDependencies appComponent);

    public void initViews() {
    }

    public abstract void initData();


    public void initListeners() {
    }

    protected void hideLoading() {
        // Passes loadingDialog even if showLoading never ran, in which case it is still null.
        DialogUtils.hide(loadingDialog);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
