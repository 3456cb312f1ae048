/*
 * Subclasses supply a layout id. onCreateView inflates it and caches the host activity as both
 * activity and mContext. onViewCreated binds views with ButterKnife, then runs the hooks.
 * onDestroyView unbinds once and drops the binder.
 */
package com.valdalor.elfnovel.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.valdalor.elfnovel.BookApplication;
import com.valdalor.elfnovel.component.AppComponent;

/**
 * Base of the fragments injected through the AppComponent graph: inflates the layout, binds the
 * views, then runs linkComponent, attachView, initBaseData and initUIView in that order.
 */
public abstract class TBaseFragment extends Fragment {

    protected View parentView;
    protected FragmentActivity activity;
    protected Context mContext;
    private Unbinder unbinder;

    public abstract int getLayoutResId();

    protected void linkComponent(AppComponent appComponent) {
    }

    public void attachView() {
    }

    public abstract void initBaseData();

    public abstract void initUIView();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        parentView = inflater.inflate(getLayoutResId(), container, false);
        activity = getActivity();
        mContext = activity;
        return parentView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding happens before the hooks, so initBaseData and initUIView see bound view fields
        // rather than null.
        unbinder = ButterKnife.bind(this, view);
        // A subclass that injects in linkComponent has its fields set before attachView runs.
        linkComponent(BookApplication.getInstance().getAppComponent());
        attachView();
        initBaseData();
        initUIView();
    }

    public FragmentActivity getFragmentActivity() {
        return activity;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the binder after unbinding means a repeated onDestroyView does not unbind
        // twice, which the binding rejects with an IllegalStateException.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
