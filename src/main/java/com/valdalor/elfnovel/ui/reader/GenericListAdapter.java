/*
 * BaseAdapter over its own list that builds each row through an ItemHolder kept as the row view's
 * tag, so recycled rows reuse their holder and only rebind data.
 */
package com.valdalor.elfnovel.ui.reader;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class GenericListAdapter<T> extends BaseAdapter {

    private List<T> items = new ArrayList<>();

    protected abstract ItemHolder<T> createViewHolder(int viewType);

    /**
     * Copies the given items into the internal list, replacing the old contents; a null list
     * throws at addAll.
     */
    public void refreshItems(List<T> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemHolder<T> holder;
        // Fresh rows create, tag and initialize a holder once; recycled rows recover it from the
        // tag.
        if (convertView == null) {
            holder = createViewHolder(getItemViewType(position));
            convertView = holder.createItemView(parent);
            convertView.setTag(holder);
            holder.initViews();
        } else {
            holder = (ItemHolder<T>) convertView.getTag();
        }
        holder.bindData(getItem(position), position);
        return convertView;
    }

    /**
     * Returns the live list; changes made through it need notifyDataSetChanged before they show.
     */
    public List<T> getItems() {
        return items;
    }
}
