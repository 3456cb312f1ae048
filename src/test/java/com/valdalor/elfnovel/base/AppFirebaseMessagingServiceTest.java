/*
 * Drives the push service with a built push intent, reads back the notification it posted, then
 * fires that notification's content intent to see which screen opens. receive builds the intent,
 * delivers it to the service and returns the last notification the notification manager holds. tap
 * first empties the started-activity queue, so the activity it returns is the one the tap started.
 * The tests cover a tap with no screen open, two pushes that carry different data, and a tap while
 * the main screen runs.
 */
package com.valdalor.elfnovel.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import com.valdalor.elfnovel.AppTestSupport;
import com.valdalor.elfnovel.ui.activity.MainActivity;
import com.valdalor.elfnovel.ui.activity.TBookDetailActivity;
import com.valdalor.elfnovel.ui.activity.TSplashActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.util.StringDecoder;

@RunWith(RobolectricTestRunner.class)
public class AppFirebaseMessagingServiceTest {

    @BeforeClass
    public static void startBookServer() {
        // Reading the static field initializes AppTestSupport before any test in this class. If
        // that setup produced no server, the whole class fails here.
        assertNotNull(AppTestSupport.SERVER);
    }

    /** A push as the Messaging stand-in delivers it; its route type (a hidden key and value) names the book page. */
    static Notification receive(String title, String body, String... data) {
        // The messaging library reads the title and body from the gcm.notification extras. The
        // last extra pair is the route type, which must reach the opened screen.
        Intent push = new Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra("from", "sender")
                .putExtra("gcm.notification.title", title)
                .putExtra("gcm.notification.body", body)
                .putExtra(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        // The rest of data is read as key, value pairs, so an odd count throws on the last key;
        // for example "book", "4" adds book=4.
        for (int i = 0; i < data.length; i += 2) {
            push.putExtra(data[i], data[i + 1]);
        }
        // create then startCommand hands the push to the service as the system would, with no
        // flags and start id 1.
        Robolectric.buildService(AppFirebaseMessagingService.class, push).create().startCommand(0, 1);
        NotificationManager nm = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        // The test takes the last entry as the notification this push just posted.
        return shadowOf(nm).getAllNotifications().get(shadowOf(nm).size() - 1);
    }

    static Intent tap(Notification n) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The empty loop pops every activity already queued, so the read after send returns only
        // what the tap opened.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // what the screens opened before the tap
        }
        n.contentIntent.send();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void withTheAppClosedAPushShowsItsNotificationAndItsTapColdStartsThroughTheSplash() throws Exception {
        // No activity has been built in this test, so the app counts as closed when the push
        // arrives.
        Notification n = receive("New chapter", "Chapter 3 is out");
        assertEquals("New chapter", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Chapter 3 is out", n.extras.getString(Notification.EXTRA_TEXT));

        Intent opened = tap(n);
        // With nothing running, the tap opens the splash screen rather than the book page.
        assertEquals(TSplashActivity.class.getName(), opened.getComponent().getClassName());
        // the push's data rides along for the main screen to route
        assertEquals("", opened.getStringExtra(StringDecoder.decode("", "")));
    }

    @Test
    public void aNewerPushForTheSameScreenOpensItsOwnDataNotTheOlderOnes() throws Exception {
        // The older push stays posted; the check shows that tapping the newer one carries book=4,
        // not the earlier 3.
        receive("Chapter 3", "Out now", "book", "3");
        Notification newer = receive("Chapter 4", "Out now", "book", "4");
        assertEquals("4", tap(newer).getStringExtra("book"));
    }

    @Test
    public void withTheAppOpenTheTapOpensThePushTargetDirectly() throws Exception {
        // The permission is granted first; then MainActivity is set up, so a screen is open when
        // the push is tapped.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(StringDecoder.decode("", ""));
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(TBookDetailActivity.class.getName(), tap(receive("Recommended", "A book for you")).getComponent().getClassName());
    }
}
