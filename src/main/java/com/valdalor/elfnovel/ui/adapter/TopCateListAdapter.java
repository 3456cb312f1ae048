/*
 * Binds category rows. Each row shows the title text and a cover image that CoverManager.display
 * loads from the icon, with default_thumbnail passed alongside. A tap on the row reports the row
 * view, its position and the category to the listener given at construction.
 */
package com.valdalor.elfnovel.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.valdalor.elfnovel.R;
import com.valdalor.elfnovel.bean.TCategoryBean;
import com.valdalor.elfnovel.common.OnRvItemClickListener;
import com.valdalor.elfnovel.model.CoverManager;
import com.valdalor.elfnovel.view.easyadapter.recyclerview.EasyRVAdapter;
import com.valdalor.elfnovel.view.easyadapter.recyclerview.EasyRVHolder;

import java.util.List;

public class TopCateListAdapter extends EasyRVAdapter<TCategoryBean> {


    private OnRvItemClickListener itemClickListener;

    public TopCateListAdapter(Context context, List<TCategoryBean> dataList, OnRvItemClickListener itemClickListener) {
        super(context, dataList, R.layout.classification_cato_item);
        this.itemClickListener = itemClickListener;
    }

    @Override
    protected void onBindData(EasyRVHolder holder, int position, final TCategoryBean item) {
        holder.setText(R.id.cato_title, item.getTitle());
        ImageView coverImage = (ImageView) holder.getView(R.id.cato_cover);
        // Sets a white background colour on the image view itself, behind whatever drawable
        // CoverManager puts into it.
        coverImage.setBackgroundColor(Color.WHITE);
        CoverManager.display(mContext, item.getIcon(), R.drawable.default_thumbnail, coverImage);

        // itemView 的点击事件
        holder.setOnItemViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position and item captured at this bind; the listener must be non-null.
                itemClickListener.onItemClick(holder.getItemView(),position, item);
            }
        });

    }

}
