/*
 * Writes the given presenter into a PageScreen's presenter field.
 */
package page;

import presenter.PagePresenter;

public final class PageScreenInjector {
    public static void injectPresenter(PageScreen instance, PagePresenter presenter) {
        instance.presenter = presenter;
    }
}
