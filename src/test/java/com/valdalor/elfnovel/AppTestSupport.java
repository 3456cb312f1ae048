package com.valdalor.elfnovel;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import androidx.lifecycle.ViewModelProvider;

import com.firebase.ui.auth.IdpResponse;
import com.firebase.ui.auth.data.client.AuthUiInitProvider;
import com.firebase.ui.auth.data.model.State;
import com.firebase.ui.auth.ui.HelperActivityBase;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.provider.FirebaseInitProvider;
import com.linecorp.linesdk.auth.LineLoginApi;
import com.valdalor.elfnovel.ui.activity.TLoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import app.login.line.LineLoginViewModel;

import backend.BookServer;

/**
 * Shared by the job tests: one book-server stand-in per test JVM, the app pointed at it through the
 * base-URL setting before anything builds its network client, and a bounded wait that idles the main
 * looper while the app's Rx work runs on its own threads.
 */
public final class AppTestSupport {

    /**
     * One server per JVM, because a class's static initialiser runs only once per JVM.
     */
    public static final BookServer SERVER = new BookServer();

    static {
        // Set while the class loads, so any test that touches SERVER has the property before the
        // app reads it.
        System.setProperty("app.baseUrl", SERVER.start());
    }

    private AppTestSupport() {
    }

    /** Idles the main looper until the condition holds; fails after ten seconds. */
    public static void waitFor(String what, BooleanSupplier condition) {
        // Wall-clock deadline of ten seconds.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            // Idling runs the callbacks that the app's background work posts back; the sleep gives
            // those threads time to finish.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // The interrupt flag is restored before failing.
                Thread.currentThread().interrupt();
                throw new AssertionError(e);
            }
        }
        // A last idle flushes whatever was posted along with the change that met the condition.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the manifest's Firebase and FirebaseUI start-up providers, as the host does before the first activity. */
    public static void startFirebase() {
        // These authorities must match the ones in the manifest for the providers to register as
        // they would on a device.
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.valdalor.elfnovel.firebaseinitprovider");
        Robolectric.setupContentProvider(AuthUiInitProvider.class, "com.valdalor.elfnovel.authuiinitprovider");
    }

    /**
     * Signs in through the app's own login path and returns the signed-in user: the login screen (as a
     * guest's tap on a gated entry opens it) starts the sign-in picker; the picker's LINE button
     * (LineLoginViewModel) starts the LINE stand-in's login intent, whose result carries the access
     * token; the view model hands the token to the login screen, whose LoginLinePresenter trades it at
     * /login/line for a custom token that signs in to Firebase; the picker then answers the login
     * screen, which stores the account, shows its toast and closes.
     */
    public static FirebaseUser signIn(String lineAccessToken) {
        TLoginActivity login = openLogin();
        LinePicker picker = pressLine(login);
        answerLine(picker, new Intent().putExtra(LineLoginApi.EXTRA_ACCESS_TOKEN, lineAccessToken));
        // The picker's result is set only when it finishes, so the login screen is answered only
        // after that.
        waitFor("the picker to answer", picker::isFinishing);
        answerPicker(login, picker);
        String done = login.getString(R.string.login_sucess);
        // The success toast is the last step of the login screen, so it marks the sign-in as done.
        waitFor("the sign-in toast", () -> done.equals(ShadowToast.getTextOfLatestToast()));
        return FirebaseAuth.getInstance().getCurrentUser();
    }

    /** Opens the login screen as a guest's tap on a gated entry does. */
    public static TLoginActivity openLogin() {
        startFirebase();
        return Robolectric.buildActivity(TLoginActivity.class).setup().get();
    }

    /** The login screen's picker, started for its result, with its LINE button pressed. */
    public static LinePicker pressLine(TLoginActivity login) {
        // Peeking leaves the intent queued; answerPicker later takes it with getNext.
        ShadowActivity.IntentForResult started = shadowOf(login).peekNextStartedActivityForResult();
        LinePicker picker = Robolectric.buildActivity(LinePicker.class,
                new Intent(started.intent).setClass(login, LinePicker.class)).setup().get();
        picker.line.startSignIn(picker);
        return picker;
    }

    /** The LINE app's answer to the picker's login intent. */
    public static void answerLine(LinePicker picker, Intent result) {
        // Consumes the login intent that startSignIn queued.
        Intent lineLogin = shadowOf(picker).getNextStartedActivityForResult().intent;
        // A result with no access token is delivered as a cancel.
        shadowOf(picker).receiveResult(lineLogin, result.hasExtra(LineLoginApi.EXTRA_ACCESS_TOKEN)
                ? Activity.RESULT_OK : Activity.RESULT_CANCELED, result);
    }

    /** Hands the finished picker's answer to the login screen, as the host does. */
    public static void answerPicker(TLoginActivity login, LinePicker picker) {
        Intent pickerIntent = shadowOf(login).getNextStartedActivityForResult().intent;
        shadowOf(login).receiveResult(pickerIntent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /**
     * The sign-in picker's place here (FirebaseUI's own picker takes no LINE button): it holds the LINE
     * button's view model, hands it its activity results and answers with the view model's outcome.
     */
    public static class LinePicker extends HelperActivityBase {
        public LineLoginViewModel line;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            line = new ViewModelProvider(this).get(LineLoginViewModel.class);
            // Only success and failure finish the picker; other states leave it open.
            line.getOperation().observe(this, result -> {
                if (result.getState() == State.SUCCESS) {
                    finish(RESULT_OK, result.getValue().toIntent());
                } else if (result.getState() == State.FAILURE) {
                    finish(RESULT_CANCELED, IdpResponse.getErrorIntent(result.getException()));
                }
            });
        }

        @Override
        protected void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            // The view model sees every result after the base class has handled it.
            line.onActivityResult(requestCode, resultCode, data);
        }

        @Override
        public void showProgress(int message) {
        }

        @Override
        public void hideProgress() {
        }
    }
}
