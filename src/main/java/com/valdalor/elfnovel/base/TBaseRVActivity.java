/*
 * Base activity for paged lists in an EasyRecyclerView. A subclass calls initAdapter with its
 * adapter class during or after initViews, which creates the adapter reflectively. It then wires
 * the error, load-more and no-more footers and the pull-to-refresh listener, and picks a list or a
 * three-column grid layout. mPage and pageSize hold the paging state, and a refresh resets it to
 * the first page.
 */
package com.valdalor.elfnovel.base;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.valdalor.elfnovel.R;
import com.valdalor.elfnovel.view.recyclerview.EasyRecyclerView;
import com.valdalor.elfnovel.view.recyclerview.adapter.RecyclerArrayAdapter;

import java.lang.reflect.Constructor;

import app.util.AppContext;

import app.adapter.Callback;

import app.listener.LoadableView;

public abstract class TBaseRVActivity<T> extends CommonActivity implements Callback, LoadableView, RecyclerArrayAdapter.OnItemClickListener {

    @BindView(R.id.recycler)
    protected EasyRecyclerView mRecyclerView;

    protected RecyclerArrayAdapter<T> mAdapter;

    protected int mPage = 1;
    protected int pageSize = 20;

    /**
     * Calls the class's constructor that takes a single Context, passing mContext, so it needs
     * mContext from onCreate. Any exception, such as a missing constructor, leaves the result
     * null.
     */
    public Object createInstance(Class<?> klazz) {
        Object result = null;
        try {
            Constructor<?> cons = klazz.getDeclaredConstructor(Context.class);
            cons.setAccessible(true);
            result = cons.newInstance(mContext);
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * Stops further load-more attempts and the refresh spinner, then shows a network-failure tip
     * unless mContext is unset; a failure of the tip is only printed.
     */
    protected void showLoadMoreError() {
        mAdapter.pauseMore();
        mRecyclerView.setRefreshing(false);
        if (null == mContext) {
            return;
        }

        try {
            mRecyclerView.showTipViewAndDelayClose(getString(R.string.oh_network_failed));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Resets paging to page 1; when the device is offline, load-more is paused so the footer stops
     * triggering.
     */
    @Override
    public void onRefresh() {
        mPage = 1;

        if (!AppContext.isNetworkAvailable(getApplicationContext())) {
            mAdapter.pauseMore();
        }
    }

    @Override
    public void onTriggered() {

        if (!AppContext.isNetworkAvailable(getApplicationContext())) {
            mAdapter.pauseMore();
        }
    }

    protected void initAdapter(
            Class<? extends RecyclerArrayAdapter<T>> clzz,
            boolean isLoadable, boolean isLoadMore, boolean isGridView
        ) {
        mAdapter = (RecyclerArrayAdapter<T> ) createInstance(clzz);

        setupRecyclerView(isLoadable, isLoadMore, isGridView);
    }

    /**
     * With a null adapter only the layout manager, divider and adapter call are applied. Tapping
     * the error footer resumes loading more. The no-more footer is always set, while the load-more
     * footer and refresh listener depend on the flags.
     */
    protected void setupRecyclerView(boolean isLoadable, boolean isLoadMore, boolean isGridView){

        if (null != mAdapter) {

            mAdapter.setOnItemClickListener(this);

            mAdapter.setError(R.layout.view_error).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mAdapter.resumeMore();
                }
            });

            if (isLoadMore) {
                mAdapter.setMore(R.layout.view_more, this);
            }

            mAdapter.setNoMore(R.layout.view_nodata);


            if (isLoadable) {
                if( null != mRecyclerView) {
                    mRecyclerView.setRefreshListener(this);
                }
            }
        }

        if( null != mRecyclerView) {
            if (isGridView) {
                mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
            } else {
                mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            }
            mRecyclerView.setDivider(ContextCompat.getColor(this, R.color.divider_color), 1, 0, 0);
            mRecyclerView.setAdapterWithProgress(mAdapter);
        }
    }
}
