package com.valdalor.elfnovel.ui.reader;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.util.StringDecoder;

public abstract class DelegateAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = StringDecoder.decode("", "");
    protected final List<T> items = new ArrayList<>();
    protected OnItemClickListener itemClickListener;

    public void setItems(List<T> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        ItemHolder<T> delegate = createDelegate(viewType);
        View itemView = delegate.createItemView(parent);
        return new ItemViewHolder<>(itemView, delegate);
    }

    protected abstract ItemHolder<T> createDelegate(int viewType);

    protected void onItemLongPress(View view, int position) {

    };

    protected void onItemBound(View view, int position) {

    };

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (!(holder instanceof ItemViewHolder)) {
            throw new IllegalArgumentException(StringDecoder.decode("", ""));
        }

        ItemHolder<T> delegate = ((ItemViewHolder<T>) holder).itemHolder;
        delegate.bindData(getItem(position), position);

        holder.itemView.setOnClickListener(view -> onItemClick(position,delegate,view));
        holder.itemView.setOnLongClickListener(view -> handleLongClick(position, view));
    }

    public T getItem(int position) {
        return items.get(position);
    }

    private boolean handleLongClick(int position, View view) {
        onItemLongPress(view, position);
        return false;
    }

    private void onItemClick(int position, ItemHolder<T> delegate, View view){
        if (itemClickListener != null) {
            itemClickListener.onItemClick(view, position);
        }
        delegate.reset();
        onItemBound(view,position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
