package app.store.purchase;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.valdalor.elfnovel.R;
import com.valdalor.elfnovel.bean.TProduct;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

import app.util.StringDecoder;
import app.util.NumberFormatter;
import common.ItemClickListener;
import ui.adapter.AdapterViewHolder;
import ui.adapter.BaseListAdapter;

/**
 * 常规（套餐）商品适配器
 */
public class GiftProductAdapter extends BaseListAdapter<TProduct> {
    private ItemClickListener<TProduct> clickListener;
    private String selectedId;

    public GiftProductAdapter(Context context, List<TProduct> datas, String selectedId, ItemClickListener<TProduct> clickListener) {
        super(context, datas, R.layout.item_gift_product);
        this.selectedId = selectedId;
        this.clickListener = clickListener;
    }

    @Override
    protected void onBindItem(AdapterViewHolder holder, int position, TProduct item) {
        holder.setOnItemClickListener(v -> onProductClick(holder, position, item, v));

        //销量、选择状态
        holder.setText2(R.id.bids, String.valueOf(item.getBidCount()))
                .setVisible(R.id.iv_select_state, selectedId != null && selectedId.equalsIgnoreCase(item.getId()));
        //售价
        TextView price = (TextView) holder.getView(R.id.price);
        price.setText(NumberFormatter.shrinkUnitSpan(item.getPriceGP()));

        TextView gifts = (TextView) holder.getView(R.id.gifts);
        TextView pct = (TextView) holder.getView(R.id.pct);
        int totalGifts = item.getTotalGifts();
        if (totalGifts > 0) {
            gifts.setText(String.format(context.getString(R.string.shop_product_gifts), totalGifts));

            float f = (float) totalGifts / item.getBidCount();
            NumberFormat percentInstance = NumberFormat.getPercentInstance();
            percentInstance.setMaximumFractionDigits(0);
            String percent = percentInstance.format(f);
            pct.setText(String.format(Locale.getDefault(), StringDecoder.decode("", ""), percent));
            pct.setVisibility(View.VISIBLE);
            gifts.setVisibility(View.VISIBLE);
        } else {
            pct.setVisibility(View.INVISIBLE);
            gifts.setVisibility(View.GONE);
        }


        if (position == 0) {
            holder.setImageDrawableRes(R.id.corner, R.drawable.icon_me_coins_24dp);
        } else {
            holder.setImageDrawableRes(R.id.corner, R.drawable.icon_recharge_coins_more);
        }
    }

    private void onProductClick(AdapterViewHolder holder, int position, TProduct item, View v) {
        clickListener.onItemClick(holder.getItemView(), position, item);
    }
}
