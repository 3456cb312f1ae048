package app.presenter;

/**
 * Marker for the views that a {@link BasePresenter} attaches to.
 */
public interface BaseView {
}
