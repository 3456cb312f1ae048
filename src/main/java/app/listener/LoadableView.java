package app.listener;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * A list screen that reloads on pull-to-refresh and, when it pages, loads the next page once the
 * list's "more" footer comes into view.
 */
public interface LoadableView extends SwipeRefreshLayout.OnRefreshListener {
    /**
     * Lists that never set a "more" footer need not page.
     */
    default void onLoadMore() {
    }
}
