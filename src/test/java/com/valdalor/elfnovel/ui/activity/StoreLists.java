package com.valdalor.elfnovel.ui.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valdalor.elfnovel.AppTestSupport;
import com.valdalor.elfnovel.R;
import com.valdalor.elfnovel.view.recyclerview.EasyRecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** What the store's book lists share in their tests. */
final class StoreLists {

    private StoreLists() {
    }

    /** Starts a list screen by the intent its opener builds and lets it set up. */
    static <A extends Activity> A open(Class<A> screen, Intent extras) {
        AppTestSupport.startFirebase();
        // Copies the opener's extras and retargets the intent at the screen under test, so any
        // opener's intent can be reused.
        Intent intent = new Intent(extras).setClass(RuntimeEnvironment.getApplication(), screen);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static RecyclerView rows(Activity activity) {
        return ((EasyRecyclerView) activity.findViewById(R.id.recycler)).getRecyclerView();
    }

    /** Waits for the rows, lays them out and reads the text of one view of each row. */
    static List<String> texts(RecyclerView list, int id) {
        // Waits for items first; laying out an empty adapter gives no children to read.
        AppTestSupport.waitFor("the rows", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // A fixed 1000×5000 exact size lays out many rows at once. Only laid-out children are
        // read, so rows past 5000 px are missed.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 5000);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(id);
            // Rows without that view are skipped, so the result can be shorter than the item
            // count.
            if (text != null) {
                out.add(text.getText().toString());
            }
        }
        return out;
    }

    /** Runs the given steps while the book server can't be reached, then brings it back on its port. */
    static void withServerDown(Runnable steps) {
        // The port is taken from the app's base URL before stopping, so the server comes back
        // where the app expects it.
        int port = java.net.URI.create(System.getProperty("app.baseUrl")).getPort();
        AppTestSupport.SERVER.stop();
        try {
            steps.run();
        } finally {
            // In finally, so a failing step still restarts the server for later tests.
            AppTestSupport.SERVER.start(port);
        }
    }

    /** The screen the last click started. */
    static String started(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Null when nothing was started.
        return next == null ? null : next.getComponent().getClassName();
    }
}
