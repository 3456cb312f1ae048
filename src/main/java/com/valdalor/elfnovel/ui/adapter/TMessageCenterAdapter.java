/*
 * Shows message-center entries in three row layouts, chosen from each item's layout string: a
 * plain text row, a row with a small rounded cover, and a banner row with a wide image.
 * getViewType maps the layout string to a type number, and createItemViewHolder maps that number
 * to a holder class. The cover and banner holders extend the plain holder. Each calls the plain
 * holder's setData first for the date, title, subtitle and read state, then loads its own image.
 */
package com.valdalor.elfnovel.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.valdalor.elfnovel.bean.messageCenter.TLayoutDataBean;
import com.valdalor.elfnovel.bean.messageCenter.TMessageListItemBean;
import com.valdalor.elfnovel.view.recyclerview.adapter.RecyclerArrayAdapter;
import com.valdalor.elfnovel.R;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import app.adapter.BaseViewHolder;
import app.purchase.ImageLoader;
import app.util.StringDecoder;
import app.util.DimenUtils;
import app.util.NumberFormatter;

public class TMessageCenterAdapter extends RecyclerArrayAdapter<TMessageListItemBean> {

    /**
     * getViewType and createItemViewHolder both use these three numbers, so they must stay in
     * step. Any number not matched falls back to the plain holder.
     */
    private final int viewTypeDefault = 0;
    private final int viewTypeCover = 1;
    private final int viewTypeBanner = 2;

    public TMessageCenterAdapter(Context context) {
        super(context);

    }

    @Override
    public BaseViewHolder<TMessageListItemBean> createItemViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case viewTypeBanner:
                return new BannerHolder(parent);
            case viewTypeCover:
                return new CoverHolder(parent);
            default:
                return new ItemHolder(parent);
        }
    }

    @Override
    public int getViewType(int position) {
        // The layout string is compared with two decoded values: one selects the cover row, the
        // other the banner row, and anything else gets the plain row.
        TMessageListItemBean data = getItem(position);
        String layout = data.getLayout();
        if (layout.equals(StringDecoder.decode("", ""))) {
            return viewTypeCover;
        } else if (layout.equals(StringDecoder.decode("", ""))) {
            return viewTypeBanner;
        }
        return viewTypeDefault;
    }

    private static class ItemHolder extends BaseViewHolder<TMessageListItemBean> {

        public ItemHolder(ViewGroup parent) {
            this(parent, R.layout.item_message_center);
        }

        /**
         * The second constructor lets subclasses reuse this binding with their own layout.
         */
        public ItemHolder(ViewGroup parent, int resource) {
            super(parent, resource);
        }

        @Override
        public void setData(TMessageListItemBean data, int position) {
            holder
                    .setText3(R.id.tv_create_ts, NumberFormatter.formatDate(data.getCreateTs(), StringDecoder.decode("", "")));
            TextView tvTitle = (TextView) holder.findView(R.id.tv_title_2);

            TLayoutDataBean layoutData = data.getLayoutData();
            // When the layout data is missing, the title and subtitle are cleared so a recycled
            // row does not keep old text.
            if (layoutData == null) {
                tvTitle.setText("");
                holder
                        .setText3(R.id.tv_subtitle, "");

            } else {
                tvTitle.setText(layoutData.getTitle());
                holder
                        .setText3(R.id.tv_subtitle, layoutData.getSubtitle());
            }

            // Read messages get no dot and a white background. Unread messages get a notification
            // dot left of the title and the message_unread_bg colour. Both branches set both
            // properties, so recycled rows are reset either way.
            if (data.getRead()) {
                tvTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                itemView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));

            } else {
                tvTitle.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getContext(),
                        R.drawable.t_notification_dot), null, null, null);
                itemView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.message_unread_bg));
            }


        }
    }

    private static class CoverHolder extends ItemHolder {
        public CoverHolder(ViewGroup parent) {
            super(parent, R.layout.item_message_center_text);
        }

        @Override
        public void setData(TMessageListItemBean data, int position) {
            super.setData(data, position);
            TLayoutDataBean layoutData = data.getLayoutData();
            ImageView imageView = (ImageView) holder.findView(R.id.image_view_2);
            // Without layout data the cover falls back to cover_default. Otherwise the cover loads
            // with all corners rounded by 4, using t_bg_message_default as placeholder.
            if (layoutData == null) {
                imageView.setImageResource(R.drawable.cover_default);
            } else {
                ImageLoader.loadRounded(
                        getContext(),
                        layoutData.getCover(),
                        R.drawable.t_bg_message_default,
                        4,
                        RoundedCornersTransformation.CornerType.ALL, imageView);
            }

        }
    }

    private static class BannerHolder extends ItemHolder {
        public BannerHolder(ViewGroup parent) {
            super(parent, R.layout.item_message_center_image);

            ImageView imageView = (ImageView) holder.findView(R.id.image_view);
            // Sized once, when the holder is created: screen width minus 32dp, with a height of
            // half that width. Example: a 1080 px screen at 3x density gives 1080 - 96 = 984 by
            // 492 px.
            int imageWidth = DimenUtils.getScreenWidth() - DimenUtils.dpToPx(32);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(imageWidth, imageWidth / 2);
            imageView.setLayoutParams(layoutParams);
        }

        @Override
        public void setData(TMessageListItemBean data, int position) {
            super.setData(data, position);
            TLayoutDataBean layoutData = data.getLayoutData();
            ImageView imageView = (ImageView) holder.findView(R.id.image_view);
            // Without layout data the image is cleared. Otherwise the image URL loads with only
            // the top corners rounded by 8.
            if (layoutData == null) {
                imageView.setImageDrawable(null);
            } else {
                ImageLoader.loadRounded(getContext(), layoutData.getImageUrl(), R.drawable.t_bg_message_default, 8, RoundedCornersTransformation.CornerType.TOP, imageView);
            }
        }
    }
}
