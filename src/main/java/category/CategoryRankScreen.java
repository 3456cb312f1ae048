package category;

import com.valdalor.elfnovel.base.TBaseRVFragment;

import app.presenter.CategoryRankPresenter;

/**
 * A ranking list screen whose CategoryRankPresenter lives in the list base class field.
 */
public abstract class CategoryRankScreen extends TBaseRVFragment<CategoryRankPresenter, Object> {
}
