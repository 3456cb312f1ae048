/*
 * Looks up the settings dialog's views in source by id and assigns them to its fields, failing if
 * any id is missing or has the wrong type; unbind clears them and throws if run twice. No click
 * handlers are set here, because the dialog attaches its own in bindListeners.
 */
package com.valdalor.elfnovel.ui.reader;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdalor.elfnovel.R;

import app.util.StringDecoder;

public class TReadSettingDialog_ViewBinding implements Unbinder {
  /**
   * Nulled in unbind, which is how a repeated unbind is detected.
   */
  private TReadSettingDialog target;

  @UiThread
  public TReadSettingDialog_ViewBinding(TReadSettingDialog target, View source) {
    this.target = target;

    // Must run on the UI thread with the dialog's content view as source, since every id here is
    // required.
    target.mSbBrightness = Utils.findRequiredViewAsType(source, R.id.sb_brightness, StringDecoder.decode("", ""), SeekBar.class);
    target.mTvFontMinus = Utils.findRequiredViewAsType(source, R.id.tv_font_minus, StringDecoder.decode("", ""), TextView.class);
    target.mTvFontPlus = Utils.findRequiredViewAsType(source, R.id.tv_font_plus, StringDecoder.decode("", ""), TextView.class);
    target.mRgPageMode = Utils.findRequiredViewAsType(source, R.id.rg_page_mode, StringDecoder.decode("", ""), RadioGroup.class);
    target.mRbCover = Utils.findRequiredViewAsType(source, R.id.rb_cover, StringDecoder.decode("", ""), RadioButton.class);
    target.mRbScroll = Utils.findRequiredViewAsType(source, R.id.rb_scroll, StringDecoder.decode("", ""), RadioButton.class);
    target.mRbNone = Utils.findRequiredViewAsType(source, R.id.rb_none, StringDecoder.decode("", ""), RadioButton.class);
    target.mRvBg = Utils.findRequiredViewAsType(source, R.id.rv_bg, StringDecoder.decode("", ""), RecyclerView.class);
    target.cb_auto = Utils.findRequiredViewAsType(source, R.id.cb_auto, StringDecoder.decode("", ""), CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TReadSettingDialog target = this.target;
    if (target == null) throw new IllegalStateException(StringDecoder.decode("", ""));
    this.target = null;

    // Clearing the fields lets the views be collected while the dialog object remains.
    target.mSbBrightness = null;
    target.mTvFontMinus = null;
    target.mTvFontPlus = null;
    target.mRgPageMode = null;
    target.mRbCover = null;
    target.mRbScroll = null;
    target.mRbNone = null;
    target.mRvBg = null;
    target.cb_auto = null;
  }
}
