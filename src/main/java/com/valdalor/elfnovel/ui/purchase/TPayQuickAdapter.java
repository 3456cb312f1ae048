/*
 * Binds the purchase screen's rows by view type: type 2 hosts a nested two-column grid backed by
 * TPaymentAdapter, types 1 and 3 each show one recommended product, and type 4 shows an error row.
 * Every tap, including taps inside the nested grid routed through MPayClickListener, reaches the
 * one listener given to the constructor. The pending product id is shared state: setPendingState
 * stores it and rebinds all rows, and each grid row hands it to a fresh TPaymentAdapter.
 */
package com.valdalor.elfnovel.ui.purchase;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valdalor.elfnovel.R;
import com.valdalor.elfnovel.bean.TProduct;
import com.valdalor.elfnovel.bean.TRecProduct;
import com.valdalor.elfnovel.common.OnRvItemClickListener;
import cn.iwgang.countdownview.CountdownView;
import com.valdalor.elfnovel.view.recyclerview.madapter.BaseMultiItemQuickAdapter;
import com.valdalor.elfnovel.view.recyclerview.madapter.BaseViewHolder;

import java.text.NumberFormat;
import java.util.List;

public class TPayQuickAdapter extends BaseMultiItemQuickAdapter<IPayMultiItem, BaseViewHolder> {
    /**
     * Id of the product whose purchase is in progress, compared with product ids ignoring case;
     * while it is null, binding leaves each row's progress overlay as it is.
     */
    private String strPendingId=null;
    private OnRvItemClickListener itemClickListener = null;
    public TPayQuickAdapter(Context context, List<IPayMultiItem> data, OnRvItemClickListener onRvItemClickListener) {
        super(data);
        this.itemClickListener = onRvItemClickListener;

        // These type numbers must match the values set on the row models with setItemType, because
        // convert casts the model by the same numbers.
        addItemType(2, R.layout.item_pay_c2);
        addItemType(1, R.layout.item_pay_c1);
        addItemType(3, R.layout.item_pay_c1_b);
        addItemType(4, R.layout.item_pay_error);
    }

    /**
     * Rebinds every row so the progress overlay moves to the product with this id.
     */
    public void setPendingState(String pid){
        strPendingId=pid;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, IPayMultiItem item) {
        // Types 1 and 3 assume an IPayRecommendItem and type 4 a TPayErrorItem, so any other model
        // carrying those types fails the cast; unknown types bind nothing.
        switch (helper.getItemViewType()) {
            case 2:
                itemPayC2(helper, item,2);
                break;
            case 1:
                itemPayC1(helper, (IPayRecommendItem) item);
                break;
            case 3:
                itemPayC1_B(helper, (IPayRecommendItem) item);
                break;
            case 4:
                itemPayError(helper,(TPayErrorItem) item);
                break;
        }
    }


    /**
     * Binds a recommended product that can carry a time limit: besides bid count and price it
     * shows coupon badges and a countdown, and once the countdown ends the tappable area is
     * disabled.
     */
    private void itemPayC1_B(BaseViewHolder holder, final IPayRecommendItem cItem){
        final TRecProduct item = cItem.getProductValue();
        TextView gift = holder.getView(R.id.tv_gifticon);
        TextView price = holder.getView(R.id.tv_price);
        TextView giftDes = holder.getView(R.id.tv_gifttext);

        RelativeLayout rlCmmd = holder.getView(R.id.rl_cmmd);
        CountdownView countDownView = holder.getView(R.id.countDown);

        holder.setText(R.id.tv_product_num, item.getBidCount()+" "+mContext.getResources().getString(R.string.str_bid));
        price.setText(item.getPriceGP());

        // Each badge is filled from a format string when its count is positive and hidden
        // otherwise, e.g. a coupon count of 0 removes the gift badge.
        if(item.getCouponCount()>0){
            String txtGift = mContext.getResources().getString(R.string.str_getgift);
            gift.setText(String.format(txtGift,item.getCouponCount()));
        }else{
            gift.setVisibility(View.GONE);
        }

        if(item.getMoreCouponCount()>0){
            String txtSave=mContext.getResources().getString(R.string.str_savegift);
            giftDes.setText(String.format(txtSave,item.getMoreCouponCount()));
        }else{
            giftDes.setVisibility(View.GONE);
        }

        countDownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
            @Override
            public void onEnd(CountdownView cv) {
                rlCmmd.setEnabled(false);
            }
        });

        // Shows the progress overlay only on the row whose product id matches the pending id.
        RelativeLayout rlPending = holder.getView(R.id.rl_progress);
        if (strPendingId != null) {
            if (strPendingId.equalsIgnoreCase(cItem.getProductValue().getId())) {
                rlPending.setVisibility(View.VISIBLE);
            } else {
                rlPending.setVisibility(View.GONE);
            }
        }

        // A positive value starts the countdown and shows it; zero or less hides it. Any throwable
        // from reading the value or starting the view is printed and binding goes on.
        try {
            long countSecond = item.getCountDownSeconds();
            if (countSecond > 0) {
                countDownView.start(countSecond);
                countDownView.setVisibility(View.VISIBLE);
            } else {
                countDownView.setVisibility(View.GONE);
            }

        }catch(Throwable e){
            e.printStackTrace();
        }
        // Recommended rows report position 0 and pass the TRecProduct itself.
        rlCmmd.setOnClickListener(v->{
            if (itemClickListener != null) {
                itemClickListener.onItemClick(rlCmmd, 0, item);
            }
        });

    }

    /**
     * Binds a recommended product without a countdown; the gift badge and the percentage badge
     * appear together only when getTotalGifts2 is positive.
     */
    private void itemPayC1(BaseViewHolder holder, IPayRecommendItem cItem){
        final TRecProduct item = cItem.getProductValue();

        TextView gift = holder.getView(R.id.tv_gifticon);
        TextView price = holder.getView(R.id.tv_price);
        TextView giftDes = holder.getView(R.id.tv_gifttext);
        TextView tvMore=holder.getView(R.id.tv_gifticon2);
        RelativeLayout rlCmmd = holder.getView(R.id.rl_cmmd);

        holder.setText(R.id.tv_product_num, item.getBidCount()+" "+mContext.getResources().getString(R.string.str_bid));
        price.setText(item.getPriceGP());

        if(item.getTotalGifts2()>0){
            String txtGift = mContext.getResources().getString(R.string.str_getgift);
            gift.setText(String.format(txtGift,item.getTotalGifts2()));
            //线卷的自涨率
            float sp=(float)item.getTotalGifts()/(float)item.getBidCount();

            // Rounds to a whole percent: getTotalGifts 30 over a bid count of 200 gives 0.15,
            // shown as "+15%" in a US English locale. Because the division is in float, a bid
            // count of 0 does not throw.
            NumberFormat numberFormat = NumberFormat.getPercentInstance();
            numberFormat.setMaximumFractionDigits(0);
            String result = numberFormat.format(sp);
            tvMore.setText("+"+result);
            tvMore.setVisibility(View.VISIBLE);
        }else{
            gift.setVisibility(View.GONE);
            tvMore.setVisibility(View.GONE);
        }

        if(item.getMoreCouponCount()>0){
            String txtSave=mContext.getResources().getString(R.string.str_savegift);
            giftDes.setText(String.format(txtSave,item.getMoreCouponCount()));
        }else{
            giftDes.setVisibility(View.GONE);
        }

        RelativeLayout rlPending = holder.getView(R.id.rl_progress);
        if (strPendingId != null) {
            if (strPendingId.equalsIgnoreCase(cItem.getProductValue().getId())) {
                rlPending.setVisibility(View.VISIBLE);
            } else {
                rlPending.setVisibility(View.GONE);
            }
        }

        rlCmmd.setOnClickListener(v->{
            if (itemClickListener != null) {
                itemClickListener.onItemClick(rlCmmd, 0, item);
            }
        });
    }

    /**
     * Forwards taps from the nested grid to this adapter's listener with the grid position and
     * product unchanged, and drops them when no listener was given.
     */
    class MPayClickListener implements OnRvItemClickListener<TProduct> {
        @Override
        public void onItemClick(View v, int position, TProduct item) {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(v, position, item);
            }
        }
    }

    /**
     * Builds a new grid layout and TPaymentAdapter on every bind, so the nested grid reflects the
     * current product list and pending id; convert passes 2 columns.
     */
    private void itemPayC2(BaseViewHolder holder, IPayMultiItem item,int spanCount) {
        RecyclerView rv = (RecyclerView) holder.getView(R.id.rv_paylist);
        rv.setLayoutManager(new GridLayoutManager(mContext, spanCount));

        TPaymentAdapter adapter2 = new TPaymentAdapter(mContext, item.getValueData(),strPendingId,new MPayClickListener());
        rv.setAdapter(adapter2);
        rv.setHasFixedSize(true);
    }



    /**
     * Shows the pay bean's description and, on tap, reports position -2, which no product row
     * uses, with a newly created empty TProduct.
     */
    private void itemPayError(BaseViewHolder holder, final TPayErrorItem item){
        RelativeLayout rlCmmd = holder.getView(R.id.rl_cmmd);
        rlCmmd.setOnClickListener(v->{
            if (itemClickListener != null) {
                TProduct produce = new TProduct();
                itemClickListener.onItemClick(rlCmmd, -2, produce);
            }
        });
        TextView btnPayTips = holder.getView(R.id.tv_gifticon);
        btnPayTips.setText(item.getPayBean().getPayDes());
    }
}
