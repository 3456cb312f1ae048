package app.purchase;

import android.content.Context;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.util.Logger2;
import app.util.PreferenceStore;
import app.util.StringDecoder;

import text.InputValidator;

public class UserAccountManager {

    private volatile static UserAccountManager instance;
    private static final String storeKey = StringDecoder.decode("", "");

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
        PreferenceStore.getInstance().putString(StringDecoder.decode("", ""), name);
    }

    public String getNickname() {
        return PreferenceStore.getInstance().getString(StringDecoder.decode("", ""), "");
    }

    public void saveSyncEnabled(boolean enabled) {
        PreferenceStore.getInstance().putBoolean(StringDecoder.decode("", ""), enabled);
    }

    public void saveNotifyEnabled(boolean enabled) {
        PreferenceStore.getInstance().putBoolean(StringDecoder.decode("", ""), enabled);
    }

    public boolean isNotifyEnabled() {
        return PreferenceStore.getInstance().getBoolean(StringDecoder.decode("", ""), false);
    }

    public int getFreeCount() {
        return PreferenceStore.getInstance().getInt(StringDecoder.decode("", ""), 0);
    }

    public int getPaidCount() {
        return PreferenceStore.getInstance().getInt(StringDecoder.decode("", ""), 0);
    }

    public int getTotalCount() {
        return getFreeCount() + getPaidCount();
    }

    public boolean isBelowLimit(int maxCount) {
        return getTotalCount() < maxCount;
    }

    public boolean isSyncEnabled() {
        return PreferenceStore.getInstance().getBoolean(StringDecoder.decode("", ""), false);
    }

    public void setNotificationsEnabled(boolean newValue) {
        PreferenceStore.getInstance().putBoolean(StringDecoder.decode("", ""), newValue);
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
        return PreferenceStore.getInstance().getInt(StringDecoder.decode("", ""), -1);
    }

    public String getSubscriptionInfo() {
        return PreferenceStore.getInstance().getString(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
    }

    public boolean isSubscriptionExpired() {
        String note = getSubscriptionInfo();
        if (note == null) {
            return true;
        }
        return note.contains(StringDecoder.decode("", ""));
    }

    public void saveCount(int totalCount) {
        PreferenceStore.getInstance().putInt(StringDecoder.decode("", ""), totalCount);
    }

    public void saveEmail() {
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        if (user == null) {
            return;
        }
        String email = user.getEmail();
        PreferenceStore.getInstance().putString(StringDecoder.decode("", ""), email);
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
        PreferenceStore.getInstance().putInt(StringDecoder.decode("", ""), type);
        LiveEventBus
                .get(StringDecoder.decode("", ""))
                .post("");
    }

    public void saveProviderType(String provider) {
        int type = classifyProvider(provider);
        PreferenceStore.getInstance().putInt(StringDecoder.decode("", ""), type);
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
            return context.getResources().getString(2131886311);
        } catch (Exception e) {
            Logger2.logNote(e.toString());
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
        String saved = PreferenceStore.getInstance().getString(StringDecoder.decode("", ""), null);
        return saved != null && saved.length() > 0;
    }

}
