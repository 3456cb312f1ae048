/*
 * Binds sixteen views from an inflated layout onto a WelfareActivity and clears them again on
 * unbind. The constructor looks up each id under source and writes the typed view into the
 * matching field of the target. Butter Knife's findRequiredViewAsType throws if a view is absent
 * or has the wrong type, so the layout must contain every listed id. Construction must come before
 * unbind, and unbind may run only once because it drops the stored target before clearing the
 * fields.
 */
package com.valdalor.elfnovel.ui.activity;

import com.valdalor.elfnovel.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.ads.NativeAdLayout;
import com.google.android.ads.nativetemplates.TemplateView;

import app.util.StringDecoder;

public class WelfareActivity_ViewBinding implements Unbinder {
   /**
    * Held from construction until unbind and null afterwards, which is how a repeated unbind is
    * detected.
    */
   private WelfareActivity target;

   @UiThread
   public WelfareActivity_ViewBinding(WelfareActivity target, View source) {
      this.target = target;
      // The lookups run in this order, so a missing view stops binding at that point and leaves
      // every later field unset.
      target.rvCheckIn = Utils.findRequiredViewAsType(source, R.id.rv_check_in, StringDecoder.decode("", ""), RecyclerView.class);
      target.rvDailyTask = Utils.findRequiredViewAsType(source, R.id.rv_daily_task, StringDecoder.decode("", ""), RecyclerView.class);
      target.rvNewComerTask = Utils.findRequiredViewAsType(source, R.id.rv_new_comer_task, StringDecoder.decode("", ""), RecyclerView.class);
      target.tvCheckIn = Utils.findRequiredViewAsType(source, R.id.tv_check_in, StringDecoder.decode("", ""), TextView.class);
      target.tvCheckDays = Utils.findRequiredViewAsType(source, R.id.tv_check_days, StringDecoder.decode("", ""), TextView.class);
      target.llNewComerLayout = Utils.findRequiredViewAsType(source, R.id.ll_new_comer_layout, StringDecoder.decode("", ""), LinearLayout.class);
      target.adViewParent = Utils.findRequiredViewAsType(source, R.id.ad_view_parent, StringDecoder.decode("", ""), RelativeLayout.class);
      // The NativeAdLayout and the TemplateView are both required views, so the layout has to
      // contain both of them.
      target.fbNativeAdLayout = Utils.findRequiredViewAsType(source, R.id.fb_native_ad_layout, StringDecoder.decode("", ""), NativeAdLayout.class);
      target.admobView = Utils.findRequiredViewAsType(source, R.id.admob_view, StringDecoder.decode("", ""), TemplateView.class);
      target.pgCheckInProgress = Utils.findRequiredViewAsType(source, R.id.pg_check_in_progress, StringDecoder.decode("", ""), ProgressBar.class);
      target.pgReadProgress = Utils.findRequiredViewAsType(source, R.id.pg_read_progress, StringDecoder.decode("", ""), ProgressBar.class);
      target.rlReadingTaskLayout = Utils.findRequiredViewAsType(source, R.id.rl_reading_task_layout, StringDecoder.decode("", ""), RelativeLayout.class);
      target.rvReadingTask = Utils.findRequiredViewAsType(source, R.id.rv_reading_task, StringDecoder.decode("", ""), RecyclerView.class);
      target.tvGoRead = Utils.findRequiredViewAsType(source, R.id.tv_go_read, StringDecoder.decode("", ""), TextView.class);
      target.tvUserGifts = Utils.findRequiredViewAsType(source, R.id.tv_user_gifts, StringDecoder.decode("", ""), TextView.class);
      target.ivTopBg = Utils.findRequiredViewAsType(source, R.id.iv_top_bg, StringDecoder.decode("", ""), ImageView.class);
   }

   @Override
   @CallSuper
   public void unbind() {
      // Copies the field into a local so that the null test and the clearing both act on one
      // reference.
      WelfareActivity target = this.target;
      if(target != null) {
         // This is cleared before the views, so any later unbind call takes the else branch.
         this.target = null;
         // Nulling each view field removes the activity's references to this layout's views once
         // unbinding is done.
         target.rvCheckIn = null;
         target.rvDailyTask = null;
         target.rvNewComerTask = null;
         target.tvCheckIn = null;
         target.tvCheckDays = null;
         target.llNewComerLayout = null;
         target.adViewParent = null;
         target.fbNativeAdLayout = null;
         target.admobView = null;
         target.pgCheckInProgress = null;
         target.pgReadProgress = null;
         target.rlReadingTaskLayout = null;
         target.rvReadingTask = null;
         target.tvGoRead = null;
         target.tvUserGifts = null;
         target.ivTopBg = null;
      } else {
         // Reached on a second unbind call, or on any call made after target has been cleared.
         throw new IllegalStateException(StringDecoder.decode("", ""));
      }
   }
}
