package app.presenter;

/**
 * The views that a {@link BasePresenter} attaches to; the end-of-load callbacks are optional.
 */
public interface BaseView {

    /**
     * Each callback does nothing unless the view overrides it.
     */
    default void complete() {
    }

    default void onEmpty() {
    }

    default void onLoadEmpty() {
    }
}
