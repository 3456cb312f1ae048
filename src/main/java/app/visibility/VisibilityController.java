package app.visibility;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;

import remote.VisibilitySetter;

public abstract class VisibilityController {

    private int mode = 1;
    private boolean enabled = false;

    @LayoutRes
    public abstract int getLayoutId();
    protected abstract @IdRes int getHeaderId();
    protected abstract @IdRes int getFooterId();
    protected abstract @IdRes int getContentId();

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    private void applyHeader(VisibilitySetter setter, boolean visible) {
        int headerId = getHeaderId();
        // an id of 0 means there is no such view
        if(headerId != 0) {
            setter.setVisibility(headerId, visible);
        }
    }

    private void applyFooter(VisibilitySetter setter, boolean visible) {
        setter.setVisibility(getFooterId(), visible);
    }

    private void applyContent(VisibilitySetter setter, boolean visible) {
        setter.setVisibility(getContentId(), visible);
    }

    public void apply(VisibilitySetter setter) {
        switch (mode) {
            case 1: {
                applyContent(setter, false);
                applyFooter(setter, false);
                applyHeader(setter, false);
                break;
            }
            case 2: {
                applyContent(setter, true);
                applyFooter(setter, false);
                applyHeader(setter, false);
                break;
            }
            case 3: {
                applyContent(setter,false);
                applyFooter(setter, true);
                applyHeader(setter, false);
                break;
            }
            case 4: {
                applyContent(setter, false);
                applyFooter(setter, false);
                applyHeader(setter, true);
                break;
            }
        }
    }
}
