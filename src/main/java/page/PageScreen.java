package page;

import com.valdalor.elfnovel.base.TBaseRVFragment;

import presenter.PagePresenter;

/**
 * A paged list screen that holds its PagePresenter both in the list base class field and in its
 * own field.
 */
public abstract class PageScreen extends TBaseRVFragment<PagePresenter, Object> {
    /**
     * Set by PageScreenInjector.injectPresenter; null until then.
     */
    protected PagePresenter presenter;
}
