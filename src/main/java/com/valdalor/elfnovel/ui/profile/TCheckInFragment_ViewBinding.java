/*
 * Binds the check-in screen's views from a root view into eleven fields of a TCheckInFragment, and
 * later releases them. The constructor fills every field at once, so the fragment can use them as
 * soon as this object exists. unbind nulls the same fields and the held fragment reference. It may
 * run only once: a second call finds the reference already null and throws.
 */
package com.valdalor.elfnovel.ui.profile;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdalor.elfnovel.R;
import com.facebook.ads.NativeAdLayout;
import com.google.android.ads.nativetemplates.TemplateView;

public class TCheckInFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value means the bindings were already cleared.
   */
  private TCheckInFragment target;

  public TCheckInFragment_ViewBinding(TCheckInFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the requested
    // class; the quoted text names the field in that error message.
    target.rl_content = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rl_content'", RelativeLayout.class);
    target.ll_progressbar = Utils.findRequiredViewAsType(source, R.id.ll_progressbar, "field 'll_progressbar'", RelativeLayout.class);
    target.rl_error_view = Utils.findRequiredViewAsType(source, R.id.rl_error_view, "field 'rl_error_view'", RelativeLayout.class);
    target.recyclerview_checkin_days = Utils.findRequiredViewAsType(source, R.id.recyclerview_checkin_days, "field 'recyclerview_checkin_days'", RecyclerView.class);
    target.recyclerview_weal_list = Utils.findRequiredViewAsType(source, R.id.recyclerview_weal_list, "field 'recyclerview_weal_list'", RecyclerView.class);
    target.tv_check_in_button = Utils.findRequiredViewAsType(source, R.id.tv_check_in_button, "field 'tv_check_in_button'", TextView.class);
    target.tv_already_get_beans = Utils.findRequiredViewAsType(source, R.id.tv_already_get_beans, "field 'tv_already_get_beans'", TextView.class);
    target.rl_check_vip = Utils.findRequiredViewAsType(source, R.id.rl_check_vip, "field 'rl_check_vip'", RelativeLayout.class);
    // The three ad fields take their container views from the two ad libraries' view classes,
    // looked up by ids spelled differently from the field names.
    target.adViewParent = Utils.findRequiredViewAsType(source, R.id.ad_view_parent, "field 'adViewParent'", RelativeLayout.class);
    target.fbNativeAdLayout = Utils.findRequiredViewAsType(source, R.id.fb_native_ad_layout, "field 'fbNativeAdLayout'", NativeAdLayout.class);
    target.admobView = Utils.findRequiredViewAsType(source, R.id.admob_view, "field 'admobView'", TemplateView.class);
  }

  @Override
  public void unbind() {
    TCheckInFragment target = this.target;
    // Copying to a local and nulling the field first makes a repeated unbind fail at once instead
    // of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_content = null;
    target.ll_progressbar = null;
    target.rl_error_view = null;
    target.recyclerview_checkin_days = null;
    target.recyclerview_weal_list = null;
    target.tv_check_in_button = null;
    target.tv_already_get_beans = null;
    target.rl_check_vip = null;
    target.adViewParent = null;
    target.fbNativeAdLayout = null;
    target.admobView = null;
  }
}
