package com.valdalor.elfnovel.ui.reader;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdalor.elfnovel.R;

public class TPayChapterDialog_ViewBinding implements Unbinder {
    private TPayChapterDialog target;

    @UiThread
    public TPayChapterDialog_ViewBinding(TPayChapterDialog target, View source) {
        this.target = target;

        target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, app.util.StringDecoder.decode("", ""), ImageView.class);
        target.rlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, app.util.StringDecoder.decode("", ""), RelativeLayout.class);
        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, app.util.StringDecoder.decode("", ""), LinearLayout.class);
        target.tvPayContent = Utils.findRequiredViewAsType(source, R.id.tv_pay_content, app.util.StringDecoder.decode("", ""), TextView.class);
        target.tvCoinsValue = Utils.findRequiredViewAsType(source, R.id.tv_coins_value, app.util.StringDecoder.decode("", ""), TextView.class);
        target.tvGiftsValue = Utils.findRequiredViewAsType(source, R.id.tv_gifts_value, app.util.StringDecoder.decode("", ""), TextView.class);
        target.tvPayPrice = Utils.findRequiredViewAsType(source, R.id.tv_pay_price, app.util.StringDecoder.decode("", ""), TextView.class);
        target.llBalance = Utils.findRequiredViewAsType(source, R.id.ll_balance, app.util.StringDecoder.decode("", ""), LinearLayout.class);
        target.tvCurrency = Utils.findRequiredViewAsType(source, R.id.tv_currency, app.util.StringDecoder.decode("", ""), TextView.class);
        target.llPay = Utils.findRequiredViewAsType(source, R.id.ll_pay, app.util.StringDecoder.decode("", ""), LinearLayout.class);
        target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, app.util.StringDecoder.decode("", ""), TextView.class);
        target.cbAuto = Utils.findRequiredViewAsType(source, R.id.cb_auto, app.util.StringDecoder.decode("", ""), CheckBox.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TPayChapterDialog target = this.target;
        if (target == null) throw new IllegalStateException(app.util.StringDecoder.decode("", ""));
        this.target = null;

        target.ivClose = null;
        target.rlBg = null;
        target.llContent = null;
        target.tvPayContent = null;
        target.tvCoinsValue = null;
        target.tvGiftsValue = null;
        target.tvPayPrice = null;
        target.llBalance = null;
        target.tvCurrency = null;
        target.llPay = null;
        target.tvPay = null;
        target.cbAuto = null;
    }
}
