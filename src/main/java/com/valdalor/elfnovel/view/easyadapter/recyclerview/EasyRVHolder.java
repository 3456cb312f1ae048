/*
 * Wraps one row view and looks up its children through getView, which calls findViewById once per
 * id and reuses the result from a SparseArray afterwards; the setters build on that lookup and
 * return the holder so calls can be chained.
 */
package com.valdalor.elfnovel.view.easyadapter.recyclerview;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.valdalor.elfnovel.view.easyadapter.glide.GlideCircleTransform;

/** View holder that finds and caches a row's child views by id. */
public class EasyRVHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();
    private final View itemView;

    public EasyRVHolder(View itemView) {
        super(itemView);
        this.itemView = itemView;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            // The result is stored even when it is null, but a stored null reads back as a miss,
            // so an id absent from the row is searched again on each call.
            views.put(viewId, view);
        }
        // The cast is unchecked, so asking for the wrong view class fails with a
        // ClassCastException where the caller assigns the result.
        return (V) view;
    }

    public View getItemView() {
        return itemView;
    }

    public EasyRVHolder setText(int viewId, String text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    public EasyRVHolder setOnItemViewClickListener(View.OnClickListener listener) {
        itemView.setOnClickListener(listener);
        return this;
    }

    /** Loads the image at url into the view, cropped to a circle, with a placeholder meanwhile. */
    public EasyRVHolder setRoundImageUrl(int viewId, String url, int placeholderId) {
        ImageView view = getView(viewId);
        // Glide is tied to the row's context, so the request follows that context's lifecycle.
        Glide.with(itemView.getContext()).load(url).placeholder(placeholderId)
                .apply(new RequestOptions().transform(new GlideCircleTransform())).into(view);
        return this;
    }
}
