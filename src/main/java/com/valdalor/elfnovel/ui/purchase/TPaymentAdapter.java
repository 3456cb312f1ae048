/*
 * Binds each standard product in a grid row: bid count, price, a gift badge with the gift-to-bid
 * percentage, and a progress overlay for the pending product. The pending id is fixed at
 * construction, so TPayQuickAdapter builds a new adapter whenever it rebinds the grid row. Taps go
 * straight to the given listener with the item's position and product.
 */
package com.valdalor.elfnovel.ui.purchase;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valdalor.elfnovel.R;
import com.valdalor.elfnovel.bean.TProduct;
import com.valdalor.elfnovel.common.OnRvItemClickListener;
import com.valdalor.elfnovel.view.easyadapter.recyclerview.EasyRVAdapter;
import com.valdalor.elfnovel.view.easyadapter.recyclerview.EasyRVHolder;

import java.text.NumberFormat;
import java.util.List;

public class TPaymentAdapter extends EasyRVAdapter<TProduct> {
    private OnRvItemClickListener itemClickListener = null;
    /**
     * Set only by the constructor and compared with each product id ignoring case.
     */
    private String strPendingId=null;
    public TPaymentAdapter(Context context, List<TProduct> mData,String pid, OnRvItemClickListener onRvItemClickListener) {
        super(context, mData, R.layout.item_payment_newuser);
        strPendingId=pid;
        this.itemClickListener=onRvItemClickListener;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onBindData(EasyRVHolder holder, final int position, final TProduct item) {
        // The listener is called with no null check, so one must be supplied; TPayQuickAdapter
        // always passes its MPayClickListener.
        holder.setOnItemViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(holder.getItemView(), position, item);
            }
        });

        TextView gift = holder.getView(R.id.tv_gifticon);
        TextView price = holder.getView(R.id.tv_price);
        TextView giftDes = holder.getView(R.id.tv_gifticon2);

        holder.setText(R.id.tv_product_num, item.getBidCount()+" "+mContext.getResources().getString(R.string.str_bid));
        price.setText(item.getPriceGP());

        // Both badges are shown only when getTotalGifts is positive and are hidden otherwise.
        if(item.getTotalGifts()>0){
            String txtGift = mContext.getResources().getString(R.string.str_getgift);
            gift.setText(String.format(txtGift,item.getTotalGifts()));
            //线卷的自涨率
            float sp=(float)item.getTotalGifts()/(float)item.getBidCount();

            // Example: 50 gifts on 200 bids gives 0.25, formatted with no decimal places as
            // "+25%".
            NumberFormat numberFormat = NumberFormat.getPercentInstance();
            numberFormat.setMaximumFractionDigits(0);
            String result = numberFormat.format(sp);
            giftDes.setText("+"+result);
            giftDes.setVisibility(View.VISIBLE);
        }else{
            gift.setVisibility(View.GONE);
            giftDes.setVisibility(View.GONE);
        }

        // With a null pending id the overlay keeps whatever visibility its layout or its last bind
        // left.
        RelativeLayout rlPending = holder.getView(R.id.rl_progress);
        if (strPendingId != null) {
            if (strPendingId.equalsIgnoreCase(item.getId())) {
                rlPending.setVisibility(View.VISIBLE);
            } else {
                rlPending.setVisibility(View.GONE);
            }
        }
    }


}
