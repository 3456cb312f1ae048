package com.valdalor.elfnovel.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.valdalor.elfnovel.R;

import java.util.List;
import java.util.Map;

import app.purchase.ImageLoader;
import app.util.StringDecoder;
import common.ItemClickListener;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;
import ui.adapter.AdapterViewHolder;
import ui.adapter.BaseListAdapter;

/** Pages of a store banner module: one rounded banner image each, a tap handed to the listener. */
public class BannerAdapter extends BaseListAdapter<Map<String, Object>> {
    private final ItemClickListener<Map<String, Object>> listener;

    public BannerAdapter(Context context, List<Map<String, Object>> data, ItemClickListener<Map<String, Object>> listener) {
        super(context, data, R.layout.item_home_banner_single);
        this.listener = listener;
    }

    @Override
    protected void onBindItem(AdapterViewHolder holder, int position, Map<String, Object> item) {
        String cover = (String) item.get(StringDecoder.decode("", ""));
        ImageView imageView = (ImageView) holder.getItemView();
        ImageLoader.loadRounded(context, cover, 2131231187, 8, RoundedCornersTransformation.CornerType.ALL, imageView);
        holder.setOnItemClickListener(v -> listener.onItemClick(v, position, item));
    }
}
