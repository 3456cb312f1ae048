/*
 * Holds one page-style choice. onBind ignores the drawable and builds a rounded background from
 * the PageStyle at the same position, with a white border normally and a chart_styleb border when
 * pressed or selected. The adapter calls setChecked after binding to select the row, which shows
 * the highlighted border.
 */
package com.valdalor.elfnovel.ui.reader;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.util.DimenUtils;
import com.valdalor.elfnovel.R;

public class PageStyleHolder extends ViewHolderImpl<Drawable> {
    private View mReadBg;


    @Override
    public void initView() {
        mReadBg = findById(com.valdalor.elfnovel.R.id.read_bg);
    }

    @Override
    public void onBind(Drawable value, int pos) {

        // The position indexes PageStyle.values(), so a position beyond the enum's range throws.
        PageStyle pageStyle = PageStyle.values()[pos];

        int pressed = android.R.attr.state_pressed;
        int selected = android.R.attr.state_selected;
        int color_while = ContextCompat.getColor(getContext(),R.color.white);;
        int color_select = ContextCompat.getColor(getContext(),com.valdalor.elfnovel.R.color.chart_styleb);;
        int color = ContextCompat.getColor(getContext(),pageStyle.getBgColor());
        GradientDrawable normalShape=new GradientDrawable();
        normalShape.setColor(color);
        // Radius 20 dp and a 1 dp stroke; the two shapes share the fill colour and differ only in
        // stroke colour.
        normalShape.setCornerRadius(DimenUtils.dpToPx(20));
        normalShape.setStroke(DimenUtils.dpToPx(1),color_while);
        normalShape.setShape(GradientDrawable.RECTANGLE);


        GradientDrawable selectShape=new GradientDrawable();
        selectShape.setColor(color);
        selectShape.setCornerRadius(DimenUtils.dpToPx(20));
        selectShape.setStroke(DimenUtils.dpToPx(1),color_select);
        selectShape.setShape(GradientDrawable.RECTANGLE);
        StateListDrawable bg = new StateListDrawable();
        // Order matters: StateListDrawable uses the first matching state set, and the empty set
        // matches every state, so it must stay last.
        bg.addState(new int[]{pressed},selectShape);
        bg.addState(new int[]{selected}, selectShape);
        bg.addState(new int[]{}, normalShape);
        mReadBg.setBackground(bg);
        mReadBg.setSelected(false); // must do, because mReadBg bind a view for more than one times
    }

    protected int getItemLayoutId() {
        return com.valdalor.elfnovel.R.layout.item_read_setting;
    }

    /**
     * Called by the adapter after onBind for the checked position only; it switches the background
     * to the select shape.
     */
    public void setChecked() {
        mReadBg.setSelected(true);
    }
}
