package app.purchase;

import com.valdalor.elfnovel.R;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import ads.nativead.AdManager;
import com.valdalor.elfnovel.ui.activity.TLoginActivity;
import com.valdalor.elfnovel.ui.activity.TWebViewActivity;

import app.util.DialogUtils;
import app.util.StringDecoder;

public class CustomerServiceHelper {

    private volatile static CustomerServiceHelper instance;
    private static final String communityUrl =
            StringDecoder.decode("", "");

    private CustomerServiceHelper() {
    }

    public static CustomerServiceHelper getInstance() {
        if (instance == null) {
            synchronized (CustomerServiceHelper.class) {
                if (instance == null) {
                    instance = new CustomerServiceHelper();
                }
            }
        }
        return instance;
    }

    public void openFeedback(Context context) {
        if (!UserAccountManager.getInstance().isLoggedIn()) {
            TLoginActivity.start(context);
            return;
        }
        showChoiceDialog(context);
    }

    private void showChoiceDialog(Context context) {
        AlertDialog dialog = new AlertDialog.Builder(context, R.style.AppAlertDialog).setTitle(context.getString(R.string.contact_us)).setSingleChoiceItems(context.getResources().getStringArray(R.array.customer_service_options), 0, (dialog1, index) -> onChoiceSelected(context, dialog1, index)).create();
        DialogUtils.show(dialog);
    }

    private void onChoiceSelected(Context context, DialogInterface dialog, int which) {
        if (which == 0) {
            openCustomerService(context);
        } else if (which == 1) {
            openCommunity(context);
        }
        DialogUtils.dismiss((Dialog) dialog);
    }

    public void openCustomerService(Context context) {
        try {
            AdManager adManager = AdManager.getInstance();
            if (adManager.getConfig().isUseNewCustomerService()) {
                context.startActivity(buildFeedbackIntent(context));
                return;
            }
            openWebFeedback(context);
        } catch (Exception e) {
            openWebFeedback(context);
        }
    }

    public void openCommunity(Context context) {
        Intent intent = new Intent(StringDecoder.decode("", ""),
                Uri.parse(communityUrl));
        context.startActivity(intent);
    }

    private void openWebFeedback(Context context) {
        String fbserver = AdManager.getInstance().getConfig().getFbserver();
        Intent intent = new Intent(context, TWebViewActivity.class);
        intent.putExtra(StringDecoder.decode("", ""), context.getString(R.string.feedback_subject));
        intent.putExtra(StringDecoder.decode("", ""), fbserver);
        context.startActivity(intent);
    }

    private Intent buildFeedbackIntent(Context context) {
        String feedbackUrl = buildFeedbackUrl(context);
        Intent intent = new Intent(
                StringDecoder.decode("", ""),
                Uri.parse(feedbackUrl));
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            return intent;
        }
        String fbserver = AdManager.getInstance().getConfig().getFbserver();
        return new Intent(
                StringDecoder.decode("", ""),
                Uri.parse(fbserver));
    }

    private String buildFeedbackUrl(Context context) {
        String fbserver = AdManager.getInstance().getConfig().getFbserver();
        String fbPageId = AdManager.getInstance().getConfig().getFbPageId();
        PackageManager packageManager = context.getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(
                    StringDecoder.decode("", ""), 0);
            return packageInfo.versionCode < 3002850 ?
                    StringDecoder.decode("", "") + fbPageId :
                    StringDecoder.decode("", "") + fbserver;
        } catch (PackageManager.NameNotFoundException e) {
            return fbserver;
        }
    }
}
