/*
 * Shows the batch chapter purchase options as a list: each row gets a title, an optional discount
 * label and a highlighted state for the one selected row. onBindItem reads the shared
 * selectedPosition and the subscription state from UserAccountManager, and forwards throttled row
 * clicks to the listener. setSelectedPosition moves the highlight by rebinding every row. The
 * static helpers turn stored discounts into the percent shown in the label.
 */
package com.valdalor.elfnovel.ui.reader;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.valdalor.elfnovel.R;
import com.valdalor.elfnovel.bean.bookOrder.TBatchConfigBean;

import java.util.List;

import app.util.DimenUtils;
import app.util.ThrottledClickListener;

import app.purchase.UserAccountManager;

import ui.adapter.AdapterViewHolder;
import ui.adapter.BaseListAdapter;

import common.ItemClickListener;

/**
 * 批量购买章节列表适配器
 */
public class BatchChapterAdapter extends BaseListAdapter<TBatchConfigBean> {

    private final ItemClickListener<TBatchConfigBean> listener;
    /**
     * Row drawn as activated; it starts at 0, so the first option is highlighted until
     * setSelectedPosition is called.
     */
    private int selectedPosition = 0;

    public BatchChapterAdapter(Context context, List<TBatchConfigBean> dataList, ItemClickListener<TBatchConfigBean> listener) {
        super(context, dataList, R.layout.item_t_buy_rcv);
        this.listener = listener;
    }

    @Override
    protected void onViewHolderCreated(AdapterViewHolder viewHolder, int viewType) {
        // On narrow screens (width below 720 as reported by DimenUtils) rows get a fixed 50dp
        // height; the cast assumes the item view already carries RecyclerView layout params.
        if (DimenUtils.getScreenWidth() < 720) {
            ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) viewHolder.getItemView().getLayoutParams();
            params.height = DimenUtils.dpToPx(50);
            viewHolder.getItemView().setLayoutParams(params);
        }
    }

    @Override
    protected void onBindItem(final AdapterViewHolder holder, final int position, final TBatchConfigBean item) {
        TextView title = (TextView) holder.getView(R.id.tv_title);
        TextView discount = (TextView) holder.getView(R.id.tv_discount);
        final View itemViewRoot = holder.getItemView();
        if (!item.isShowDiscount()) {
            discount.setVisibility(View.GONE);
        } else {
            discount.setVisibility(View.VISIBLE);
            // Integer discounts go through discountToPercent, which does its own subscription
            // check; float discounts choose between the raw value with the tdiscount text and a
            // converted percent with the discount text.
            if (item.isIntDiscount()) {
                int percent = discountToPercent(item.getDiscount());
                discount.setText(String.format(context.getString(R.string.discount), percent));
            } else {
                if (UserAccountManager.getInstance().isSubscriptionExpired()) {
                    discount.setText(String.format(context.getResources().getString(R.string.tdiscount), item.getFDiscount()));
                } else {
                    int percent = floatDiscountToInt(item.getFDiscount());
                    discount.setText(String.format(context.getResources().getString(R.string.discount), percent));
                }
            }
        }
        // Night mode only swaps the selector resources; which state they draw comes from the
        // activated flag set below.
        if (ReaderConfig.getInstance().isNightMode()) {
            itemViewRoot.setBackgroundResource(R.drawable.item_type_chap_time_dark_selector);
            title.setTextColor(ContextCompat.getColorStateList(context, R.color.item_text_color_white_selector));
        } else {
            itemViewRoot.setBackgroundResource(R.drawable.item_type_chap_time_selector);
            title.setTextColor(ContextCompat.getColorStateList(context, R.color.item_text_color_primary_selector));
        }
        title.setText(item.getTitle());
        if (selectedPosition == position) {
            title.setActivated(true);
            itemViewRoot.setActivated(true);
        } else {
            title.setActivated(false);
            itemViewRoot.setActivated(false);
        }
        // The listener is rebuilt on each bind and captures this bind's position and item.
        holder.setOnItemClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View view) {
                if (listener != null) {
                        listener.onItemClick(itemViewRoot, position, item);
                }
            }
        });
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    public static int floatDiscountToInt(float floatDiscount) {
        // Converts a float discount to a percent off, truncating toward zero: 8.5 gives 15, and
        // 8.75 gives 12.5, then 12.
        return (int) ((10 - floatDiscount) * 10);
    }

    public static int discountToPercent(int discount) {
        // With an expired subscription the value passes through unchanged; otherwise 8 becomes (10
        // - 8) * 10 = 20.
        if (UserAccountManager.getInstance().isSubscriptionExpired()) return discount;
        return (10 - discount) * 10;
    }

    public boolean addAll(List<TBatchConfigBean> configs) {
        return addItems(configs);
    }

    public static int discountPercent(int discount) {
        return discountToPercent(discount);
    }

    public static int fDiscountPercent(float floatDiscount) {
        return floatDiscountToInt(floatDiscount);
    }
}
