/*
 * Lists payment methods, each with a name, a remote icon and an optional tip line. Two counts
 * drive the tip: mMore applies to every method except the one whose id is "GP" (compared ignoring
 * case), which shows mOrgData instead. Taps are passed to the listener with the row's position and
 * item.
 */
package com.valdalor.elfnovel.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.valdalor.elfnovel.R;
import com.valdalor.elfnovel.bean.TPopVO;
import com.valdalor.elfnovel.common.OnRvItemClickListener;
import com.valdalor.elfnovel.view.easyadapter.recyclerview.EasyRVAdapter;
import com.valdalor.elfnovel.view.easyadapter.recyclerview.EasyRVHolder;

import java.util.List;

public class PayListAdapter extends EasyRVAdapter<TPopVO.OtherItem> {
    private OnRvItemClickListener itemClickListener;
    /**
     * Tip count for all methods other than GP; set by the constructor or updateData.
     */
    private int mMore = 0;
    private int mOrgData = 0;

    public PayListAdapter(Context mContext, List<TPopVO.OtherItem> mList, int moreData, int OrgData, OnRvItemClickListener listener) {
        super(mContext, mList, R.layout.item_pay_type);
        this.itemClickListener = listener;
        this.mMore  = moreData;
        this.mOrgData = OrgData;
    }

    /**
     * Only stores the new counts; rows already on screen keep their old tips until they are bound
     * again, so the caller has to refresh the list.
     */
    public void updateData(int moreData, int OrgData) {
        this.mMore  = moreData;
        this.mOrgData = OrgData;

    }

    @Override
    protected void onBindData(EasyRVHolder holder, int position, TPopVO.OtherItem item) {
        // The listener is reattached on each bind so it reports this row's current position and
        // item.
        holder.setOnItemViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(holder.getItemView(), position, item);
            }
        });
        TextView tvTypeName = (TextView) holder.getView(R.id.tvPayName);
        TextView tvPayTips = (TextView) holder.getView(R.id.tvPayTips);
        ImageView ivWayLeft = (ImageView) holder.getView(R.id.ivWayLeft);
        tvTypeName.setText(item.getName());

        display(mContext, item.iconUrl, ivWayLeft);
        int realMore = mMore;
        // The item id must be non-null here, since equalsIgnoreCase is called on it.
        if (item.getID().equalsIgnoreCase("GP")) {
            realMore = mOrgData;
        }
        // A count above zero shows the formatted tip; for example, mMore of 10 on a non-GP row
        // fills str_pay_type_tip with 10, while 0 or below hides the tip.
        if (realMore > 0) {
            tvPayTips.setVisibility(View.VISIBLE);
            tvPayTips.setText(String.format(mContext.getResources().getString(R.string.str_pay_type_tip), realMore));
        } else {
            tvPayTips.setVisibility(View.GONE);
        }
    }

    /**
     * Loads the icon with Glide using a 300 ms cross-fade and no placeholder, so the image view
     * stays as it was until the image arrives.
     */
    public static void display(Context context, String url, ImageView imageView) {
        DrawableCrossFadeFactory factory =
                new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build();
        Glide.with(context).load(url).transition(DrawableTransitionOptions.with(factory)).into(imageView);
    }
}
