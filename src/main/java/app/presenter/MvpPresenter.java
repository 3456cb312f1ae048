package app.presenter;

/**
 * A presenter holds its view between attachView and detachView.
 */
public interface MvpPresenter<T> {
    void attachView(T view);

    /**
     * Releases the view given to attachView.
     */
    void detachView();
}
