/*
 * Shows search keyword tags, marking the first three positions with hot, new and end badges and
 * hiding the badge on every other row. Each tap passes the row view, its position and the tag
 * string to the listener.
 */
package com.valdalor.elfnovel.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.valdalor.elfnovel.R;
import com.valdalor.elfnovel.common.OnRvItemClickListener;
import com.valdalor.elfnovel.view.easyadapter.recyclerview.EasyRVAdapter;
import com.valdalor.elfnovel.view.easyadapter.recyclerview.EasyRVHolder;

import java.util.List;

public class TSearchTagAdapter extends EasyRVAdapter<String> {
    private OnRvItemClickListener itemClickListener;

    public TSearchTagAdapter(Context context, List<String> list,  OnRvItemClickListener listener) {
        super(context, list, R.layout.item_searh_tag);
        itemClickListener=listener;
    }

    @Override
    protected void onBindData(EasyRVHolder holder, final int position, final String ele) {
        holder.setText(R.id.keywordTV, ele);

        // only the first three tags get a badge
        ImageView iv = (ImageView) holder.getView(R.id.searchTagIV);
        // The badge is made visible first because a reused row may come from position 3 or later,
        // where it was hidden.
        iv.setVisibility(View.VISIBLE);
        // Badges follow position rather than the tag text, so reordering the list moves them to
        // whichever tags land in the first three slots.
        switch (position) {
            case 0:
                iv.setImageDrawable(mContext.getResources().getDrawable(R.drawable.tag_hot));
                break;
            case 1:
                iv.setImageDrawable(mContext.getResources().getDrawable(R.drawable.tag_new));
                break;
            case 2:
                iv.setImageDrawable(mContext.getResources().getDrawable(R.drawable.tag_end));
                break;
            default:
                iv.setVisibility(View.GONE);
                break;
        }

        holder.setOnItemViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(holder.getItemView(),position, ele);
            }
        });
    }
}
