/*
 * Holds one row view and caches each child found by id, so repeated lookups skip findViewById.
 */
package com.valdalor.elfnovel.view.easyadapter.abslistview;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

/** Row holder for EasyLVAdapter: finds and caches a row's child views by id. */
public class EasyLVHolder {
    private final SparseArray<View> views = new SparseArray<>();
    private final View convertView;

    public EasyLVHolder(View convertView) {
        this.convertView = convertView;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        View view = views.get(viewId);
        // A missing id is searched again on every call, because the stored null reads back as a
        // miss.
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (V) view;
    }

    public EasyLVHolder setText(int viewId, String text) {
        // Throws if the id is not found or is not a TextView.
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }
}
