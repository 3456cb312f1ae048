/*
 * Subclasses pick a presenter type and an item type. onCreateView calls inject with the
 * AppDependencies graph before onViewCreated binds mRecyclerView and calls attachView, which
 * attaches the presenter when it is a CommonContract$BasePresenter. After binding, subclasses call
 * initAdapter to build the adapter reflectively and wire item clicks, load-more, error retry and
 * pull-to-refresh. Neither onRefresh nor onLoadMore issues a request here: onRefresh resets start
 * to 1, and both pause loading when offline. loaddingError and showContent switch the recycler
 * between the error view and the list.
 */
package com.valdalor.elfnovel.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.valdalor.elfnovel.BookApplication;
import com.valdalor.elfnovel.R;
import com.valdalor.elfnovel.network.contract.CommonContract$BasePresenter;
import com.valdalor.elfnovel.view.recyclerview.EasyRecyclerView;
import com.valdalor.elfnovel.view.recyclerview.adapter.RecyclerArrayAdapter;

import java.lang.reflect.Constructor;

import app.di.AppDependencies;
import app.listener.LoadableView;
import app.util.AppContext;

/**
 * List fragment base: one presenter (T1) and a paged RecyclerArrayAdapter of T2 in an
 * EasyRecyclerView, with pull-to-refresh and load-more; start is the next page to request.
 */
public abstract class TBaseRVFragment<T1, T2> extends TBaseFragment implements LoadableView, RecyclerArrayAdapter.OnItemClickListener {

    protected EasyRecyclerView mRecyclerView;
    protected RecyclerArrayAdapter<T2> mAdapter;
    protected T1 mPresenter;
    protected int start = 1;

    /**
     * Hook for the screens injected through the AppDependencies graph.
     */
    protected void inject(AppDependencies appDependencies) {
    }

    /**
     * Attaches an older-layer presenter (filled by the HomeComponent graph) to this list screen.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void attachView() {
        // instanceof is false for null, so a screen without a presenter skips attaching.
        if (mPresenter instanceof CommonContract$BasePresenter) {
            ((CommonContract$BasePresenter<Object>) mPresenter).attach(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Runs after inflation but before onViewCreated calls attachView, so a presenter injected
        // here is already set when attachView checks it.
        inject(BookApplication.getInstance().getAppDependencies());
        return view;
    }

    /**
     * Call only after views are bound. While mRecyclerView is null, the refresh listener, layout
     * manager, divider and adapter are all left unset.
     */
    @SuppressWarnings("unchecked")
    protected void initAdapter(Class<? extends RecyclerArrayAdapter<T2>> clazz, boolean isLoadable, boolean isLoadMore, boolean isGridView) {
        // createInstance returns null when the class has no (Context) constructor or construction
        // throws. In that case none of the adapter listeners below are registered.
        mAdapter = (RecyclerArrayAdapter<T2>) createInstance(clazz);
        if (mAdapter != null) {
            mAdapter.setOnItemClickListener(this);
            // The error footer's click calls resumeMore, which retries the load that was paused.
            mAdapter.setError(R.layout.view_error).setOnClickListener(v -> mAdapter.resumeMore());
            if (isLoadMore) {
                mAdapter.setMore(R.layout.view_more, this);
            }
            mAdapter.setNoMore(R.layout.view_nodata);
            if (isLoadable && mRecyclerView != null) {
                // Pull-to-refresh needs both isLoadable and a bound recycler.
                mRecyclerView.setRefreshListener(this);
            }
        }
        if (mRecyclerView != null) {
            if (isGridView) {
                // Grid screens use three columns per row.
                mRecyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
            } else {
                mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
            }
            mRecyclerView.setDivider(ContextCompat.getColor(mContext, R.color.divider_color), 1, 0, 0);
            mRecyclerView.setAdapterWithProgress(mAdapter);
        }
    }

    private Object createInstance(Class<?> clazz) {
        try {
            // Only a constructor taking a single Context is looked up. setAccessible lets private
            // or package-private adapter constructors be used too.
            Constructor<?> cons = clazz.getDeclaredConstructor(Context.class);
            cons.setAccessible(true);
            return cons.newInstance(mContext);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public void onRefresh() {
        // Resets paging so the next request starts again from the first page.
        start = 1;
        if (!AppContext.isNetworkAvailable(mContext)) {
            // When offline the load is paused; the error footer's resumeMore restarts it.
            mAdapter.pauseMore();
        }
    }

    @Override
    public void onLoadMore() {
        // start is not advanced here; moving to the next page is left to the caller.
        if (!AppContext.isNetworkAvailable(mContext)) {
            mAdapter.pauseMore();
        }
    }

    /**
     * Called by the error view's retry; reloads the first page.
     */
    protected void clickRetry() {
        // Shows the progress view first, then resets to page 1.
        mRecyclerView.showProgress();
        onRefresh();
    }

    protected void loaddingError() {
        mAdapter.pauseMore();
        mRecyclerView.setRefreshing(false);
        // The full error view appears only when the list is empty. Items already loaded stay
        // visible, with loading paused and the refresh spinner stopped.
        if (mAdapter.getCount() == 0) {
            mRecyclerView.showError();
        }
    }

    protected void showContent() {
        mRecyclerView.showRecycler();
    }

    protected void visible(View view) {
        view.setVisibility(View.VISIBLE);
    }

    protected boolean isVisible(View view) {
        return view.getVisibility() == View.VISIBLE;
    }
}
