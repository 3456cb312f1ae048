/*
 * Adapts a list of items to a RecyclerView by handing each row to an IViewHolder that the subclass
 * creates. onCreateViewHolder asks for one per view type, lets it build the row view, and wraps
 * both in a BaseViewHolder. onBindViewHolder takes it back out, wires the row's tap and passes it
 * the item. refreshItems replaces the whole list and redraws every row. A tap reaches the
 * adapter's listener first, then the row's own onClick.
 */
package com.valdalor.elfnovel.ui.reader;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/** RecyclerView adapter whose rows are IViewHolder items; reports taps to one listener. */
public abstract class TBaseListAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public interface OnItemClickListener {
        void onItemClick(View view, int pos);
    }

    /**
     * The adapter owns this list, and refreshItems copies into it, so later changes to the
     * caller's list are not seen here.
     */
    protected final List<T> mList = new ArrayList<>();
    private OnItemClickListener mClickListener;

    protected abstract IViewHolder<T> createViewHolder(int viewType);

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        IViewHolder<T> viewHolder = createViewHolder(viewType);
        View view = viewHolder.createItemView(parent);
        return new BaseViewHolder<>(view, viewHolder);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns BaseViewHolder instances.
        IViewHolder<T> viewHolder = ((BaseViewHolder<T>) holder).holder;
        holder.itemView.setOnClickListener(v -> {
            // The position is read when the tap happens, not when the row was bound, so a row that
            // has moved since binding reports where it is now. NO_POSITION, as during a removal,
            // drops the tap.
            int pos = holder.getAdapterPosition();
            if (pos != RecyclerView.NO_POSITION) {
                onItemClick(v, pos);
                viewHolder.onClick();
            }
        });
        viewHolder.onBind(getItem(position), position);
    }

    protected void onItemClick(View view, int pos) {
        if (mClickListener != null) {
            mClickListener.onItemClick(view, pos);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mClickListener = listener;
    }

    /**
     * A null list throws from addAll after the old items have already been cleared.
     */
    public void refreshItems(List<T> list) {
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        return mList.get(position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
