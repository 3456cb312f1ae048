/*
 * Lists TBatchConfigBean items in TBatchStyleHolder rows and marks one position as checked,
 * starting with the first. A click moves the mark and redraws every row. clearState resets the
 * mark to position 0 without redrawing.
 */
package com.valdalor.elfnovel.ui.reader;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valdalor.elfnovel.bean.bookOrder.TBatchConfigBean;

public class BatchStyleAdapterT extends TBaseListAdapter<TBatchConfigBean> {
    private int currentChecked=0;

    public BatchStyleAdapterT() {
    }

    @Override
    protected IViewHolder<TBatchConfigBean> createViewHolder(int viewType) {
        return new TBatchStyleHolder();
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder,position);
        // The cast requires every row to be a BaseViewHolder that wraps a TBatchStyleHolder, which
        // createViewHolder provides.
        TBatchStyleHolder pageStyleHolder = (TBatchStyleHolder) ((BaseViewHolder)holder).holder;
        if (currentChecked == position) {
            pageStyleHolder.setChecked();
        }
    }

    @Override
    protected void onItemClick(View view, int pos) {
        super.onItemClick(view, pos);
        currentChecked = pos;
        notifyDataSetChanged();
    }

    public void clearState(){
        currentChecked=0;
    }
}
