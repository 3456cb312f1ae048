/*
 * Reads profile fields from the Firebase current user and keeps balance, beans, premium,
 * subscription, language and app-link values in PrefStore under fixed keys. The balance and
 * premium writers post a LiveEventBus event after saving so that observers can refresh. The other
 * setters only save.
 */
package com.valdalor.elfnovel.model;

import android.content.Context;

import cn.hutool.core.util.StrUtil;

import com.valdalor.elfnovel.R;
import app.util.PrefStore;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.jeremyliao.liveeventbus.LiveEventBus;

/**
 * Singleton facade over the Firebase current user and values kept in PrefStore.
 */
public class UsersDataModel {
    private static volatile UsersDataModel sInstance;

    public static boolean isLastSyncUpdateed;

    /**
     * 私有构造
     */
    private UsersDataModel() {

    }

    public static UsersDataModel getInstance() {
        if (sInstance == null) {
            synchronized (UsersDataModel.class) {
                if (sInstance == null) {
                    sInstance = new UsersDataModel();
                }
            }
        }
        return sInstance;
    }

    public String getUserName(Context context) {
        FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();
        if (firebaseUser == null) {
            return "";
        }
        // A signed-in user without a display name gets the no_name string resource instead of an
        // empty name.
        return StrUtil.isNotEmpty(firebaseUser.getDisplayName()) ? firebaseUser.getDisplayName() : context.getResources().getString(R.string.no_name);
    }

    public String getUserUrl() {
        FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();
        String photoUrl = "";
        if (firebaseUser != null && firebaseUser.getPhotoUrl() != null) {
            photoUrl = firebaseUser.getPhotoUrl().toString();
        }
        return photoUrl;
    }

    public String getUID() {
        FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();
        if (firebaseUser == null) {
            return "";
        } else {
            return firebaseUser.getUid();
        }
    }

    public String getEmail() {
        FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();
        if (firebaseUser == null) {
            return "";
        } else {
            return firebaseUser.getEmail();
        }
    }

    public boolean isLogin() {
        return FirebaseAuth.getInstance().getCurrentUser() != null;
    }

    //////////////////// Balance ///////////////////////

    public int getBalance() {
        // Defaults to 0 until a balance has been stored.
        return PrefStore.getInstance().getIntOr("bid_balance", 0);
    }

    public void setBalance(int balance) {
        PrefStore.getInstance().putInt("bid_balance", balance);
        // Posted after the write, so observers that read getBalance see the new value. setBeans
        // posts no such event.
        LiveEventBus.get("EVENT_UPDATE_BALANCE").post("");
    }

    public int getBeans() {
        return PrefStore.getInstance().getIntOr("bid_beans", 0);
    }

    public void setBeans(int beans) {
        PrefStore.getInstance().putInt("bid_beans", beans);
    }

    public String getTextBalance(Context context) {
        // Gives the balance number, a space, then the bean count formatted into the
        // u_center_beans_num resource.
        String balance = getBalance() + " " + String.format(context.getResources().getString(R.string.u_center_beans_num), getBeans());
        return balance;
    }

    //////////////////// VIP ///////////////////////

    public void setPremuim(boolean isPremum) {
        PrefStore.getInstance().putBoolean("isPremium", isPremum);
        LiveEventBus.get("EVENT_UPDATE_PREMUIM").post("");
    }

    /**
     * Writes, and so posts EVENT_UPDATE_PREMUIM, only when the new value differs from the stored
     * one.
     */
    public void checkUpdateVIP(boolean isPremum) {
        if (isPremum != isPremium()) {
            setPremuim(isPremum);
        }
    }

    public boolean isPremium() {
        return PrefStore.getInstance().getBooleanOr("isPremium", false);
    }

    ///////////////// BALANCE ////////////////////////

    public int getTotalBalance() {
        return this.getBalance() + this.getBeans();
    }

    public boolean isInvest(int coins) {
        // True when balance plus beans falls short of the cost. With balance 30 and beans 20, 60
        // coins gives 50 < 60, so true; 50 coins gives false.
        return getTotalBalance() < coins;
    }

    /////////////// PAID / AUTO SUBSCRIBE //////////////////////

    public void setUserPaid(boolean isPaid) {
        PrefStore.getInstance().putBoolean("USER_PAID", isPaid);
    }

    public boolean getAutoSubscription() {
        return PrefStore.getInstance().getBooleanOr("Auto_Subscription", false);
    }

    public void setAutoSubscription(boolean b) {
        PrefStore.getInstance().putBoolean("Auto_Subscription", b);
    }

    /////////////////// LANG //////////////

    public void setLang(String lang) {
        PrefStore.getInstance().putString("current_lang", lang);
    }

    public String getLang() {
        // Defaults to "zh" when no language has been saved.
        return PrefStore.getInstance().getStringOr("current_lang", "zh");
    }

    public boolean isZH() {
        String lang = getLang();
        if (lang == null) {
            return true;
        }
        // This is a substring test, so any value containing zh, such as zh-TW, counts. A null
        // value is also treated as Chinese.
        return lang.contains("zh");
    }

    ///////////////////////// AppLink //////////////////////

    public boolean isDPUser() {
        String bookId = PrefStore.getInstance().getStringOr("APPLINK_BOOKID", null);
        // True only when a non-empty app-link book id is stored.
        return bookId != null && bookId.length() > 0;
    }

    //////////////////////// Firebase ////////////////////////////

    public void reloadProfile() {
        final FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        if (user == null) {
            return;
        }
        // The profile event is posted only after a successful reload. A failed reload posts
        // nothing, and no reload happens while signed out.
        user.reload().addOnSuccessListener(aVoid -> {
            LiveEventBus.get("EVENT_UPDATE_PROFILE").post("");
        });
    }
}
