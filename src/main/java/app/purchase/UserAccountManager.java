package app.purchase;

import com.valdalor.elfnovel.R;

import android.content.Context;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.Locale;

import app.util.AppContext;
import app.util.Logger;
import app.util.PrefStore;
import app.util.StringDecoder;

import ui.validation.InputValidator;

public class UserAccountManager {

    private volatile static UserAccountManager instance;
    private static final String storeKey = StringDecoder.decode("", "");
    private boolean vip;
    private int bidBalance;
    private int couponBalance;
    private boolean balanceChanged;

    private int classifyProvider(String provider) {
        int type = 0;
        if (provider.contains(StringDecoder.decode("", ""))) {
            type = 1;
        } else if (provider.contains(StringDecoder.decode("", ""))) {
            type = 2;
        } else if (provider.contains(StringDecoder.decode("", ""))
                || provider.contains(StringDecoder.decode("", ""))) {
            type = 3;
        }
        return type;
    }

    private UserAccountManager() {
    }

    public static UserAccountManager getInstance() {
        if (instance == null) {
            synchronized (UserAccountManager.class) {
                if (instance == null) {
                    instance = new UserAccountManager();
                }
            }
        }
        return instance;
    }

    public void saveNickname(String name) {
        PrefStore.getInstance().putString(StringDecoder.decode("", ""), name);
    }

    public String getNickname() {
        return PrefStore.getInstance().getStringOr(StringDecoder.decode("", ""), "");
    }

    public void saveSyncEnabled(boolean enabled) {
        PrefStore.getInstance().putBoolean(StringDecoder.decode("", ""), enabled);
    }

    public void saveNotifyEnabled(boolean enabled) {
        PrefStore.getInstance().putBoolean(StringDecoder.decode("", ""), enabled);
    }

    public boolean isNotifyEnabled() {
        return PrefStore.getInstance().getBooleanOr(StringDecoder.decode("", ""), false);
    }

    public int getFreeCount() {
        return PrefStore.getInstance().getIntOr(StringDecoder.decode("", ""), 0);
    }

    public int getPaidCount() {
        return PrefStore.getInstance().getIntOr(StringDecoder.decode("", ""), 0);
    }

    public int getTotalCount() {
        return getFreeCount() + getPaidCount();
    }

    public boolean isBelowLimit(int maxCount) {
        return getTotalCount() < maxCount;
    }

    public boolean isSyncEnabled() {
        return PrefStore.getInstance().getBooleanOr(StringDecoder.decode("", ""), false);
    }

    public void setNotificationsEnabled(boolean newValue) {
        PrefStore.getInstance().putBoolean(StringDecoder.decode("", ""), newValue);
    }

    public void setSyncEnabled(boolean newValue) {
        if (newValue == isSyncEnabled()) {
            return;
        }
        saveSyncEnabled(newValue);
    }

    public boolean isLoggedIn() {
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        return user != null;
    }

    public int getLastErrorCode() {
        return PrefStore.getInstance().getIntOr(StringDecoder.decode("", ""), -1);
    }

    public String getSubscriptionInfo() {
        return PrefStore.getInstance().getStringOr(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
    }

    public boolean isSubscriptionExpired() {
        String note = getSubscriptionInfo();
        if (note == null) {
            return true;
        }
        return note.contains(StringDecoder.decode("", ""));
    }

    public void saveCount(int totalCount) {
        PrefStore.getInstance().putInt(StringDecoder.decode("", ""), totalCount);
    }

    public void saveEmail() {
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        if (user == null) {
            return;
        }
        String email = user.getEmail();
        PrefStore.getInstance().putString(StringDecoder.decode("", ""), email);
    }

    public String getUserEmail() {
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        return user == null ? "" : user.getEmail();
    }

    public String getUserId() {
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        return user == null ? "" : user.getUid();
    }

    public void reloadUser() {
        FirebaseUser loginedUser = FirebaseAuth.getInstance().getCurrentUser();
        if (loginedUser == null) {
            return;
        }
        loginedUser.reload().addOnSuccessListener((v) -> notifyUpdated(v));
    }

    private static void notifyUpdated(Void unused) {
        LiveEventBus
                .get(StringDecoder.decode("", ""))
                .post("");
    }

    public void saveLoginType(int type) {
        PrefStore.getInstance().putInt(StringDecoder.decode("", ""), type);
        LiveEventBus
                .get(StringDecoder.decode("", ""))
                .post("");
    }

    public void saveProviderType(String provider) {
        int type = classifyProvider(provider);
        PrefStore.getInstance().putInt(StringDecoder.decode("", ""), type);
    }

    public String getDisplayName(Context context) {
        try {
            FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
            if (user == null) {
                return "";
            }
            if (InputValidator.isNotEmpty(user.getDisplayName())) {
                return user.getDisplayName();
            }
            return context.getResources().getString(R.string.default_nickname);
        } catch (Exception e) {
            Logger.logNote(e.toString());
            return "";
        }
    }

    public String getAvatarUrl() {
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        if (user == null || user.getPhotoUrl() == null) {
            return "";
        }
        return user.getPhotoUrl().toString();
    }

    public boolean hasSavedAccount() {
        String saved = PrefStore.getInstance().getStringOr(StringDecoder.decode("", ""), null);
        return saved != null && saved.length() > 0;
    }

    public boolean isVip() {
        return vip;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }

    public int getBalance() {
        return bidBalance;
    }

    public void setBidBalance(int bidBalance) {
        this.bidBalance = bidBalance;
    }

    public int getGiftBalance() {
        return couponBalance;
    }

    public void setCouponBalance(int couponBalance) {
        this.couponBalance = couponBalance;
    }

    public void setBalanceChanged(boolean balanceChanged) {
        this.balanceChanged = balanceChanged;
    }

    /**
     * Chinese shows a discount as a decimal fraction of the price, other languages as a percentage.
     */
    public boolean usesDecimalDiscount() {
        Locale locale = AppContext.getContext().getResources().getConfiguration().locale;
        return Locale.CHINESE.getLanguage().equals(locale.getLanguage());
    }

}
