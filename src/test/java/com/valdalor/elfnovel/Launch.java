/*
 * Drives one scripted launch of the app under Robolectric with native graphics and leaves a
 * picture of each screen it passes. main runs the single test through JUnitCore and turns its
 * outcome into the process exit code. start then moves through the splash, the privacy dialog, an
 * optional first-run choice and the main activity, handing each step's started intent to the next.
 * shot is shared with ScreenWalkTest.
 */
package com.valdalor.elfnovel;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import com.valdalor.elfnovel.ui.activity.MainActivity;
import com.valdalor.elfnovel.ui.activity.TGenderActivity;
import com.valdalor.elfnovel.ui.activity.TSplashActivity;
import com.valdalor.elfnovel.ui.home.THomeFragment;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import app.util.StringDecoder;

/**
 * The start command (README): starts the book-server stand-in, launches the app from its launcher under
 * Robolectric, agrees to the privacy dialog, chooses a reading preference, lands on the main screen's store
 * tab, and writes a PNG of each screen it passes to target/screenshots/.
 * Run with {@code mvn -q test-compile exec:java}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    public static void main(String[] args) {
        // runClasses blocks until the test is done. Each failure's stack trace is printed, and the
        // exit code is 0 only when every test passed.
        Result result = JUnitCore.runClasses(Launch.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        // Robolectric leaves a non-daemon main thread behind
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws IOException {
        // Prints null if the app.baseUrl system property is not set.
        System.out.println("book server stand-in " + AppTestSupport.SERVER + " at " + System.getProperty("app.baseUrl"));
        // the notification permission the profile tab asks for is a hidden string, empty in this build
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(StringDecoder.decode("", ""));

        // Built the way the launcher builds it, so the splash receives ACTION_MAIN with
        // CATEGORY_LAUNCHER aimed at itself.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), TSplashActivity.class.getName());
        // setup() runs the activity through create, start, resume and becoming visible before the
        // first picture is taken.
        TSplashActivity splash = Robolectric.buildActivity(TSplashActivity.class, launcher).setup().get();
        shot(splash.getWindow().getDecorView(), "target/screenshots/1-splash");
        // Advances the main looper's clock by one second so work posted with a delay inside that
        // second runs. The privacy dialog must exist by then, because getLatestDialog returns null
        // otherwise and the next line would throw.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        Dialog privacy = ShadowDialog.getLatestDialog();
        shot(privacy.getWindow().getDecorView(), "target/screenshots/2-privacy-dialog");
        privacy.findViewById(R.id.btnAgree).performClick();

        // Takes the intent the agree click started. It is null if nothing was started, and the
        // class check below would then throw.
        Intent next = shadowOf(splash).getNextStartedActivity();
        // The first-run choice is optional: if the splash went straight on, its intent is handed
        // directly to MainActivity.
        if (next.getComponent().getClassName().equals(TGenderActivity.class.getName())) {
            TGenderActivity gender = Robolectric.buildActivity(TGenderActivity.class, next).setup().get();
            gender.findViewById(R.id.btn_female).performClick();
            next = shadowOf(gender).getNextStartedActivity();
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        AppTestSupport.waitFor("the store tab", () -> main.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof THomeFragment && f.isResumed()));
        shot(main.getWindow().getDecorView(), "target/screenshots/3-main-store-tab");
        System.out.println("launched " + main.getClass().getSimpleName() + "; screenshots in target/screenshots/");
    }

    /**
     * A view that has never been laid out has width 0. It is measured to the exact display width
     * and at most the display height, then placed at the origin. A view that is already laid out
     * keeps its size. If the height is still 0, createBitmap rejects it.
     */
    static void shot(View view, String path) throws IOException {
        if (view.getWidth() == 0) {
            int w = View.MeasureSpec.makeMeasureSpec(view.getResources().getDisplayMetrics().widthPixels, View.MeasureSpec.EXACTLY);
            int h = View.MeasureSpec.makeMeasureSpec(view.getResources().getDisplayMetrics().heightPixels, View.MeasureSpec.AT_MOST);
            view.measure(w, h);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        // A new ARGB_8888 bitmap starts transparent, so it is filled with white first; areas the
        // view leaves unpainted then come out white in the PNG.
        bitmap.eraseColor(Color.WHITE);
        view.draw(new Canvas(bitmap));
        File file = new File(path + ".png");
        // Creates target/screenshots or target/walk on first use. PNG is lossless, so the quality
        // value of 100 has no effect.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot " + file);
    }
}
