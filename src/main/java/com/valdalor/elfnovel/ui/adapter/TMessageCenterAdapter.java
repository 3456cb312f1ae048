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
            this(parent, 2131493080);
        }

        public ItemHolder(ViewGroup parent, int resource) {
            super(parent, resource);
        }

        @Override
        public void setData(TMessageListItemBean data, int position) {
            holder
                    .setText3(2131297330, NumberFormatter.formatDate(data.getCreateTs(), StringDecoder.decode("", "")));
            TextView tvTitle = (TextView) holder.findView(2131297331);

            TLayoutDataBean layoutData = data.getLayoutData();
            if (layoutData == null) {
                tvTitle.setText("");
                holder
                        .setText3(2131297328, "");

            } else {
                tvTitle.setText(layoutData.getTitle());
                holder
                        .setText3(2131297328, layoutData.getSubtitle());
            }

            if (data.getRead()) {
                tvTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                itemView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));

            } else {
                tvTitle.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getContext(),
                        2131231231), null, null, null);
                itemView.setBackgroundColor(ContextCompat.getColor(getContext(), 2131099744));
            }


        }
    }

    private static class CoverHolder extends ItemHolder {
        public CoverHolder(ViewGroup parent) {
            super(parent, 2131493079);
        }

        @Override
        public void setData(TMessageListItemBean data, int position) {
            super.setData(data, position);
            TLayoutDataBean layoutData = data.getLayoutData();
            ImageView imageView = (ImageView) holder.findView(2131296682);
            if (layoutData == null) {
                imageView.setImageResource(2131230945);
            } else {
                ImageLoader.loadRounded(
                        getContext(),
                        layoutData.getCover(),
                        2131231230,
                        4,
                        RoundedCornersTransformation.CornerType.ALL, imageView);
            }

        }
    }

    private static class BannerHolder extends ItemHolder {
        public BannerHolder(ViewGroup parent) {
            super(parent, 2131493078);

            ImageView imageView = (ImageView) holder.findView(2131296649);
            int imageWidth = DimenUtils.getScreenWidth() - DimenUtils.dpToPx(32);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(imageWidth, imageWidth / 2);
            imageView.setLayoutParams(layoutParams);
        }

        @Override
        public void setData(TMessageListItemBean data, int position) {
            super.setData(data, position);
            TLayoutDataBean layoutData = data.getLayoutData();
            ImageView imageView = (ImageView) holder.findView(2131296649);
            if (layoutData == null) {
                imageView.setImageDrawable(null);
            } else {
                ImageLoader.loadRounded(getContext(), layoutData.getImageUrl(), 2131231230, 8, RoundedCornersTransformation.CornerType.TOP, imageView);
            }
        }
    }
}
