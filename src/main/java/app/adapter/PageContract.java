/*
 * Operations a view-bound page exposes, from attach and start through refresh, clear, detach and
 * release.
 */
package app.adapter;

import android.view.View;

public interface PageContract {

    void attach(View view);

    void setPosition(int pos);

    void start();

    void detach(View view);

    void release();

    void refresh();

    void clear();

    void setOnAction(View actionView, Callback callback);
}
