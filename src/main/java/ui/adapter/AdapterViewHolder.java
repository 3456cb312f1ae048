package ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import app.purchase.ImageLoader;

public class AdapterViewHolder extends RecyclerView.ViewHolder {
    private SparseArray<View> views = new SparseArray<>();
    protected Context context;
    private int viewType;
    private View itemView;

    public AdapterViewHolder(Context context, int viewType, View itemView) {
        super(itemView);
        this.context = context;
        this.viewType = viewType;
        this.itemView = itemView;
        itemView.setTag(this);
    }

    /**
     * 根据viewId获取控件
     */
    public <V extends View> V getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (V) view;
    }

    /**
     * 给自带的ImageView设置图片
     *
     * @param viewId   控件id
     * @param drawable 图片drawable资源
     */
    public AdapterViewHolder setImageDrawable2(int viewId, Drawable drawable) {
        ImageView view = getView(viewId);
        view.setImageDrawable(drawable);
        return this;
    }

    /**
     * 给自带的ImageView设置图片
     *
     * @param viewId 控件id
     * @param resId  图片资源id
     */
    public AdapterViewHolder setImageDrawableRes(int viewId, int resId) {
        Drawable drawable = ContextCompat.getDrawable(context, resId);
        return setImageDrawable2(viewId, drawable);
    }

    /**
     * 给自带的ImageView设置图片
     *
     * @param viewId 控件id
     * @param resId  图片资源id
     */
    public AdapterViewHolder setImageResource2(int viewId, int resId) {
        ImageView view = getView(viewId);
        view.setImageResource(resId);
        return this;
    }

    public AdapterViewHolder loadImage(int imageId, String url) {
        ImageView view = getView(imageId);
        Glide.with(context).load(url).into(view);
        return this;
    }

    public AdapterViewHolder loadImageWithHolder(int imageId, String url, int emptyId) {
        ImageView view = getView(imageId);
        ImageLoader.load(context, url, emptyId, view);
        return this;
    }

    public AdapterViewHolder loadImageWithPlaceholder(int imageId, String url, int placeholderId) {
        ImageView view = getView(imageId);
        ImageLoader.load(context, url, placeholderId, view);
        return this;
    }

    /**
     * 给自带的TextView设置文字
     *
     * @param textId 文字所在控件的id
     * @param text   文字
     */
    public AdapterViewHolder setText2(int textId, String text) {
        TextView view = getView(textId);
        view.setText(text);
        return this;
    }

    /**
     * 给自带的View设置显示状态
     *
     * @param viewId      控件id
     * @param isVisiblity 状态
     */
    public AdapterViewHolder setVisible(int viewId, boolean isVisiblity) {
        View view = getView(viewId);
        view.setVisibility(isVisiblity ? View.VISIBLE : View.GONE);
        return this;
    }

    public View getItemView() {
        return itemView;
    }

    public int getViewType() {
        return viewType;
    }

    public AdapterViewHolder setOnItemClickListener(View.OnClickListener l) {
        itemView.setOnClickListener(l);
        return this;
    }

}
