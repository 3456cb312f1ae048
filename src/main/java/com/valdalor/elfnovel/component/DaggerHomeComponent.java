/*
 * Supplies presenters, and in two cases the raw API service, to the app's activities, fragments
 * and check-in dialog, using only what an outer AppComponent provides. A caller gets a Builder,
 * passes a non-null AppComponent, and calls build(). The resulting object has one inject overload
 * per UI type. Each overload forwards to a private helper that builds fresh presenters through the
 * getX factory methods, hands them to the matching MembersInjector, and returns the same instance
 * it received. No presenter is cached: every factory call builds a new object and asks the
 * AppComponent again for its inputs, so the only state kept between injections is the AppComponent
 * reference.
 */
package com.valdalor.elfnovel.component;

import com.valdalor.elfnovel.base.TBaseRVFragment_MembersInjector;
import com.valdalor.elfnovel.network.presenter.AuthorDetailPresenter;
import com.valdalor.elfnovel.network.presenter.AuthorListPresenter;
import com.valdalor.elfnovel.network.presenter.HistoryListPresenter;
import com.valdalor.elfnovel.network.presenter.RankingListPresenter;
import com.valdalor.elfnovel.network.presenter.SeriesListPresenter;
import com.valdalor.elfnovel.network.presenter.TBookDetailPresenter;
import com.valdalor.elfnovel.network.presenter.TCommentPresenter;
import com.valdalor.elfnovel.network.presenter.TFeedbackPresenter;
import com.valdalor.elfnovel.network.presenter.THomePresenter;
import com.valdalor.elfnovel.network.presenter.TMinePresenter;
import com.valdalor.elfnovel.network.presenter.TNormalListPresenter;
import com.valdalor.elfnovel.network.presenter.TOrderHistoryPresenter;
import com.valdalor.elfnovel.network.presenter.TPurchasePresenter;
import com.valdalor.elfnovel.network.presenter.TReadBatchPresenter;
import com.valdalor.elfnovel.network.presenter.TReaderPresenter;
import com.valdalor.elfnovel.network.presenter.TRebookListPresenter;
import com.valdalor.elfnovel.network.presenter.TRecommendPresenter;
import com.valdalor.elfnovel.network.presenter.TReportPresenter;
import com.valdalor.elfnovel.network.presenter.TSearchPresenter;
import com.valdalor.elfnovel.network.presenter.TSubCategoryPresenter;
import com.valdalor.elfnovel.network.presenter.TSubRankPresenter;
import com.valdalor.elfnovel.network.presenter.TTagsListPresenter;
import com.valdalor.elfnovel.network.presenter.TWelfarePresenter;
import com.valdalor.elfnovel.network.presenter.TopCateListPresenter;
import com.valdalor.elfnovel.network.presenter.TopCompletePresenter;
import com.valdalor.elfnovel.network.presenter.TopRankPresenter;
import com.valdalor.elfnovel.ui.activity.BookItemActivity;
import com.valdalor.elfnovel.ui.activity.BookItemActivity_MembersInjector;
import com.valdalor.elfnovel.ui.activity.MainActivity;
import com.valdalor.elfnovel.ui.activity.MainActivity_MembersInjector;
import com.valdalor.elfnovel.ui.activity.TAccountDetailActivity;
import com.valdalor.elfnovel.ui.activity.TAccountDetailActivity_MembersInjector;
import com.valdalor.elfnovel.ui.activity.TAuthorDetailActivity;
import com.valdalor.elfnovel.ui.activity.TAuthorDetailActivity_MembersInjector;
import com.valdalor.elfnovel.ui.activity.TAuthorListActivity;
import com.valdalor.elfnovel.ui.activity.TAuthorListActivity_MembersInjector;
import com.valdalor.elfnovel.ui.activity.TBookCatelogActivity;
import com.valdalor.elfnovel.ui.activity.TBookCatelogActivity_MembersInjector;
import com.valdalor.elfnovel.ui.activity.TBookDetailActivity;
import com.valdalor.elfnovel.ui.activity.TBookDetailActivity_MembersInjector;
import com.valdalor.elfnovel.ui.activity.TCommentListActivity;
import com.valdalor.elfnovel.ui.activity.TCommentListActivity_MembersInjector;
import com.valdalor.elfnovel.ui.activity.TCompleteBookActivity;
import com.valdalor.elfnovel.ui.activity.TCompleteBookActivity_MembersInjector;
import com.valdalor.elfnovel.ui.activity.TFeedBackActivity;
import com.valdalor.elfnovel.ui.activity.TFeedBackActivity_MembersInjector;
import com.valdalor.elfnovel.ui.activity.THomeMoreActivity;
import com.valdalor.elfnovel.ui.activity.THomeMoreActivity_MembersInjector;
import com.valdalor.elfnovel.ui.activity.TLastChapterActivity;
import com.valdalor.elfnovel.ui.activity.TLastChapterActivity_MembersInjector;
import com.valdalor.elfnovel.ui.activity.TLoginActivity;
import com.valdalor.elfnovel.ui.activity.TLoginActivity_MembersInjector;
import com.valdalor.elfnovel.ui.activity.TNormalListActivity;
import com.valdalor.elfnovel.ui.activity.TNormalListActivity_MembersInjector;
import com.valdalor.elfnovel.ui.activity.TPostCommentActivity;
import com.valdalor.elfnovel.ui.activity.TPostCommentActivity_MembersInjector;
import com.valdalor.elfnovel.ui.activity.TPurchaseActivity;
import com.valdalor.elfnovel.ui.activity.TPurchaseActivity_MembersInjector;
import com.valdalor.elfnovel.ui.activity.TReadActivity;
import com.valdalor.elfnovel.ui.activity.TReadActivity_MembersInjector;
import com.valdalor.elfnovel.ui.activity.TReportContentActivity;
import com.valdalor.elfnovel.ui.activity.TReportContentActivity_MembersInjector;
import com.valdalor.elfnovel.ui.activity.TSearchActivity;
import com.valdalor.elfnovel.ui.activity.TSearchActivity_MembersInjector;
import com.valdalor.elfnovel.ui.activity.TSeriesListActivity;
import com.valdalor.elfnovel.ui.activity.TSeriesListActivity_MembersInjector;
import com.valdalor.elfnovel.ui.activity.TSettingActivity;
import com.valdalor.elfnovel.ui.activity.TSettingActivity_MembersInjector;
import com.valdalor.elfnovel.ui.activity.TSubCategoryActivity;
import com.valdalor.elfnovel.ui.activity.TSubCategoryActivity_MembersInjector;
import com.valdalor.elfnovel.ui.activity.TSubscribeActivity;
import com.valdalor.elfnovel.ui.activity.TSubscribeActivity_MembersInjector;
import com.valdalor.elfnovel.ui.activity.TTagsListActivity;
import com.valdalor.elfnovel.ui.activity.TTagsListActivity_MembersInjector;
import com.valdalor.elfnovel.ui.activity.TopCategoryListActivity;
import com.valdalor.elfnovel.ui.activity.TopCategoryListActivity_MembersInjector;
import com.valdalor.elfnovel.ui.activity.TopFreeLimitedActivity;
import com.valdalor.elfnovel.ui.activity.TopFreeLimitedActivity_MembersInjector;
import com.valdalor.elfnovel.ui.activity.TopRankActivity;
import com.valdalor.elfnovel.ui.activity.TopRankActivity_MembersInjector;
import com.valdalor.elfnovel.ui.activity.TopicListActivity;
import com.valdalor.elfnovel.ui.activity.TopicListActivity_MembersInjector;
import com.valdalor.elfnovel.ui.bookshelf.EditBookFragment;
import com.valdalor.elfnovel.ui.bookshelf.EditBookFragment_MembersInjector;
import com.valdalor.elfnovel.ui.bookshelf.RecoListFragment;
import com.valdalor.elfnovel.ui.bookshelf.RecoListFragment_MembersInjector;
import com.valdalor.elfnovel.ui.bookshelf.THistoryFragment;
import com.valdalor.elfnovel.ui.bookshelf.BookStoreFragment;
import com.valdalor.elfnovel.ui.home.BookStoreFragment_MembersInjector;
import com.valdalor.elfnovel.ui.home.TCheckInDialog;
import com.valdalor.elfnovel.ui.home.TCheckInDialog_MembersInjector;
import com.valdalor.elfnovel.ui.home.THomeFragment;
import com.valdalor.elfnovel.ui.home.THomeFragment_MembersInjector;
import com.valdalor.elfnovel.ui.home.TSubRankFragment;
import com.valdalor.elfnovel.ui.profile.ProfileFragment;
import com.valdalor.elfnovel.ui.profile.ProfileFragment_MembersInjector;
import com.valdalor.elfnovel.ui.profile.TCheckInFragment;
import com.valdalor.elfnovel.ui.profile.TCheckInFragment_MembersInjector;
import com.valdalor.elfnovel.ui.profile.TConsumeHistoryFragment;
import com.valdalor.elfnovel.ui.profile.TConsumeHistoryFragment_MembersInjector;
import com.valdalor.elfnovel.ui.profile.TExpireHistoryFragment;
import com.valdalor.elfnovel.ui.profile.TExpireHistoryFragment_MembersInjector;
import com.valdalor.elfnovel.ui.profile.TRechargeHistoryFragment;
import com.valdalor.elfnovel.ui.profile.TRechargeHistoryFragment_MembersInjector;
import com.valdalor.elfnovel.ui.profile.WNewComerFragment;
import com.valdalor.elfnovel.ui.profile.WNewComerFragment_MembersInjector;
import com.valdalor.elfnovel.ui.ranking.TRankItemFragment;
import com.valdalor.elfnovel.ui.ranking.TRankingFragment;
import com.valdalor.elfnovel.ui.ranking.TRankingFragment_MembersInjector;

import dagger.internal.Preconditions;

/**
 * Implements every HomeComponent inject overload. Instances can only be made through Builder,
 * because the constructor is private.
 */
public final class DaggerHomeComponent implements HomeComponent {

    /**
     * Source of every dependency handed out below. It is set once at construction and never
     * replaced, so all injections from one component draw on the same AppComponent.
     */
    private final AppComponent appComponent;

    /**
     * Private so that the not-set check in Builder.build() cannot be bypassed. By the time this
     * runs, the argument has already passed both of the Builder's checks.
     */
    private DaggerHomeComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    /**
     * Entry point for creating a component. It returns an empty Builder whose appComponent must be
     * supplied before build() succeeds.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Collects the single required dependency. Calling appComponent(...) more than once keeps the
     * last non-null value.
     */
    public static final class Builder {
        /**
         * Stays null until appComponent(...) is called; build() relies on that null to detect a
         * missing call.
         */
        private AppComponent appComponent;

        private Builder() {
        }

        public Builder appComponent(AppComponent appComponent) {
            // Dagger's checkNotNull throws NullPointerException on null input. A null AppComponent
            // therefore fails here, at the call site, rather than later during injection.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public HomeComponent build() {
            // Throws IllegalStateException when appComponent(...) was never called. The setter
            // already rejects null, so a null field at this point can only mean the setter was
            // skipped.
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            // Each build() call returns a separate component object. Components built from the
            // same AppComponent still draw their dependencies from that one source.
            return new DaggerHomeComponent(appComponent);
        }
    }

    /**
     * All factories below follow one pattern: each call makes a new presenter from
     * appComponent.getReaderApiService(). The checkNotNull wrapper turns a null service into a
     * NullPointerException with the given message, so no screen is injected with a presenter built
     * on a null service. This type is used by MainActivity, TSettingActivity, BookItemActivity,
     * BookStoreFragment and THomeFragment, each getting its own instance.
     */
    private THomePresenter getTHomePresenter() {
        return new THomePresenter(Preconditions.checkNotNull(appComponent.getReaderApiService(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Feeds MainActivity's second field and the TCheckInFragment, WNewComerFragment and
     * TCheckInDialog fields. None of them share an instance.
     */
    private TWelfarePresenter getTWelfarePresenter() {
        return new TWelfarePresenter(Preconditions.checkNotNull(appComponent.getReaderApiService(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Used by both TBookDetailActivity and TCommentListActivity.
     */
    private TBookDetailPresenter getTBookDetailPresenter() {
        return new TBookDetailPresenter(Preconditions.checkNotNull(appComponent.getReaderApiService(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Always paired with getTReadBatchPresenter, in both TReadActivity and TBookCatelogActivity.
     */
    private TReaderPresenter getTReaderPresenter() {
        return new TReaderPresenter(Preconditions.checkNotNull(appComponent.getReaderApiService(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * The only factory here that needs two inputs from AppComponent: a context and the API
     * service.
     */
    private TReadBatchPresenter getTReadBatchPresenter() {
        // Java evaluates arguments left to right, so a null context throws before
        // getReaderApiService is called. As a worked count, one TReadActivity injection makes
        // three AppComponent lookups: one from getTReaderPresenter and two here.
        return new TReadBatchPresenter(Preconditions.checkNotNull(appComponent.getContext(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.getReaderApiService(), "Cannot return null from a non-@Nullable component method"));
    }

    private TReportPresenter getTReportPresenter() {
        return new TReportPresenter(Preconditions.checkNotNull(appComponent.getReaderApiService(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Only TSearchActivity receives this presenter.
     */
    private TSearchPresenter getTSearchPresenter() {
        return new TSearchPresenter(Preconditions.checkNotNull(appComponent.getReaderApiService(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Only TopCategoryListActivity receives this presenter.
     */
    private TopCateListPresenter getTopCateListPresenter() {
        return new TopCateListPresenter(Preconditions.checkNotNull(appComponent.getReaderApiService(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Only TSubCategoryActivity receives this presenter.
     */
    private TSubCategoryPresenter getTSubCategoryPresenter() {
        return new TSubCategoryPresenter(Preconditions.checkNotNull(appComponent.getReaderApiService(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Only TopRankActivity receives this presenter.
     */
    private TopRankPresenter getTopRankPresenter() {
        return new TopRankPresenter(Preconditions.checkNotNull(appComponent.getReaderApiService(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Reused by three screens: TCompleteBookActivity, TopFreeLimitedActivity and
     * TopicListActivity. Each is given a separate instance.
     */
    private TopCompletePresenter getTopCompletePresenter() {
        return new TopCompletePresenter(Preconditions.checkNotNull(appComponent.getReaderApiService(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Only TFeedBackActivity receives this presenter.
     */
    private TFeedbackPresenter getTFeedbackPresenter() {
        return new TFeedbackPresenter(Preconditions.checkNotNull(appComponent.getReaderApiService(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Serves both THomeMoreActivity and TTagsListActivity.
     */
    private TTagsListPresenter getTTagsListPresenter() {
        return new TTagsListPresenter(Preconditions.checkNotNull(appComponent.getReaderApiService(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Serves both TPurchaseActivity and TSubscribeActivity.
     */
    private TPurchasePresenter getTPurchasePresenter() {
        return new TPurchasePresenter(Preconditions.checkNotNull(appComponent.getReaderApiService(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Only TPostCommentActivity receives this presenter. The comment list screen uses the
     * book-detail presenter instead.
     */
    private TCommentPresenter getTCommentPresenter() {
        return new TCommentPresenter(Preconditions.checkNotNull(appComponent.getReaderApiService(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Only TNormalListActivity receives this presenter.
     */
    private TNormalListPresenter getTNormalListPresenter() {
        return new TNormalListPresenter(Preconditions.checkNotNull(appComponent.getReaderApiService(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Only TLastChapterActivity receives this presenter.
     */
    private TRebookListPresenter getTRebookListPresenter() {
        return new TRebookListPresenter(Preconditions.checkNotNull(appComponent.getReaderApiService(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Only TSeriesListActivity receives this presenter.
     */
    private SeriesListPresenter getSeriesListPresenter() {
        return new SeriesListPresenter(Preconditions.checkNotNull(appComponent.getReaderApiService(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Only TAuthorDetailActivity receives this presenter.
     */
    private AuthorDetailPresenter getAuthorDetailPresenter() {
        return new AuthorDetailPresenter(Preconditions.checkNotNull(appComponent.getReaderApiService(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Only TAuthorListActivity receives this presenter.
     */
    private AuthorListPresenter getAuthorListPresenter() {
        return new AuthorListPresenter(Preconditions.checkNotNull(appComponent.getReaderApiService(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Only ProfileFragment receives this presenter, through injectMinePresenter.
     */
    private TMinePresenter getTMinePresenter() {
        return new TMinePresenter(Preconditions.checkNotNull(appComponent.getReaderApiService(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Only THistoryFragment receives this presenter, and only through the TBaseRVFragment
     * injector.
     */
    private HistoryListPresenter getHistoryListPresenter() {
        return new HistoryListPresenter(Preconditions.checkNotNull(appComponent.getReaderApiService(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Called once per RecoListFragment injection and twice per EditBookFragment injection.
     */
    private TRecommendPresenter getTRecommendPresenter() {
        return new TRecommendPresenter(Preconditions.checkNotNull(appComponent.getReaderApiService(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Only TSubRankFragment receives this presenter, through the TBaseRVFragment injector.
     */
    private TSubRankPresenter getTSubRankPresenter() {
        return new TSubRankPresenter(Preconditions.checkNotNull(appComponent.getReaderApiService(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Called twice per injection of each of the three order-history fragments. Each of those
     * fragments therefore ends up holding two different instances.
     */
    private TOrderHistoryPresenter getTOrderHistoryPresenter() {
        return new TOrderHistoryPresenter(Preconditions.checkNotNull(appComponent.getReaderApiService(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Used for both TRankingFragment and TRankItemFragment, which receive it through different
     * injectors.
     */
    private RankingListPresenter getRankingListPresenter() {
        return new RankingListPresenter(Preconditions.checkNotNull(appComponent.getReaderApiService(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Each public overload below delegates to the private helper for the same target type and
     * returns its result. That result is always the argument itself, so callers can use the return
     * value in place of the original. The overload is chosen by the argument's static type: a
     * subclass passed as its superclass type gets only the superclass's injection.
     */
    @Override
    public MainActivity inject(MainActivity mainActivity) {
        return injectMainActivity(mainActivity);
    }

    @Override
    public TLoginActivity inject(TLoginActivity tLoginActivity) {
        return injectTLoginActivity(tLoginActivity);
    }

    @Override
    public TBookDetailActivity inject(TBookDetailActivity tBookDetailActivity) {
        return injectTBookDetailActivity(tBookDetailActivity);
    }

    @Override
    public TReadActivity inject(TReadActivity tReadActivity) {
        return injectTReadActivity(tReadActivity);
    }

    @Override
    public TReportContentActivity inject(TReportContentActivity tReportContentActivity) {
        return injectTReportContentActivity(tReportContentActivity);
    }

    @Override
    public TBookCatelogActivity inject(TBookCatelogActivity tBookCatelogActivity) {
        return injectTBookCatelogActivity(tBookCatelogActivity);
    }

    @Override
    public TSearchActivity inject(TSearchActivity tSearchActivity) {
        return injectTSearchActivity(tSearchActivity);
    }

    @Override
    public TopCategoryListActivity inject(TopCategoryListActivity tCateListActivity) {
        return injectTopCategoryListActivity(tCateListActivity);
    }

    @Override
    public TSubCategoryActivity inject(TSubCategoryActivity tSubCategoryActivity) {
        return injectTSubCategoryActivity(tSubCategoryActivity);
    }

    @Override
    public TopRankActivity inject(TopRankActivity tRankActivity) {
        return injectTopRankActivity(tRankActivity);
    }

    @Override
    public TCompleteBookActivity inject(TCompleteBookActivity tCompleteActivity) {
        return injectTCompleteBookActivity(tCompleteActivity);
    }

    @Override
    public TopFreeLimitedActivity inject(TopFreeLimitedActivity tLimitedActivity) {
        return injectTopFreeLimitedActivity(tLimitedActivity);
    }

    @Override
    public TopicListActivity inject(TopicListActivity tTopicListActivity) {
        return injectTopicListActivity(tTopicListActivity);
    }

    @Override
    public TSettingActivity inject(TSettingActivity tSettingActivity) {
        return injectTSettingActivity(tSettingActivity);
    }

    @Override
    public TFeedBackActivity inject(TFeedBackActivity tFeedBackActivity) {
        return injectTFeedBackActivity(tFeedBackActivity);
    }

    @Override
    public THomeMoreActivity inject(THomeMoreActivity tHomeMoreActivity) {
        return injectTHomeMoreActivity(tHomeMoreActivity);
    }

    @Override
    public TTagsListActivity inject(TTagsListActivity tTagsListActivity) {
        return injectTTagsListActivity(tTagsListActivity);
    }

    @Override
    public TPurchaseActivity inject(TPurchaseActivity tPurchaseActivity) {
        return injectTPurchaseActivity(tPurchaseActivity);
    }

    @Override
    public TSubscribeActivity inject(TSubscribeActivity tSubscribeActivity) {
        return injectTSubscribeActivity(tSubscribeActivity);
    }

    @Override
    public TPostCommentActivity inject(TPostCommentActivity tPostCommentActivity) {
        return injectTPostCommentActivity(tPostCommentActivity);
    }

    @Override
    public TCommentListActivity inject(TCommentListActivity tCommentListActivity) {
        return injectTCommentListActivity(tCommentListActivity);
    }

    @Override
    public TNormalListActivity inject(TNormalListActivity tNormalListActivity) {
        return injectTNormalListActivity(tNormalListActivity);
    }

    @Override
    public TLastChapterActivity inject(TLastChapterActivity tLastChapterActivity) {
        return injectTLastChapterActivity(tLastChapterActivity);
    }

    @Override
    public TAccountDetailActivity inject(TAccountDetailActivity tAccountDetailActivity) {
        return injectTAccountDetailActivity(tAccountDetailActivity);
    }

    @Override
    public BookItemActivity inject(BookItemActivity bookItemActivity) {
        return injectBookItemActivity(bookItemActivity);
    }

    @Override
    public TSeriesListActivity inject(TSeriesListActivity tSeriesListActivity) {
        return injectTSeriesListActivity(tSeriesListActivity);
    }

    @Override
    public TAuthorDetailActivity inject(TAuthorDetailActivity tAuthorDetailActivity) {
        return injectTAuthorDetailActivity(tAuthorDetailActivity);
    }

    @Override
    public TAuthorListActivity inject(TAuthorListActivity authorListActivity) {
        return injectTAuthorListActivity(authorListActivity);
    }

    /**
     * From here the targets are fragments and the check-in dialog. Several of them get their
     * presenter through the shared TBaseRVFragment injector, instead of or as well as their own.
     */
    @Override
    public BookStoreFragment inject(BookStoreFragment bookStoreFragment) {
        return injectBookStoreFragment(bookStoreFragment);
    }

    @Override
    public ProfileFragment inject(ProfileFragment profileFragment) {
        return injectProfileFragment(profileFragment);
    }

    @Override
    public THistoryFragment inject(THistoryFragment tHistoryFragment) {
        return injectTHistoryFragment(tHistoryFragment);
    }

    @Override
    public RecoListFragment inject(RecoListFragment recoListFragment) {
        return injectRecoListFragment(recoListFragment);
    }

    @Override
    public EditBookFragment inject(EditBookFragment editBookFragment) {
        return injectEditBookFragment(editBookFragment);
    }

    @Override
    public TSubRankFragment inject(TSubRankFragment tSubRankFragment) {
        return injectTSubRankFragment(tSubRankFragment);
    }

    @Override
    public TCheckInFragment inject(TCheckInFragment tCheckInFragment) {
        return injectTCheckInFragment(tCheckInFragment);
    }

    @Override
    public WNewComerFragment inject(WNewComerFragment wNewComerFragment) {
        return injectWNewComerFragment(wNewComerFragment);
    }

    @Override
    public TCheckInDialog inject(TCheckInDialog tCheckInDialog) {
        return injectTCheckInDialog(tCheckInDialog);
    }

    @Override
    public TRechargeHistoryFragment inject(TRechargeHistoryFragment tRechargeHistoryFragment) {
        return injectTRechargeHistoryFragment(tRechargeHistoryFragment);
    }

    @Override
    public TConsumeHistoryFragment inject(TConsumeHistoryFragment tConsumeHistoryFragment) {
        return injectTConsumeHistoryFragment(tConsumeHistoryFragment);
    }

    @Override
    public TExpireHistoryFragment inject(TExpireHistoryFragment tExpireHistoryFragment) {
        return injectTExpireHistoryFragment(tExpireHistoryFragment);
    }

    @Override
    public THomeFragment inject(THomeFragment tHomeFragment) {
        return injectTHomeFragment(tHomeFragment);
    }

    @Override
    public TRankingFragment inject(TRankingFragment tRankingFragment) {
        return injectTRankingFragment(tRankingFragment);
    }

    @Override
    public TRankItemFragment inject(TRankItemFragment tRankItemFragment) {
        return injectTRankItemFragment(tRankItemFragment);
    }

    /**
     * Each private helper sets the target's injectable fields through a MembersInjector, does no
     * other work, and returns the same object.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
        // The two factory calls produce two independent presenters, so one MainActivity injection
        // makes two lookups of the API service.
        MainActivity_MembersInjector.injectMPresenter(instance, getTHomePresenter());
        MainActivity_MembersInjector.injectMCheckInPresenter(instance, getTWelfarePresenter());
        return instance;
    }

    /**
     * Receives the API service itself rather than a presenter. The same null check is therefore
     * applied inline instead of inside a factory.
     */
    private TLoginActivity injectTLoginActivity(TLoginActivity instance) {
        TLoginActivity_MembersInjector.injectBookApi(instance, Preconditions.checkNotNull(appComponent.getReaderApiService(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    private TBookDetailActivity injectTBookDetailActivity(TBookDetailActivity instance) {
        TBookDetailActivity_MembersInjector.injectMPresenter(instance, getTBookDetailPresenter());
        return instance;
    }

    /**
     * Both presenters are new. They share no instance with each other or with the ones injected
     * into TBookCatelogActivity.
     */
    private TReadActivity injectTReadActivity(TReadActivity instance) {
        TReadActivity_MembersInjector.injectMPresenter(instance, getTReaderPresenter());
        TReadActivity_MembersInjector.injectMBatchBuyPresenter(instance, getTReadBatchPresenter());
        return instance;
    }

    private TReportContentActivity injectTReportContentActivity(TReportContentActivity instance) {
        TReportContentActivity_MembersInjector.injectMPresenter(instance, getTReportPresenter());
        return instance;
    }

    /**
     * Same pair of presenter types as TReadActivity but separate instances. Any state held by one
     * screen's presenters is not visible to the other screen.
     */
    private TBookCatelogActivity injectTBookCatelogActivity(TBookCatelogActivity instance) {
        TBookCatelogActivity_MembersInjector.injectMPresenter(instance, getTReaderPresenter());
        TBookCatelogActivity_MembersInjector.injectMBatchBuyPresenter(instance, getTReadBatchPresenter());
        return instance;
    }

    private TSearchActivity injectTSearchActivity(TSearchActivity instance) {
        TSearchActivity_MembersInjector.injectMPresenter(instance, getTSearchPresenter());
        return instance;
    }

    private TopCategoryListActivity injectTopCategoryListActivity(TopCategoryListActivity instance) {
        TopCategoryListActivity_MembersInjector.injectMPresenter(instance, getTopCateListPresenter());
        return instance;
    }

    private TSubCategoryActivity injectTSubCategoryActivity(TSubCategoryActivity instance) {
        TSubCategoryActivity_MembersInjector.injectMPresenter(instance, getTSubCategoryPresenter());
        return instance;
    }

    private TopRankActivity injectTopRankActivity(TopRankActivity instance) {
        TopRankActivity_MembersInjector.injectMPresenter(instance, getTopRankPresenter());
        return instance;
    }

    private TCompleteBookActivity injectTCompleteBookActivity(TCompleteBookActivity instance) {
        TCompleteBookActivity_MembersInjector.injectMPresenter(instance, getTopCompletePresenter());
        return instance;
    }

    /**
     * Same presenter type as TCompleteBookActivity, but its own instance.
     */
    private TopFreeLimitedActivity injectTopFreeLimitedActivity(TopFreeLimitedActivity instance) {
        TopFreeLimitedActivity_MembersInjector.injectMPresenter(instance, getTopCompletePresenter());
        return instance;
    }

    /**
     * Third screen backed by TopCompletePresenter.
     */
    private TopicListActivity injectTopicListActivity(TopicListActivity instance) {
        TopicListActivity_MembersInjector.injectMPresenter(instance, getTopCompletePresenter());
        return instance;
    }

    /**
     * Takes the home presenter type; no separate settings presenter exists in this component.
     */
    private TSettingActivity injectTSettingActivity(TSettingActivity instance) {
        TSettingActivity_MembersInjector.injectMPresenter(instance, getTHomePresenter());
        return instance;
    }

    private TFeedBackActivity injectTFeedBackActivity(TFeedBackActivity instance) {
        TFeedBackActivity_MembersInjector.injectMPresenter(instance, getTFeedbackPresenter());
        return instance;
    }

    private THomeMoreActivity injectTHomeMoreActivity(THomeMoreActivity instance) {
        THomeMoreActivity_MembersInjector.injectMPresenter(instance, getTTagsListPresenter());
        return instance;
    }

    /**
     * Same presenter type as THomeMoreActivity above.
     */
    private TTagsListActivity injectTTagsListActivity(TTagsListActivity instance) {
        TTagsListActivity_MembersInjector.injectMPresenter(instance, getTTagsListPresenter());
        return instance;
    }

    private TPurchaseActivity injectTPurchaseActivity(TPurchaseActivity instance) {
        TPurchaseActivity_MembersInjector.injectMPresenter(instance, getTPurchasePresenter());
        return instance;
    }

    private TSubscribeActivity injectTSubscribeActivity(TSubscribeActivity instance) {
        // Same presenter type as TPurchaseActivity.
        TSubscribeActivity_MembersInjector.injectMPresenter(instance, getTPurchasePresenter());
        return instance;
    }

    private TPostCommentActivity injectTPostCommentActivity(TPostCommentActivity instance) {
        TPostCommentActivity_MembersInjector.injectMPresenter(instance, getTCommentPresenter());
        return instance;
    }

    /**
     * The comment list gets the book-detail presenter, not the TCommentPresenter used for posting
     * comments.
     */
    private TCommentListActivity injectTCommentListActivity(TCommentListActivity instance) {
        TCommentListActivity_MembersInjector.injectMPresenter(instance, getTBookDetailPresenter());
        return instance;
    }

    private TNormalListActivity injectTNormalListActivity(TNormalListActivity instance) {
        TNormalListActivity_MembersInjector.injectMPresenter(instance, getTNormalListPresenter());
        return instance;
    }

    private TLastChapterActivity injectTLastChapterActivity(TLastChapterActivity instance) {
        TLastChapterActivity_MembersInjector.injectMPresenter(instance, getTRebookListPresenter());
        return instance;
    }

    /**
     * Like TLoginActivity, this gets the API service directly, with the same inline null check.
     */
    private TAccountDetailActivity injectTAccountDetailActivity(TAccountDetailActivity instance) {
        TAccountDetailActivity_MembersInjector.injectBookApi(instance, Preconditions.checkNotNull(appComponent.getReaderApiService(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Third activity backed by THomePresenter, alongside MainActivity and TSettingActivity.
     */
    private BookItemActivity injectBookItemActivity(BookItemActivity instance) {
        BookItemActivity_MembersInjector.injectMPresenter(instance, getTHomePresenter());
        return instance;
    }

    private TSeriesListActivity injectTSeriesListActivity(TSeriesListActivity instance) {
        TSeriesListActivity_MembersInjector.injectMPresenter(instance, getSeriesListPresenter());
        return instance;
    }

    private TAuthorDetailActivity injectTAuthorDetailActivity(TAuthorDetailActivity instance) {
        TAuthorDetailActivity_MembersInjector.injectMPresenter(instance, getAuthorDetailPresenter());
        return instance;
    }

    private TAuthorListActivity injectTAuthorListActivity(TAuthorListActivity instance) {
        TAuthorListActivity_MembersInjector.injectMPresenter(instance, getAuthorListPresenter());
        return instance;
    }

    /**
     * Same presenter type as THomeFragment, each getting its own instance.
     */
    private BookStoreFragment injectBookStoreFragment(BookStoreFragment instance) {
        BookStoreFragment_MembersInjector.injectMPresenter(instance, getTHomePresenter());
        return instance;
    }

    /**
     * The only injector call here named injectMinePresenter rather than injectMPresenter.
     */
    private ProfileFragment injectProfileFragment(ProfileFragment instance) {
        ProfileFragment_MembersInjector.injectMinePresenter(instance, getTMinePresenter());
        return instance;
    }

    /**
     * Set only through the TBaseRVFragment injector, so the presenter goes into the field that
     * injector manages. No THistoryFragment-specific injector is called.
     */
    private THistoryFragment injectTHistoryFragment(THistoryFragment instance) {
        TBaseRVFragment_MembersInjector.injectMPresenter(instance, getHistoryListPresenter());
        return instance;
    }

    private RecoListFragment injectRecoListFragment(RecoListFragment instance) {
        // RecoListFragment gets its presenter through its own injector only, unlike
        // EditBookFragment below.
        RecoListFragment_MembersInjector.injectMPresenter(instance, getTRecommendPresenter());
        return instance;
    }

    /**
     * Two injector calls run in order: first the field handled by TBaseRVFragment_MembersInjector,
     * then EditBookFragment's own field. Each call gets a fresh TRecommendPresenter, so the
     * fragment holds two distinct instances. Each injection also makes two API-service lookups.
     */
    private EditBookFragment injectEditBookFragment(EditBookFragment instance) {
        TBaseRVFragment_MembersInjector.injectMPresenter(instance, getTRecommendPresenter());
        EditBookFragment_MembersInjector.injectMPresenter(instance, getTRecommendPresenter());
        return instance;
    }

    /**
     * Like THistoryFragment, this receives its presenter only through the TBaseRVFragment
     * injector.
     */
    private TSubRankFragment injectTSubRankFragment(TSubRankFragment instance) {
        TBaseRVFragment_MembersInjector.injectMPresenter(instance, getTSubRankPresenter());
        return instance;
    }

    /**
     * TCheckInFragment, WNewComerFragment and TCheckInDialog all take the welfare presenter type,
     * each as a separate new instance.
     */
    private TCheckInFragment injectTCheckInFragment(TCheckInFragment instance) {
        TCheckInFragment_MembersInjector.injectMPresenter(instance, getTWelfarePresenter());
        return instance;
    }

    private WNewComerFragment injectWNewComerFragment(WNewComerFragment instance) {
        WNewComerFragment_MembersInjector.injectMPresenter(instance, getTWelfarePresenter());
        return instance;
    }

    private TCheckInDialog injectTCheckInDialog(TCheckInDialog instance) {
        TCheckInDialog_MembersInjector.injectMPresenter(instance, getTWelfarePresenter());
        return instance;
    }

    /**
     * Same two-step pattern as EditBookFragment: the base-type field first, then the subclass's
     * field, each with a fresh TOrderHistoryPresenter. Every such injection creates two presenters
     * and makes two API-service lookups.
     */
    private TRechargeHistoryFragment injectTRechargeHistoryFragment(TRechargeHistoryFragment instance) {
        TBaseRVFragment_MembersInjector.injectMPresenter(instance, getTOrderHistoryPresenter());
        TRechargeHistoryFragment_MembersInjector.injectMPresenter(instance, getTOrderHistoryPresenter());
        return instance;
    }

    /**
     * Repeats the recharge-history pattern exactly, with its own injector for the second field.
     */
    private TConsumeHistoryFragment injectTConsumeHistoryFragment(TConsumeHistoryFragment instance) {
        TBaseRVFragment_MembersInjector.injectMPresenter(instance, getTOrderHistoryPresenter());
        TConsumeHistoryFragment_MembersInjector.injectMPresenter(instance, getTOrderHistoryPresenter());
        return instance;
    }

    /**
     * Repeats the recharge-history pattern exactly, with its own injector for the second field.
     */
    private TExpireHistoryFragment injectTExpireHistoryFragment(TExpireHistoryFragment instance) {
        TBaseRVFragment_MembersInjector.injectMPresenter(instance, getTOrderHistoryPresenter());
        TExpireHistoryFragment_MembersInjector.injectMPresenter(instance, getTOrderHistoryPresenter());
        return instance;
    }

    /**
     * Last of the THomePresenter recipients; a new instance, as with BookStoreFragment.
     */
    private THomeFragment injectTHomeFragment(THomeFragment instance) {
        THomeFragment_MembersInjector.injectMPresenter(instance, getTHomePresenter());
        return instance;
    }

    /**
     * Uses its own injector. TRankItemFragment below uses only the TBaseRVFragment one, though
     * both receive a RankingListPresenter.
     */
    private TRankingFragment injectTRankingFragment(TRankingFragment instance) {
        TRankingFragment_MembersInjector.injectMPresenter(instance, getRankingListPresenter());
        return instance;
    }

    /**
     * No injector specific to TRankItemFragment is called. The presenter goes only into the
     * TBaseRVFragment-managed field, as with THistoryFragment and TSubRankFragment.
     */
    private TRankItemFragment injectTRankItemFragment(TRankItemFragment instance) {
        TBaseRVFragment_MembersInjector.injectMPresenter(instance, getRankingListPresenter());
        return instance;
    }
}
