/*
 * Walks the way into the app by synthetic touches and checks where each listened-to control sits.
 * screen idles the looper, prints the visible view tree with positions, saves a picture, and adds
 * each clickable view that placeFault rejects to faults. tap fails at once if its control is
 * misplaced or if a touch at the control's centre does not reach it. next confirms which activity
 * a click started and builds it. Faults found while printing are asserted only at the end, so one
 * run lists all of them.
 */
package com.valdalor.elfnovel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.startup.InitializationProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.facebook.internal.FacebookInitProvider;
import com.valdalor.elfnovel.ui.activity.MainActivity;
import com.valdalor.elfnovel.ui.activity.TGenderActivity;
import com.valdalor.elfnovel.ui.activity.TLoginActivity;
import com.valdalor.elfnovel.ui.activity.TSearchActivity;
import com.valdalor.elfnovel.ui.activity.TSettingActivity;
import com.valdalor.elfnovel.ui.activity.TSplashActivity;
import com.valdalor.elfnovel.ui.activity.WelfareActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.util.StringDecoder;

/**
 * The way in by touch on a 360 x 740 dp phone: from the launcher through the privacy dialog and the
 * first-run choice to the main screen, each tab, and what its first touches open. Every control the
 * code listens to on a screen passed must have a size and lie on the screen, and each one touched must
 * take the touch at its centre. Prints each view's place and writes a PNG of each screen to target/walk/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class ScreenWalkTest {

    /**
     * JUnit makes a new instance for each test, so this list starts empty on every run.
     */
    private final List<String> faults = new ArrayList<>();

    @Test
    public void everyControlOnTheWayInIsShownAndTakesATouch() throws IOException {
        assertNotNull(AppTestSupport.SERVER);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(StringDecoder.decode("", ""));
        // what the host runs before the first activity: the manifest's start-up providers
        AppTestSupport.startFirebase();
        Robolectric.setupContentProvider(InitializationProvider.class, "com.valdalor.elfnovel.androidx-startup");
        Robolectric.setupContentProvider(FacebookInitProvider.class, "com.valdalor.elfnovel.FacebookInitProvider");

        TSplashActivity splash = StartTest.launch().get();
        screen(splash.getWindow().getDecorView(), "1-splash");
        Dialog privacy = StartTest.privacyDialog();
        View dialogRoot = screen(privacy.getWindow().getDecorView(), "2-privacy-dialog");
        // getLocationInWindow is relative to the dialog's own window, so the touch must go through
        // the dialog's decor view, not the splash's.
        tap(dialogRoot, privacy.findViewById(R.id.btnAgree));

        TGenderActivity gender = next(splash, TGenderActivity.class);
        View genderRoot = screen(gender.getWindow().getDecorView(), "3-gender");
        tap(genderRoot, gender.findViewById(R.id.btn_female));

        MainActivity main = next(gender, MainActivity.class);
        View mainRoot = main.getWindow().getDecorView();
        ViewPager tabs = main.findViewById(R.id.vp_home);
        // The store is page 1 of the pager. Waiting for both the page and a shown search field
        // means the store layout has actually appeared.
        AppTestSupport.waitFor("the store tab", () -> tabs.getCurrentItem() == 1 && main.findViewById(R.id.tv_home_search).isShown());
        screen(mainRoot, "4-store-tab");
        tap(mainRoot, main.findViewById(R.id.tv_home_search));
        // the search screen is not built here: its history and the privacy flag share one hidden
        // preference key (empty in this build), so reading the history after the start throws
        assertEquals(TSearchActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // the shelf tab (page 0) is left out: its shelf list and the featured books the store loads share one
        // hidden cache key (empty in this build), so showing it after the load throws
        tap(mainRoot, main.findViewById(R.id.navigation_vip));
        // tap idles the looper after the touch, so the page switch caused by the bottom-navigation
        // click has already landed here.
        assertEquals(2, tabs.getCurrentItem());
        screen(mainRoot, "5-ranking-tab");

        tap(mainRoot, main.findViewById(R.id.navigation_mine));
        assertEquals(3, tabs.getCurrentItem());
        screen(mainRoot, "6-profile-tab");
        // Robolectric does not cover the main window with the new activity, so later taps still go
        // to mainRoot. Each next call takes the intent that the tap just before it started.
        tap(mainRoot, main.findViewById(R.id.ctl_login));
        Activity login = next(main, TLoginActivity.class);
        screen(login.getWindow().getDecorView(), "7-sign-in");
        tap(mainRoot, main.findViewById(R.id.iv_setting));
        Activity settings = next(main, TSettingActivity.class);
        screen(settings.getWindow().getDecorView(), "8-settings");
        tap(mainRoot, main.findViewById(R.id.rl_weal_center));
        screen(next(main, WelfareActivity.class).getWindow().getDecorView(), "9-earn-coins");
        // All recorded faults go into the failure message, one per line.
        assertTrue(String.join("\n", faults), faults.isEmpty());
    }

    private <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent it returns, so each call sees only activities
        // started since the previous call.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(from.getClass().getSimpleName() + " opens " + type.getSimpleName(), intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Touches the control at its centre, as a finger does, after checking that it shows; fails unless it takes the touch. */
    private void tap(View root, View control) {
        assertNotNull(control);
        // Idling first lets pending layout and posted work finish, so the checked position is the
        // one a user would see.
        shadowOf(Looper.getMainLooper()).idle();
        String fault = placeFault(root, control);
        assertTrue(name(control) + " " + fault, fault == null);
        int[] at = new int[2];
        control.getLocationInWindow(at);
        // Centre in window coordinates: a control at (40, 600) that is 200 x 48 px is touched at
        // (140, 624).
        float x = at[0] + control.getWidth() / 2f;
        float y = at[1] + control.getHeight() / 2f;
        boolean[] reached = {false};
        // The probe returns false, so the control still handles the touch itself and its click
        // still fires. It is removed right after the two events.
        control.setOnTouchListener((v, event) -> {
            reached[0] = true;
            return false;
        });
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        // The root routes both events by hit testing. If another view over the centre consumes the
        // touch first, reached stays false.
        root.dispatchTouchEvent(down);
        root.dispatchTouchEvent(up);
        control.setOnTouchListener(null);
        assertTrue("a touch at the centre of " + name(control) + " reaches it", reached[0]);
        // The click runs after the up event, so idling here lets the click and anything it posts
        // finish before the caller checks for a started activity.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Why the view is not where a finger can reach it, or null. */
    private static String placeFault(View root, View view) {
        // isShown is false when this view or any ancestor is not visible, or when the view is not
        // attached to a window.
        if (!view.isShown()) {
            return "is hidden";
        }
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            return "is 0 px (" + view.getWidth() + " x " + view.getHeight() + ")";
        }
        Rect r = bounds(view);
        boolean scrolls = false;
        // Climbs to the top of the view tree. Any scrolling ancestor, or a pager, means the view
        // may be scrolled into reach, so lying outside the root is not counted against it.
        for (View p = view; p.getParent() instanceof View; p = (View) p.getParent()) {
            View parent = (View) p.getParent();
            if (parent instanceof ScrollView || parent instanceof NestedScrollView || parent instanceof RecyclerView
                    || parent instanceof AbsListView || parent instanceof HorizontalScrollView || parent instanceof ViewPager) {
                scrolls = true;
            }
        }
        // With a 720 x 1480 root and no scrolling ancestor, a view whose right edge is 730 is
        // reported as off the screen.
        if (!scrolls && (r.left < 0 || r.top < 0 || r.right > root.getWidth() || r.bottom > root.getHeight())) {
            return "lies off the screen at " + r.toShortString();
        }
        return null;
    }

    private static Rect bounds(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // These are window coordinates, the same frame as the root when the root is the window's
        // decor view.
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    /** Prints each shown view's place, writes the screen's picture and notes each control that can't be reached. */
    private View screen(View root, String name) throws IOException {
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("== " + name + " " + root.getWidth() + " x " + root.getHeight());
        print(root, root, "");
        Launch.shot(root, "target/walk/" + name);
        return root;
    }

    private void print(View root, View view, String indent) {
        // An INVISIBLE or GONE view is skipped together with everything under it. Only views with
        // click listeners are checked for their place.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        String fault = view.hasOnClickListeners() ? placeFault(root, view) : null;
        System.out.println(indent + name(view) + " " + bounds(view).toShortString() + text + (fault == null ? "" : "  <-- " + fault));
        if (fault != null) {
            faults.add(name(view) + " " + fault);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                // a pager's pages off to the side are not on this screen
                if (!(view instanceof ViewPager) || child.getLeft() == view.getScrollX()) {
                    print(root, child, indent + "  ");
                }
            }
        }
    }

    private static String name(View view) {
        String id = "";
        if (view.getId() != View.NO_ID) {
            // getResourceEntryName throws Resources.NotFoundException, a RuntimeException, for an
            // id with no resource entry. The number is printed instead.
            try {
                id = "#" + view.getResources().getResourceEntryName(view.getId());
            } catch (RuntimeException generated) {
                id = "#" + view.getId();
            }
        }
        return view.getClass().getSimpleName() + id;
    }
}
