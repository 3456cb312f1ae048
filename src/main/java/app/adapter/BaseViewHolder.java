/*
 * Base RecyclerView holder that either wraps a ready item view or inflates one from a layout
 * resource, then caches child-view lookups by id so repeated binds avoid searching the view tree
 * again. The chainable helpers for images, text and visibility all resolve their targets through
 * findView. Subclasses bind a row by overriding setData, which does nothing here.
 */
package app.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

import app.purchase.ImageLoader;

public abstract class BaseViewHolder<M> extends RecyclerView.ViewHolder {

    // 缓存findView
    private SparseArray<View> views = new SparseArray<>();

    protected BaseViewHolder<M> holder = this;

    protected Context context;

    private View itemRoot;

    private int layoutRes;

    /**
     * Called only from the inflating constructor, after itemRoot and context are set; the
     * constructor that takes a ready view never calls it.
     */
    protected void onItemViewCreated(View itemRoot) {

    }

    public BaseViewHolder(View itemRoot) {
        super(itemRoot);
        this.itemRoot = itemRoot;
        context = itemRoot.getContext();
    }

    public BaseViewHolder(ViewGroup parent, @LayoutRes int layoutRes) {
        // Inflates with attachToRoot false so RecyclerView adds the view itself, while the parent
        // still supplies the layout params declared in the XML.
        super(LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false));
        this.itemRoot = itemView;
        this.layoutRes = layoutRes;
        context = itemRoot.getContext();
        onItemViewCreated(itemRoot);
    }

    /**
     * The cast is unchecked, so a V that differs from the real view class fails with
     * ClassCastException at the caller. A missing id caches null, so that id is searched again on
     * the next call.
     */
    public <V extends View> V findView(@IdRes int id) {
        V v = (V) views.get(id);
        if (v == null) {
            v = (V) itemRoot.findViewById(id);
            views.put(id, v);
        }
        return v;
    }

    /**
     * Returns the holder so calls chain, e.g. loadImageAt(...).setText3(...).setVisible(...).
     */
    public BaseViewHolder loadImageAt(@IdRes int id, String imagePath, int viewWidth) {
        ImageView ivImage = findView(id);
        ImageLoader.loadWithCrossFade(context, imagePath, viewWidth, ivImage);
        return this;
    }

    public BaseViewHolder loadImage(@IdRes int id, String imagePath, int viewWidth) {
        ImageView ivImage = findView(id);
        ImageLoader.loadImage(context, imagePath, viewWidth, ivImage);
        return this;
    }

    public BaseViewHolder loadImageFit(@IdRes int id, String imagePath, int viewWidth) {
        ImageView ivImage = findView(id);
        ImageLoader.loadImage(context, imagePath, viewWidth, ivImage);
        return this;
    }

    public BaseViewHolder setText3(@IdRes int id, String text) {
        TextView tv = findView(id);
        tv.setText(text);
        return this;
    }

    public BaseViewHolder setVisible(@IdRes int id, boolean visible) {
        View tv = findView(id);
        // GONE rather than INVISIBLE, so a hidden view takes no layout space.
        tv.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * 绑定数据
     *
     * @param position item位置
     */
    public void setData(M m, int position) {
    }

    public View getItemRoot() {
        return itemRoot;
    }

    /**
     * Falls back to itemView's context only if context is unset; both constructors already set it.
     */
    protected Context getContext() {
        if (context == null) {
            context = itemView.getContext();
        }
        return context;
    }

}
