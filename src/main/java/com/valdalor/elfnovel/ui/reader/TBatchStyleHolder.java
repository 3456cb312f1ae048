/*
 * Renders one batch purchase option in the option list: its title, a discount badge whose wording
 * depends on the language and on whether the discount is whole, and a rounded outlined background
 * that changes color when pressed or selected. onBind resets the row to unselected, and setChecked
 * highlights it afterwards. Premium users get a different badge style, selected stroke color and
 * check icon.
 */
package com.valdalor.elfnovel.ui.reader;

import android.annotation.SuppressLint;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.valdalor.elfnovel.bean.bookOrder.TBatchConfigBean;
import com.valdalor.elfnovel.model.UsersDataModel;
import app.util.DimenUtils;
import com.valdalor.elfnovel.R;

public class TBatchStyleHolder extends ViewHolderImpl<TBatchConfigBean> {

    private RelativeLayout mReadBg;

    private TextView mTvName;
    private TextView mTvDiscount;
    private ImageView iv_batch_item;

    @Override
    public void initView() {
        // Looks up the row's views once; onBind and setChecked assume they are set.
        mReadBg = findById(R.id.mRlRoot);

        mTvName = findById(R.id.mTvTitle);
        mTvDiscount = findById(R.id.mTvDiscount);
        iv_batch_item = findById(R.id.iv_batch_item);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void onBind(TBatchConfigBean readRecord, int position) {

        //折扣部分内容处理
        if (!readRecord.isShowDiscount()){
            mTvDiscount.setText(" ");
            mTvDiscount.setVisibility(View.GONE);
        }
        else {
            // Whole discounts go through DiscountIntToEn; fractional ones are shown as given for
            // Chinese and converted otherwise.
            mTvDiscount.setVisibility(View.VISIBLE);
            if (readRecord.isIntDiscount()){
                mTvDiscount.setText(String.format(getContext().getResources().getString(R.string.batch_item_discount), DiscountIntToEn(readRecord.getDiscount())));
            }
            else {
                if (UsersDataModel.getInstance().isZH()){
                    mTvDiscount.setText(String.format(getContext().getResources().getString(R.string.batch_item_discount_off), readRecord.getFDiscount()));
                }
                else {
                    mTvDiscount.setText(String.format(getContext().getResources().getString(R.string.batch_item_discount), DiscountFloatToEn(readRecord.getFDiscount())));
                }
            }
        }

        // The pressed/selected stroke starts as the normal selected color and is replaced for
        // premium users below.
        int NorColor = ContextCompat.getColor(getContext(), R.color.batch_item_stroke);
        int presColor = ContextCompat.getColor(getContext(), R.color.batch_item_stroke_selected);
        int bgColor = ContextCompat.getColor(getContext(), R.color.white);

        if (UsersDataModel.getInstance().isPremium()){

            mTvDiscount.setTextColor(getContext().getResources().getColor(R.color.vip_discount_text));

            mTvDiscount.setBackground(getContext().getResources().getDrawable(R.drawable.shape_circle_yellow2));
            presColor = ContextCompat.getColor(getContext(), R.color.batch_item_stroke_vip);
        }
        else {
            mTvDiscount.setTextColor(getContext().getResources().getColor(R.color.white));

            mTvDiscount.setBackground(getContext().getResources().getDrawable(R.drawable.mtrl_checkbox_button_icon_unchecked_indeterminate));
        }

        //设置文本内容
        mTvName.setText(readRecord.getTitle());

        //设置默认的背景色
        GradientDrawable bgPrimary = new GradientDrawable();
        bgPrimary.setColor(bgColor);
        bgPrimary.setCornerRadius(DimenUtils.dpToPx(8));
        bgPrimary.setStroke(DimenUtils.dpToPx(1), NorColor);
        bgPrimary.setShape(GradientDrawable.RECTANGLE);

        //设置按下/选中的背景色
        GradientDrawable bgPrimaryDown = new GradientDrawable();
        bgPrimaryDown.setColor(bgColor);
        bgPrimaryDown.setCornerRadius(DimenUtils.dpToPx(8));
        bgPrimaryDown.setStroke(DimenUtils.dpToPx(1), presColor);
        bgPrimaryDown.setShape(GradientDrawable.RECTANGLE);

        //设置按钮背景
        StateListDrawable bgCheckList = new StateListDrawable();
        // StateListDrawable uses the first entry whose states match, so the empty state set must
        // come last as the fallback; pressed and selected share the highlighted stroke.
        bgCheckList.addState(new int[]{  android.R.attr.state_pressed}, bgPrimaryDown);
        bgCheckList.addState(new int[]{ android.R.attr.state_selected}, bgPrimaryDown);
        bgCheckList.addState(new int[]{}, bgPrimary);

        mReadBg.setBackground(bgCheckList);
        // Rows are reused, so each bind clears the selection and icon left by an earlier
        // setChecked.
        mReadBg.setSelected(false);
        iv_batch_item.setImageDrawable(getContext().getResources().getDrawable(R.raw.batch_item_normal));

    }

    @SuppressLint("UseCompatLoadingForDrawables")
    public void setChecked(){
        // Highlights this row through the background's selected state and swaps in the checked
        // icon.
        mReadBg.setSelected(true);

        if (UsersDataModel.getInstance().isPremium()){
            iv_batch_item.setImageDrawable(getContext().getResources().getDrawable(R.raw.batch_item_checked_vip));
        }
        else {
            iv_batch_item.setImageDrawable(getContext().getResources().getDrawable(R.raw.batch_item_checked));
        }

    }


    /**
     * For Chinese the value passes through unchanged; otherwise it becomes the percentage taken
     * off, e.g. 8 gives (10 - 8) * 10 = 20.
     */
    private int DiscountIntToEn(int discount) {
        if (UsersDataModel.getInstance().isZH()) {
            return discount;
        }
        else {
            return (10 - discount)*10;
        }
    }

    /**
     * The same conversion for fractional values, truncated toward zero by the int cast: 7.5 gives
     * (10 - 7.5) * 10 = 25.
     */
    private int DiscountFloatToEn(float discount) {
        return (int)((10 - discount)*10);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_batch_style;
    }
}
