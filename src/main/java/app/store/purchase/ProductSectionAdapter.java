package app.store.purchase;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valdalor.elfnovel.R;
import com.valdalor.elfnovel.bean.TProduct;
import com.valdalor.elfnovel.bean.TRecProduct;
import cn.iwgang.countdownview.CountdownView;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

import app.util.StringDecoder;
import app.util.DimenUtils;
import app.util.NumberFormatter;
import common.ItemClickListener;
import ui.decoration.SpacingItemDecoration;
import com.valdalor.elfnovel.view.recyclerview.madapter.BaseMultiItemQuickAdapter;
import com.valdalor.elfnovel.view.recyclerview.madapter.BaseViewHolder;

/**
 * 礼包商品适配器
 * 此类适配器支持四种布局 闪购、限时购、常规礼包、充值
 */
public class ProductSectionAdapter extends BaseMultiItemQuickAdapter<ProductSection, BaseViewHolder> {
    private final SpacingItemDecoration itemDecoration;
    private ItemClickListener<TProduct> clickListener;

    public ProductSectionAdapter(List<ProductSection> data, ItemClickListener<TProduct> clickListener) {
        super(data);
        this.clickListener = clickListener;
        addItemType(2, R.layout.item_product_section_2);
        addItemType(1, R.layout.item_product_section_1);
        addItemType(3, R.layout.item_product_section_3);
        addItemType(4, R.layout.item_product_section_4);

        itemDecoration = new SpacingItemDecoration(DimenUtils.dpToPx(20));
        itemDecoration.setIncludeEdge(false);
        itemDecoration.setIncludeFirst(false);
        itemDecoration.setIncludeLast(false);
    }

    private void bindPayItem(BaseViewHolder holder, PayDataSection item) {
        holder.itemView.setOnClickListener(v -> onPayClick(holder, v));

        holder.setText(R.id.gifts, item.getPayData().getPayDes());

    }

    private void onPayClick(BaseViewHolder holder, View v) {
        if (clickListener != null)
            clickListener.onItemClick(holder.itemView, -2, null);
    }

    private void onRecProductClick(BaseViewHolder holder, TRecProduct rec, View v) {
        if (clickListener != null)
            clickListener.onItemClick(holder.itemView, 0, rec);
    }

    private void onCountdownProductClick(BaseViewHolder holder, TRecProduct rec, View v) {
        if (clickListener != null)
            clickListener.onItemClick(holder.itemView, 0, rec);
    }

    private void bindFlashItem(BaseViewHolder holder, RecProductSection item) {
        TRecProduct recProduct = item.getRecProduct();

        TextView gifts = (TextView) holder.getView(R.id.gifts);
        TextView coupon = (TextView) holder.getView(R.id.coupon);
        TextView price = (TextView) holder.getView(R.id.price);
        TextView gifts_pct = (TextView) holder.getView(R.id.gifts_pct);

        //销量
        holder.setText(R.id.bids, String.valueOf(recProduct.getBidCount()));
        //售价
        price.setText(NumberFormatter.shrinkUnitSpan(recProduct.getPriceGP()));

        //购买赠送代币
        if (recProduct.getMoreCouponCount() > 0) {
            coupon.setText(String.format(mContext.getString(R.string.shop_product_more_coupons), recProduct.getMoreCouponCount()));
            coupon.setVisibility(View.VISIBLE);
        } else {
            coupon.setVisibility(View.INVISIBLE);
        }

        //附送总数
        int totalGifts2 = recProduct.getTotalGifts2();
        if (totalGifts2 > 0) {
            if (coupon.getVisibility() == View.VISIBLE) {
                gifts.setText(String.format(Locale.getDefault(), StringDecoder.decode("", ""), totalGifts2));
            } else {
                gifts.setText(String.format(mContext.getString(R.string.shop_product_gifts), totalGifts2));
            }
            //赠送比例
            float f = (float) recProduct.getTotalGifts() / recProduct.getBidCount();
            NumberFormat percentInstance = NumberFormat.getPercentInstance();
            percentInstance.setMaximumFractionDigits(0);
            String percent = percentInstance.format(f);
            gifts_pct.setText(String.format(Locale.getDefault(), StringDecoder.decode("", ""), percent));
            gifts_pct.setVisibility(View.VISIBLE);
            gifts.setVisibility(View.VISIBLE);
        } else {
            gifts.setVisibility(View.GONE);
            gifts_pct.setVisibility(View.INVISIBLE);
        }

        //选择状态
        holder.setVisible(R.id.iv_select_state, selectedId != null && selectedId.equalsIgnoreCase(item.getRecProduct().getId()));

        //事件
        holder.itemView.setOnClickListener(v -> onRecProductClick(holder, recProduct, v));
    }

    private void bindCountdownItem(BaseViewHolder holder, RecProductSection item) {
        TRecProduct recProduct = item.getRecProduct();

        TextView gifts = (TextView) holder.getView(R.id.gifts);
        TextView coupon = (TextView) holder.getView(R.id.coupon);
        TextView gifts_pct = (TextView) holder.getView(R.id.gifts_pct);

        CountdownView countdownView = (CountdownView) holder.getView(R.id.countdownView);

        //销量
        holder.setText(R.id.bids, String.valueOf(recProduct.getBidCount()));
        //售价
        TextView price = (TextView) holder.getView(R.id.price);
        price.setText(NumberFormatter.shrinkUnitSpan(recProduct.getPriceGP()));

        //购买赠送代币
        if (recProduct.getMoreCouponCount() > 0) {
            coupon.setText(String.format(mContext.getString(R.string.shop_product_more_coupons), recProduct.getMoreCouponCount()));
            coupon.setVisibility(View.VISIBLE);
        } else {
            coupon.setVisibility(View.INVISIBLE);
        }

        //附送总数
        int totalGifts2 = recProduct.getTotalGifts2();
        if (totalGifts2 > 0) {
            if (coupon.getVisibility() == View.VISIBLE) {
                gifts.setText(String.format(Locale.getDefault(), StringDecoder.decode("", ""), totalGifts2));
            } else {
                gifts.setText(String.format(mContext.getString(R.string.shop_product_gifts), totalGifts2));
            }
            //赠送比例
            float f = (float) recProduct.getTotalGifts() / recProduct.getBidCount();
            NumberFormat percentInstance = NumberFormat.getPercentInstance();
            percentInstance.setMaximumFractionDigits(0);
            String percent = percentInstance.format(f);
            gifts_pct.setText(String.format(Locale.getDefault(), StringDecoder.decode("", ""), percent));
            gifts_pct.setVisibility(View.VISIBLE);
            gifts.setVisibility(View.VISIBLE);
        } else {
            gifts.setVisibility(View.GONE);
            gifts_pct.setVisibility(View.INVISIBLE);
        }

        //倒计时结束后禁用条目
        countdownView.stop();
        holder.itemView.setEnabled(true);
        countdownView.setOnCountdownEndListener(cv -> disableItem(holder, cv));

        //选择状态
        holder.setVisible(R.id.iv_select_state, selectedId != null && selectedId.equalsIgnoreCase(item.getRecProduct().getId()));

        //倒计时
        try {
            long countDownSeconds = recProduct.getCountDownSeconds();
            if (countDownSeconds > 0) {
                countdownView.start(countDownSeconds);
                countdownView.setVisibility(View.VISIBLE);
            } else {
                countdownView.setVisibility(View.GONE);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        //事件
        holder.itemView.setOnClickListener(v -> onCountdownProductClick(holder, recProduct, v));
    }

    private static void disableItem(BaseViewHolder holder, CountdownView cv) {
        holder.itemView.setEnabled(false);
    }

    private void bindRecyclerItem(BaseViewHolder holder, ProductSection item) {
        RecyclerView recyclerView = (RecyclerView) holder.itemView;
        LinearLayoutManager layout = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layout);
        GiftProductAdapter giftProductAdapter = new GiftProductAdapter(mContext, item.getProducts(), selectedId, clickListener);
        recyclerView.setAdapter(giftProductAdapter);

        recyclerView.setHasFixedSize(true);
        recyclerView.removeItemDecoration(itemDecoration);
        recyclerView.addItemDecoration(itemDecoration);
    }

    @Override
    protected void convert(BaseViewHolder holder, ProductSection item) {
        int viewType = holder.getItemViewType();
        switch (viewType) {
            case 1:
                bindFlashItem(holder, (RecProductSection) item);
                break;
            case 2:
                bindRecyclerItem(holder, item);
                break;
            case 3:
                bindCountdownItem(holder, (RecProductSection) item);
                break;
            case 4:
                bindPayItem(holder, (PayDataSection)item);
                break;
        }
    }

    private String selectedId = null;

    @SuppressLint("NotifyDataSetChanged")
    public void setSelectedId(String selectedId) {
        this.selectedId = selectedId;
        notifyDataSetChanged();
    }
}
