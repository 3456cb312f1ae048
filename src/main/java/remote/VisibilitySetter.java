package remote;

import androidx.annotation.IdRes;

/**
 * Shows or hides one child view, found by its id; VisibilityController drives it.
 */
public interface VisibilitySetter {

    /**
     * Nothing here says whether a hidden view keeps its space.
     */
    void setVisibility(@IdRes int viewId, boolean visible);
}
