/*
 * Shows each TCategoryBean as a titled icon cell in item_category and forwards taps to the
 * ItemClickListener given at construction, passing the row view, its position and the category.
 */
package app.ui.adapter;

import com.valdalor.elfnovel.R;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.valdalor.elfnovel.bean.TCategoryBean;

import java.util.List;

import app.purchase.ImageLoader;

import common.ItemClickListener;

import ui.adapter.AdapterViewHolder;
import ui.adapter.BaseListAdapter;

public class CategoryAdapter extends BaseListAdapter<TCategoryBean> {

    private ItemClickListener listener;

    public CategoryAdapter(Context context, List<TCategoryBean> data, ItemClickListener listener) {
        super(context, data, R.layout.item_category);
        this.listener = listener;
    }

    @Override
    protected void onBindItem(AdapterViewHolder holder, int position, TCategoryBean category) {
        //分类名称
        holder.setText2(R.id.tv_title, category.getTitle());

        //分类图标
        ImageView imageView = (ImageView) holder.getView(R.id.iv_cover_3);
        // The white background is set before the image request, so the placeholder or any
        // transparent parts of the icon sit on white.
        imageView.setBackgroundColor(Color.WHITE);
        ImageLoader.loadImage(context, category.getIcon(), R.drawable.img_genres_m_xh_default,imageView);

        holder.setOnItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // listener is used without a check, so the constructor must receive a non-null
                // one.
                listener.onItemClick(holder.getItemView(), position, category);
            }
        });
    }
}
