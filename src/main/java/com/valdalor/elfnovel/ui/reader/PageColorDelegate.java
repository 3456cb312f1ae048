package com.valdalor.elfnovel.ui.reader;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.valdalor.elfnovel.R;

public class PageColorDelegate extends BaseItemDelegate<Drawable>{
  private View bgView;
  private ImageView checkIcon;
  private int selectedIndex;

    @Override
    public void initViews() {
        bgView = findView(R.id.bg_view);
        checkIcon = findView(R.id.iv_check);
    }

    @Override
    public void bindData(Drawable item, int position) {
        PageStyle mPageStyle = PageStyle.values()[position];
        int bgColor = ContextCompat.getColor(getHostContext(), mPageStyle.getBgColor());
        GradientDrawable drawable = (GradientDrawable) bgView.getBackground().mutate();
        drawable.setColor(bgColor);
        bgView.setBackground(drawable);

        if (selectedIndex == position) {
            checkIcon.setVisibility(View.VISIBLE);
        } else {
            checkIcon.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    protected int getLayoutRes() {
        return R.layout.item_page_color;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }
}
