/*
 * A base row that inflates the layout from getItemLayoutId and keeps the view and its context for
 * findById and getContext. createItemView must run before either of them, and onClick does nothing
 * unless it is overridden.
 */
package com.valdalor.elfnovel.ui.reader;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** Row of a TBaseListAdapter: inflates its layout and finds its views in it. */
public abstract class ViewHolderImpl<T> implements IViewHolder<T> {
    private View view;
    private Context context;

    protected abstract int getItemLayoutId();

    @Override
    public View createItemView(ViewGroup container) {
        // Passing false attaches nothing now, because the RecyclerView adds the row itself, but
        // the parent's layout params still apply.
        view = LayoutInflater.from(container.getContext()).inflate(getItemLayoutId(), container, false);
        context = container.getContext();
        return view;
    }

    @SuppressWarnings("unchecked")
    protected <V extends View> V findById(int id) {
        return (V) view.findViewById(id);
    }

    protected Context getContext() {
        return context;
    }

    @Override
    public void onClick() {
    }
}
