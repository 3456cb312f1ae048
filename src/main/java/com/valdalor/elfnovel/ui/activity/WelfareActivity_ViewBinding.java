package com.valdalor.elfnovel.ui.activity;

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
   private WelfareActivity target;

   @UiThread
   public WelfareActivity_ViewBinding(WelfareActivity target, View source) {
      this.target = target;
      target.rvCheckIn = Utils.findRequiredViewAsType(source, 2131297021, StringDecoder.decode("", ""), RecyclerView.class);
      target.rvDailyTask = Utils.findRequiredViewAsType(source, 2131296949, StringDecoder.decode("", ""), RecyclerView.class);
      target.rvNewComerTask = Utils.findRequiredViewAsType(source, 2131296926, StringDecoder.decode("", ""), RecyclerView.class);
      target.tvCheckIn = Utils.findRequiredViewAsType(source, 2131297253, StringDecoder.decode("", ""), TextView.class);
      target.tvCheckDays = Utils.findRequiredViewAsType(source, 2131297254, StringDecoder.decode("", ""), TextView.class);
      target.llNewComerLayout = Utils.findRequiredViewAsType(source, 2131296740, StringDecoder.decode("", ""), LinearLayout.class);
      target.adViewParent = Utils.findRequiredViewAsType(source, 2131296577, StringDecoder.decode("", ""), RelativeLayout.class);
      target.fbNativeAdLayout = Utils.findRequiredViewAsType(source, 2131296830, StringDecoder.decode("", ""), NativeAdLayout.class);
      target.admobView = Utils.findRequiredViewAsType(source, 2131296336, StringDecoder.decode("", ""), TemplateView.class);
      target.pgCheckInProgress = Utils.findRequiredViewAsType(source, 2131296896, StringDecoder.decode("", ""), ProgressBar.class);
      target.pgReadProgress = Utils.findRequiredViewAsType(source, 2131296897, StringDecoder.decode("", ""), ProgressBar.class);
      target.rlReadingTaskLayout = Utils.findRequiredViewAsType(source, 2131296996, StringDecoder.decode("", ""), RelativeLayout.class);
      target.rvReadingTask = Utils.findRequiredViewAsType(source, 2131297032, StringDecoder.decode("", ""), RecyclerView.class);
      target.tvGoRead = Utils.findRequiredViewAsType(source, 2131297295, StringDecoder.decode("", ""), TextView.class);
      target.tvUserGifts = Utils.findRequiredViewAsType(source, 2131297403, StringDecoder.decode("", ""), TextView.class);
      target.ivTopBg = Utils.findRequiredViewAsType(source, 2131296697, StringDecoder.decode("", ""), ImageView.class);
   }

   @Override
   @CallSuper
   public void unbind() {
      WelfareActivity target = this.target;
      if(target != null) {
         this.target = null;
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
         throw new IllegalStateException(StringDecoder.decode("", ""));
      }
   }
}
