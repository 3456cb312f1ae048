/*
 * Turns incoming Firebase Cloud Messaging messages into system notifications and keeps the push
 * token stored. onMessageReceived logs each message and passes it to handleMessage only when it
 * carries a notification payload. handleMessage first builds a tap target with buildPendingIntent
 * from the data map. It then shows a plain notification, or a big-picture one once Glide has
 * fetched the image. Both display paths end in postNotification, which shares the notificationId
 * counter with buildPendingIntent, and onNewToken saves a refreshed token to PrefStore and
 * announces it on LiveEventBus.
 */
package com.valdalor.elfnovel.base;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.valdalor.elfnovel.BookApplication;
import com.valdalor.elfnovel.R;
import com.valdalor.elfnovel.ui.activity.MainActivity;
import com.valdalor.elfnovel.ui.activity.TBookDetailActivity;
import com.valdalor.elfnovel.ui.activity.TLoginActivity;
import com.valdalor.elfnovel.ui.activity.TMessageCenterActivity;
import com.valdalor.elfnovel.ui.activity.TNormalListActivity;
import com.valdalor.elfnovel.ui.activity.TPurchaseActivity;
import com.valdalor.elfnovel.ui.activity.TRechargeHistoryActivity;
import com.valdalor.elfnovel.ui.activity.TSplashActivity;
import com.valdalor.elfnovel.ui.activity.TWebViewActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.Map;

import app.util.Logger;
import app.util.PrefStore;

import app.util.StringDecoder;

import app.purchase.UserAccountManager;

import common.StorageConstants;

public class AppFirebaseMessagingService extends FirebaseMessagingService {
    private static final String TAG = StringDecoder.decode("", "");
    /**
     * Serves as both the PendingIntent request code and the notification ID. buildPendingIntent
     * reads it before postNotification increments it, so each message normally gets a fresh ID and
     * request code and does not replace or overwrite an earlier notification's intent. It lives in
     * the service instance, not in storage.
     */
    private int notificationId = 0; // Start from 0, increment for each new notification

    /**
     * Expanded-image form: the downloaded bitmap is both the large icon and the big picture, and
     * the title and body fill both the collapsed text and the expanded style. It is called only
     * from the Glide success callback, so it runs after the image load has finished.
     */
    private void showBigPictureNotification(@NonNull Bitmap b,RemoteMessage remoteMessage, PendingIntent pendingIntent) {
        NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
        bigPictureStyle.setBigContentTitle(remoteMessage.getNotification().getTitle());
        bigPictureStyle.setSummaryText(remoteMessage.getNotification().getBody());
        bigPictureStyle.bigPicture(b);
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, getString(com.jeremyliao.liveeventbus.R.string.app_name))
                        .setSmallIcon(R.drawable.ic_logo)
                        .setLargeIcon(b)
                        .setColor(ContextCompat.getColor(this, R.color.primaryColor))
                        .setContentTitle(remoteMessage.getNotification().getTitle())
                        .setContentText(remoteMessage.getNotification().getBody())
                        .setAutoCancel(true)
                        .setStyle(bigPictureStyle)
                        .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                        .setContentIntent(pendingIntent);

        // The app_name string doubles as channel ID and channel name; the builder above and
        // postNotification must use the same value so the notification lands in the channel
        // created there.
        String channelId = getString(com.jeremyliao.liveeventbus.R.string.app_name);
        postNotification(channelId, notificationBuilder);
    }

    /**
     * Text-only form, used when the message has no image URL or the image fails to load; it has
     * the same icon, accent color, sound, auto-cancel and tap target as the big-picture form.
     */
    private void showNotification(RemoteMessage remoteMessage, PendingIntent pendingIntent) {
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, getString(com.jeremyliao.liveeventbus.R.string.app_name))
                        .setSmallIcon(R.drawable.ic_logo)
                        .setColor(ContextCompat.getColor(this, R.color.primaryColor))
                        .setContentTitle(remoteMessage.getNotification().getTitle())
                        .setContentText(remoteMessage.getNotification().getBody())
                        .setAutoCancel(true)
                        .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                        .setContentIntent(pendingIntent);

        String channelId = getString(com.jeremyliao.liveeventbus.R.string.app_name);
        postNotification(channelId, notificationBuilder);
    }

    /**
     * Chooses which screen a tap opens from the message data. When BookApplication tracks no
     * current activity, TSplashActivity is started with every data entry copied as a string extra;
     * otherwise a type field in the data selects the target.
     */
    private PendingIntent buildPendingIntent(Map<String, String> data){

        Intent intent = new Intent();

        if (BookApplication.getInstance().getCurrentActivity() == null) {
            intent.setClass(this, TSplashActivity.class);
            Bundle bundle = new Bundle();
            for (Map.Entry<String, String> entry : data.entrySet()) {
                bundle.putString(entry.getKey(), entry.getValue());
            }
            intent.putExtras(bundle);
        } else {

            // Each branch compares the type with one fixed value, and the first match wins; an
            // absent or unknown type falls through to MainActivity. Three targets need a signed-in
            // user and are replaced by TLoginActivity when UserAccountManager reports no login.
            String type = data.get(StringDecoder.decode("", ""));
            if (TextUtils.equals(StringDecoder.decode("", ""), type)) {
                intent.setClass(this, TBookDetailActivity.class);
                // Only the book key from the data map is passed on; the other data entries are
                // dropped.
                intent.putExtra(StorageConstants.storageTag, data.get(StorageConstants.storageTag));
            } else if (TextUtils.equals(StringDecoder.decode("", ""), type)) {
                intent.setClass(this, TWebViewActivity.class);
                intent.putExtra(StringDecoder.decode("", ""), data.get(StringDecoder.decode("", "")));
                intent.putExtra(StringDecoder.decode("", ""), data.get(StringDecoder.decode("", "")));
            } else if (TextUtils.equals(StringDecoder.decode("", ""), type)) {
                if (UserAccountManager.getInstance().isLoggedIn()) { // Check if user is logged in
                    intent.setClass(this, TPurchaseActivity.class);
                } else {
                    intent.setClass(this, TLoginActivity.class);
                }
            } else if (TextUtils.equals(StringDecoder.decode("", ""), type)) {
                if (UserAccountManager.getInstance().isLoggedIn()) { // Check if user is logged in
                    intent.setClass(this, TRechargeHistoryActivity.class);
                } else {
                    intent.setClass(this, TLoginActivity.class);
                }
            } else if (TextUtils.equals(StringDecoder.decode("", ""), type)) {
                intent.setClass(this, TNormalListActivity.class);
                intent.putExtra(StringDecoder.decode("", ""), data.get(StringDecoder.decode("", "")));
                intent.putExtra(StringDecoder.decode("", ""), data.get(StringDecoder.decode("", "")));
            } else if (TextUtils.equals(StringDecoder.decode("", ""), type)) {
                if (UserAccountManager.getInstance().isLoggedIn()) { // Check if user is logged in
                    intent.setClass(this, TMessageCenterActivity.class);
                } else {
                    intent.setClass(this, TLoginActivity.class);
                }
            } else {
                // The fallback copies every data entry as extras, as the splash branch does.
                intent.setClass(this, MainActivity.class);
                Bundle bundle = new Bundle();
                for (Map.Entry<String, String> entry : data.entrySet()) {
                    bundle.putString(entry.getKey(), entry.getValue());
                }
                intent.putExtras(bundle);
            }
        }
        // If the target activity already sits in the task, FLAG_ACTIVITY_CLEAR_TOP closes the
        // activities above it instead of stacking a new copy on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // ONE_SHOT lets the intent fire once, and UPDATE_CURRENT replaces the extras of a matching
        // pending intent. Android 12 (S) and later require an explicit mutability flag, hence
        // FLAG_IMMUTABLE on those versions.
        int flags = PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }

        return PendingIntent.getActivity(this, notificationId /* request code */, intent,
                flags);
    }


    private void handleMessage(RemoteMessage remoteMessage){

        PendingIntent pendingIntent = buildPendingIntent(remoteMessage.getData());
        if(pendingIntent == null){
            return;
        }

        // Without an image URL the plain notification is posted at once. With one, Glide downloads
        // the bitmap asynchronously, so the notification appears later. Success gives the
        // big-picture style, and failure falls back to the text-only form.
        if(remoteMessage.getNotification().getImageUrl() == null){
            showNotification(remoteMessage,pendingIntent);
        } else {
            Glide
                    .with(getBaseContext())
                    .asBitmap()
                    .load(remoteMessage.getNotification().getImageUrl())
                    .into(new CustomTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    showBigPictureNotification(resource, remoteMessage,pendingIntent);
                                }
                                @Override
                                public void onLoadCleared(@Nullable Drawable placeholder) {
                                }

                                @Override
                                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                    showNotification(remoteMessage,pendingIntent);
                                }
                            }
                    );
        }
    }

    /**
     * On Android 8 (O) and later a notification needs a channel, so the channel is registered
     * before every post; registering an existing ID again does not create a duplicate. The counter
     * advances only after notify, so the next message gets a new ID and request code.
     */
    private void postNotification(String channelId, NotificationCompat.Builder notificationBuilder) {
        NotificationManager notificationManager =
                getSystemService(NotificationManager.class);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId,
                    channelId,
                    NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }

        notificationManager.notify(notificationId /* ID of notification */, notificationBuilder.build());
        notificationId++;
    }

    /**
     * Messages with only a data payload are logged and go no further; only those with a
     * notification payload produce a notification, which relies on handleMessage reading
     * getNotification() without its own null check.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Logger.logTagged(TAG, StringDecoder.decode("", "") + remoteMessage.getFrom());

        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            Logger.logTagged(TAG, StringDecoder.decode("", "") + remoteMessage.getData());
        }

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            Logger.logTagged(TAG, StringDecoder.decode("", "") + remoteMessage.getNotification().getBody());

            handleMessage(remoteMessage);
        }

    }


    /**
     * Runs when Firebase issues a new registration token. The token is logged and written to
     * PrefStore under a fixed key, and a LiveEventBus event tells observers that a new token is
     * available.
     */
    @Override
    public void onNewToken(String token) {
        Logger.logTagged(TAG, StringDecoder.decode("", "") + token);

        // Store the new token in preferences
        PrefStore.getInstance().putString(StringDecoder.decode("", ""), token);

        // Post event to notify observers
        LiveEventBus.get(StringDecoder.decode("", "")).post("");
    }
}
