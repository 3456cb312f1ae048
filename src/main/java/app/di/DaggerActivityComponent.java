/*
 * Wires presenters into activities, fragments, dialogs and a few helper objects, all from one
 * AppDependencies instance. A caller gets an ActivityComponentBuilder, passes the dependencies and
 * calls build. It then calls the inject overload that matches its object, which forwards to a
 * private fill method; the fill method builds presenters and hands them to that class's setter or
 * injector helper. Every provide method constructs a new presenter and asks dependencies for its
 * ApiService at that moment, and nothing is cached, so no two injected fields ever receive the
 * same presenter object.
 */
package app.di;

import com.valdalor.elfnovel.base.TBaseRVFragment_MembersInjector;
import com.valdalor.elfnovel.ui.activity.AccountDeleteActivity;
import com.valdalor.elfnovel.ui.activity.AccountDeleteActivityFieldSetter;
import com.valdalor.elfnovel.ui.activity.BookItemActivity;
import com.valdalor.elfnovel.ui.activity.BookItemActivityFieldSetter;
import com.valdalor.elfnovel.ui.activity.MainActivity;
import com.valdalor.elfnovel.ui.activity.MainActivityFieldSetter;
import com.valdalor.elfnovel.ui.activity.TAccountDetailActivity;
import com.valdalor.elfnovel.ui.activity.TAccountDetailActivityFieldSetter;
import com.valdalor.elfnovel.ui.activity.TAuthorDetailActivity;
import com.valdalor.elfnovel.ui.activity.TAuthorDetailActivityFieldSetter;
import com.valdalor.elfnovel.ui.activity.TAuthorListActivity;
import com.valdalor.elfnovel.ui.activity.TAuthorListActivityFieldSetter;
import com.valdalor.elfnovel.ui.activity.TBatchChapterActivity;
import com.valdalor.elfnovel.ui.activity.TBatchChapterActivityFieldSetter;
import com.valdalor.elfnovel.ui.activity.TBookCatelogActivity;
import com.valdalor.elfnovel.ui.activity.TBookCatelogActivityFieldSetter;
import com.valdalor.elfnovel.ui.activity.TBookDetailActivity;
import com.valdalor.elfnovel.ui.activity.TBookDetailActivityFieldSetter;
import com.valdalor.elfnovel.ui.activity.TCommentListActivity;
import com.valdalor.elfnovel.ui.activity.TCommentListActivityFieldSetter;
import com.valdalor.elfnovel.ui.activity.TCompleteBookActivity;
import com.valdalor.elfnovel.ui.activity.TCompleteBookActivityFieldSetter;
import com.valdalor.elfnovel.ui.activity.TEditStoreActivity;
import com.valdalor.elfnovel.ui.activity.TEditStoreActivityFieldSetter;
import com.valdalor.elfnovel.ui.activity.TFeedBackActivity;
import com.valdalor.elfnovel.ui.activity.TFeedBackActivityFieldSetter;
import com.valdalor.elfnovel.ui.activity.THistoryActivity;
import com.valdalor.elfnovel.ui.activity.THistoryActivityFieldSetter;
import com.valdalor.elfnovel.ui.activity.TLastChapterActivity;
import com.valdalor.elfnovel.ui.activity.TLastChapterActivityFieldSetter;
import com.valdalor.elfnovel.ui.activity.TLoginActivity;
import com.valdalor.elfnovel.ui.activity.TLoginActivityFieldSetter;
import com.valdalor.elfnovel.ui.activity.TMessageCenterActivity;
import com.valdalor.elfnovel.ui.activity.TMessageCenterActivityFieldSetter;
import com.valdalor.elfnovel.ui.activity.TNormalListActivity;
import com.valdalor.elfnovel.ui.activity.TNormalListActivityFieldSetter;
import com.valdalor.elfnovel.ui.activity.TPostCommentActivity;
import com.valdalor.elfnovel.ui.activity.TPostCommentActivityFieldSetter;
import com.valdalor.elfnovel.ui.activity.TPurchaseActivity;
import com.valdalor.elfnovel.ui.activity.TPurchaseActivityFieldSetter;
import com.valdalor.elfnovel.ui.activity.TReadActivity;
import com.valdalor.elfnovel.ui.activity.TReadActivityFieldSetter;
import com.valdalor.elfnovel.ui.activity.TReportContentActivity;
import com.valdalor.elfnovel.ui.activity.TReportContentActivityFieldSetter;
import com.valdalor.elfnovel.ui.activity.TSearchActivity;
import com.valdalor.elfnovel.ui.activity.SearchActivityFieldSetter;
import com.valdalor.elfnovel.ui.activity.TSeriesListActivity;
import com.valdalor.elfnovel.ui.activity.TSeriesListActivityFieldSetter;
import com.valdalor.elfnovel.ui.activity.TSettingActivity;
import com.valdalor.elfnovel.ui.activity.TSettingActivityFieldSetter;
import com.valdalor.elfnovel.ui.activity.TSubCategoryActivity;
import com.valdalor.elfnovel.ui.activity.TSubCategoryActivityFieldSetter;
import com.valdalor.elfnovel.ui.activity.TTagsListActivity;
import com.valdalor.elfnovel.ui.activity.TTagsListActivityFieldSetter;
import com.valdalor.elfnovel.ui.activity.TTextActivity;
import com.valdalor.elfnovel.ui.activity.TopCategoryListActivity;
import com.valdalor.elfnovel.ui.activity.TopCategoryListActivityFieldSetter;
import com.valdalor.elfnovel.ui.activity.TopFreeLimitedActivity;
import com.valdalor.elfnovel.ui.activity.TopFreeLimitedActivityFieldSetter;
import com.valdalor.elfnovel.ui.activity.TopRankActivity;
import com.valdalor.elfnovel.ui.activity.TopRankActivityFieldSetter;
import com.valdalor.elfnovel.ui.activity.TopicListActivity;
import com.valdalor.elfnovel.ui.activity.TopicListActivityFieldSetter;
import com.valdalor.elfnovel.ui.activity.WelfareActivity;
import com.valdalor.elfnovel.ui.activity.WelfareActivityFieldSetter;
import com.valdalor.elfnovel.ui.bookshelf.BookStoreFragment;
import com.valdalor.elfnovel.ui.bookshelf.BookStoreFragmentAccessor;
import com.valdalor.elfnovel.ui.fragment.TGiftsRankDialogFragment;
import com.valdalor.elfnovel.ui.fragment.TGiftsRankDialogFragmentInjector;
import com.valdalor.elfnovel.ui.fragment.TSendGiftsDialogFragment;
import com.valdalor.elfnovel.ui.fragment.TSendGiftsDialogFragmentInjector;
import com.valdalor.elfnovel.ui.home.StoreItemFragment;
import com.valdalor.elfnovel.ui.home.StoreItemFragmentInjector;
import com.valdalor.elfnovel.ui.home.THomeFragment;
import com.valdalor.elfnovel.ui.home.THomeFragmentInjector;
import com.valdalor.elfnovel.ui.profile.ProfileFragment;
import com.valdalor.elfnovel.ui.profile.ProfileFragmentInjector;
import com.valdalor.elfnovel.ui.ranking.TRankingFragment;
import com.valdalor.elfnovel.ui.ranking.TRankingFragmentInjector;
import com.valdalor.elfnovel.ui.reader.TReadCommentDialog;
import com.valdalor.elfnovel.ui.reader.ReadCommentDialogBinder;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import category.CategoryRankScreen;

import app.subcategory.ChartFragmentFactory;

import dagger.internal.Preconditions;

import app.purchase.AppLinkHandler;
import app.purchase.AppLinkInjector;
import app.purchase.BookStateInjector;
import app.purchase.BookStateManager;

import page.PageScreen;
import page.PageScreenInjector;

import app.presenter.AppLinkPresenter;
import app.presenter.AppUpdatePresenter;
import app.presenter.AuthorDetailPresenter;
import app.presenter.AuthorListPresenter;
import app.presenter.AvatarUploadPresenter;
import app.presenter.BalancePresenter;
import app.presenter.BatchPresenter;
import app.presenter.BookDetailPresenter;
import app.presenter.BookPresenter;
import app.presenter.BookSeriesPresenter;
import app.presenter.CategoryRankPresenter;
import app.presenter.ChapterDetailPresenter;
import app.presenter.FeaturedPresenter;
import app.presenter.FeedbackPresenter;
import app.presenter.GiftsFansPresenter;
import app.presenter.GiftsPresenter;
import app.presenter.HomeBookPresenter;
import app.presenter.HomeCategoryPresenter;
import app.presenter.HomeHeaderPresenter;
import app.presenter.HomeMorePresenter;
import app.presenter.HomeTabPresenter;
import app.presenter.HomeTagsPresenter;
import app.presenter.IapPresenter;
import app.presenter.RebookListPresenter;
import app.presenter.LoginLinePresenter;
import app.presenter.MessageCenterPresenter;
import presenter.PagePresenter;
import app.presenter.PostCommentPresenter;
import app.presenter.RankPresenter;
import app.presenter.ReadHistoryPresenter;
import app.presenter.ReportPresenter;
import app.presenter.SearchPresenter;
import app.presenter.SignOutPresenter;
import app.presenter.StatisticPresenter;
import app.presenter.StorePresenter;
import app.presenter.SubCategoryPresenter;
import app.presenter.SubCategoryRankPresenter;
import app.presenter.TokenCheckPresenter;
import app.presenter.WealPresenter;

public final class DaggerActivityComponent {

    /**
     * Each call returns a new, empty builder; components from different builders have nothing in
     * common beyond the AppDependencies passed to them.
     */
    public static ActivityComponentBuilder builder() {
        return new ActivityComponentBuilder();
    }

    /**
     * Holds the single required AppDependencies. build may be called more than once, and each call
     * yields a new component over the same reference.
     */
    public static final class ActivityComponentBuilder {
        /**
         * Stays null until appDependencies is called; build relies on that null to notice a
         * missing call.
         */
        private AppDependencies dependencies;

        private ActivityComponentBuilder() {
        }

        public ActivityComponent build() {
            // Dagger's checkBuilderRequirement throws IllegalStateException when appDependencies
            // was never called, so no component can exist without dependencies.
            Preconditions.checkBuilderRequirement(dependencies, AppDependencies.class);
            return new ActivityComponentImpl(dependencies);
        }

        /**
         * A later call replaces the earlier reference. Passing null throws NullPointerException
         * here, not later at build time.
         */
        public ActivityComponentBuilder appDependencies(AppDependencies dependencies) {
            this.dependencies = Preconditions.checkNotNull(dependencies);
            return this;
        }
    }

    /**
     * Answers each inject overload by delegating to a fill method. The provide methods are plain
     * factories that read dependencies on every call.
     */
    private static final class ActivityComponentImpl implements ActivityComponent {
        private final ActivityComponentImpl self = this;

        /**
         * Set once in the constructor and read by every provide method, which calls getRepository
         * again for each presenter it builds.
         */
        private final AppDependencies dependencies;

        private ActivityComponentImpl(AppDependencies dependencies) {
            this.dependencies = dependencies;
        }

        /**
         * The target passes itself in and gets the same instance back once its presenter field is
         * set.
         */
        @Override
        public TNormalListActivity inject(TNormalListActivity activity) {
            return fillNormalListActivity(activity);
        }

        @CanIgnoreReturnValue
        private TNormalListActivity fillNormalListActivity(TNormalListActivity activity) {
            // No other target receives a HomeMorePresenter.
            TNormalListActivityFieldSetter.assignField(activity, provideHomeMorePresenter());
            return activity;
        }

        private HomeMorePresenter provideHomeMorePresenter() {
            // checkNotNullFromComponent throws NullPointerException if getRepository returns null,
            // so a failing dependency shows up at injection time rather than later inside the
            // presenter.
            return new HomeMorePresenter(Preconditions.checkNotNullFromComponent(dependencies.getRepository()));
        }

        @Override
        public TEditStoreActivity inject(TEditStoreActivity activity) {
            return fillEditStoreActivity(activity);
        }

        @CanIgnoreReturnValue
        private TEditStoreActivity fillEditStoreActivity(TEditStoreActivity activity) {
            // BookStoreFragment also receives a StorePresenter, but each call to
            // provideStorePresenter builds a separate one.
            TEditStoreActivityFieldSetter.assignField(activity, provideStorePresenter());
            return activity;
        }

        /**
         * Called from both fillEditStoreActivity and fillBookStoreFragment.
         */
        private StorePresenter provideStorePresenter() {
            return new StorePresenter(Preconditions.checkNotNullFromComponent(dependencies.getRepository()));
        }

        @Override
        public TBookCatelogActivity inject(TBookCatelogActivity activity) {
            return fillBookCatelogActivity(activity);
        }

        @CanIgnoreReturnValue
        private TBookCatelogActivity fillBookCatelogActivity(TBookCatelogActivity activity) {
            // TReadActivity is filled by the same factory, yet each injection gets its own
            // BookPresenter object.
            TBookCatelogActivityFieldSetter.assignField(activity, provideBookPresenter());
            return activity;
        }

        private BookPresenter provideBookPresenter() {
            return new BookPresenter(Preconditions.checkNotNullFromComponent(dependencies.getRepository()));
        }

        @Override
        public TPurchaseActivity inject(TPurchaseActivity activity) {
            return fillPurchaseActivity(activity);
        }

        @CanIgnoreReturnValue
        private TPurchaseActivity fillPurchaseActivity(TPurchaseActivity activity) {
            // The purchase screen is the only target of IapPresenter.
            TPurchaseActivityFieldSetter.assignField(activity, provideIapPresenter());
            return activity;
        }

        private IapPresenter provideIapPresenter() {
            return new IapPresenter(Preconditions.checkNotNullFromComponent(dependencies.getRepository()));
        }

        @Override
        public CategoryRankScreen inject(CategoryRankScreen instance) {
            return fillCategoryRankScreen(instance);
        }

        @CanIgnoreReturnValue
        private CategoryRankScreen fillCategoryRankScreen(CategoryRankScreen instance) {
            // Injects through the shared TBaseRVFragment_MembersInjector rather than a per-screen injector,
            // so the presenter goes into the base-class field.
            TBaseRVFragment_MembersInjector.injectMPresenter(instance, provideCategoryRankPresenter());
            return instance;
        }

        @Override
        public BookItemActivity inject(BookItemActivity activity) {
            return fillBookItemActivity(activity);
        }

        @CanIgnoreReturnValue
        private BookItemActivity fillBookItemActivity(BookItemActivity activity) {
            // StoreItemFragment receives a HomeTabPresenter from this same factory.
            BookItemActivityFieldSetter.assignField(activity, provideHomeTabPresenter());
            return activity;
        }

        private HomeTabPresenter provideHomeTabPresenter() {
            return new HomeTabPresenter(Preconditions.checkNotNullFromComponent(dependencies.getRepository()));
        }

        @Override
        public TReadCommentDialog inject(TReadCommentDialog dialog) {
            return fillReadCommentDialog(dialog);
        }

        @CanIgnoreReturnValue
        private TReadCommentDialog fillReadCommentDialog(TReadCommentDialog dialog) {
            // The dialog gets two presenters through separate binder calls: a BookDetailPresenter
            // as its comment listener and a ReportPresenter as its comment action listener. Each
            // of these calls getRepository on its own.
            ReadCommentDialogBinder.setCommentListener(dialog, provideBookDetailPresenter());
            ReadCommentDialogBinder.setCommentActionListener(dialog, provideReportPresenter());
            return dialog;
        }

        /**
         * Used for TReadCommentDialog, TBookDetailActivity and TCommentListActivity; each of them
         * receives a distinct instance.
         */
        private BookDetailPresenter provideBookDetailPresenter() {
            return new BookDetailPresenter(Preconditions.checkNotNullFromComponent(dependencies.getRepository()));
        }

        /**
         * Shared factory for TReadCommentDialog and TCommentListActivity.
         */
        private ReportPresenter provideReportPresenter() {
            return new ReportPresenter(Preconditions.checkNotNullFromComponent(dependencies.getRepository()));
        }

        @Override
        public ProfileFragment inject(ProfileFragment fragment) {
            return fillProfileFragment(fragment);
        }

        @CanIgnoreReturnValue
        private ProfileFragment fillProfileFragment(ProfileFragment fragment) {
            // TSendGiftsDialogFragment also gets a BalancePresenter from provideBalancePresenter,
            // as a separate object.
            ProfileFragmentInjector.setPresenter(fragment, provideBalancePresenter());
            return fragment;
        }

        /**
         * Called from fillProfileFragment and fillSendGiftsDialog.
         */
        private BalancePresenter provideBalancePresenter() {
            return new BalancePresenter(Preconditions.checkNotNullFromComponent(dependencies.getRepository()));
        }

        @Override
        public TopRankActivity inject(TopRankActivity activity) {
            return fillTopRankActivity(activity);
        }

        @CanIgnoreReturnValue
        private TopRankActivity fillTopRankActivity(TopRankActivity activity) {
            // Only TopRankActivity receives a RankPresenter.
            TopRankActivityFieldSetter.assignField(activity, provideRankPresenter());
            return activity;
        }

        private RankPresenter provideRankPresenter() {
            return new RankPresenter(Preconditions.checkNotNullFromComponent(dependencies.getRepository()));
        }

        @Override
        public TAuthorListActivity inject(TAuthorListActivity activity) {
            return fillAuthorListActivity(activity);
        }

        @CanIgnoreReturnValue
        private TAuthorListActivity fillAuthorListActivity(TAuthorListActivity activity) {
            // Only the author list screen uses AuthorListPresenter.
            TAuthorListActivityFieldSetter.assignField(activity, provideAuthorListPresenter());
            return activity;
        }

        private AuthorListPresenter provideAuthorListPresenter() {
            return new AuthorListPresenter(Preconditions.checkNotNullFromComponent(dependencies.getRepository()));
        }

        @Override
        public TopFreeLimitedActivity inject(TopFreeLimitedActivity activity) {
            return fillTopFreeLimitedActivity(activity);
        }

        @CanIgnoreReturnValue
        private TopFreeLimitedActivity fillTopFreeLimitedActivity(TopFreeLimitedActivity activity) {
            // FeaturedPresenter feeds three screens: TopFreeLimitedActivity, TopicListActivity and
            // TCompleteBookActivity. Each one receives its own instance.
            TopFreeLimitedActivityFieldSetter.assignField(activity, provideFeaturedPresenter());
            return activity;
        }

        /**
         * Called from fillTopFreeLimitedActivity, fillTopicListActivity and
         * fillCompleteBookActivity.
         */
        private FeaturedPresenter provideFeaturedPresenter() {
            return new FeaturedPresenter(Preconditions.checkNotNullFromComponent(dependencies.getRepository()));
        }

        @Override
        public TSubCategoryActivity inject(TSubCategoryActivity activity) {
            return fillSubCategoryActivity(activity);
        }

        @CanIgnoreReturnValue
        private TSubCategoryActivity fillSubCategoryActivity(TSubCategoryActivity activity) {
            // Differs from SubCategoryRankPresenter, which has its own factory and goes only to
            // ChartFragmentFactory.
            TSubCategoryActivityFieldSetter.assignField(activity, provideSubCategoryPresenter());
            return activity;
        }

        private SubCategoryPresenter provideSubCategoryPresenter() {
            return new SubCategoryPresenter(Preconditions.checkNotNullFromComponent(dependencies.getRepository()));
        }

        @Override
        public TReportContentActivity inject(TReportContentActivity activity) {
            return fillReportContentActivity(activity);
        }

        @CanIgnoreReturnValue
        private TReportContentActivity fillReportContentActivity(TReportContentActivity activity) {
            // The report-content screen takes a ChapterDetailPresenter, not the ReportPresenter
            // that the comment dialog and comment list receive.
            TReportContentActivityFieldSetter.assignField(activity, provideChapterDetailPresenter());
            return activity;
        }

        private ChapterDetailPresenter provideChapterDetailPresenter() {
            return new ChapterDetailPresenter(Preconditions.checkNotNullFromComponent(dependencies.getRepository()));
        }

        @Override
        public WelfareActivity inject(WelfareActivity activity) {
            return fillWelfareActivity(activity);
        }

        @CanIgnoreReturnValue
        private WelfareActivity fillWelfareActivity(WelfareActivity activity) {
            // WelfareActivity is the only target of WealPresenter.
            WelfareActivityFieldSetter.assignField(activity, provideWealPresenter());
            return activity;
        }

        private WealPresenter provideWealPresenter() {
            return new WealPresenter(Preconditions.checkNotNullFromComponent(dependencies.getRepository()));
        }

        @Override
        public TSettingActivity inject(TSettingActivity activity) {
            return fillSettingActivity(activity);
        }

        @CanIgnoreReturnValue
        private TSettingActivity fillSettingActivity(TSettingActivity activity) {
            // The settings screen receives a TokenCheckPresenter. SignOutPresenter, declared next
            // to it, goes to AccountDeleteActivity instead.
            TSettingActivityFieldSetter.assignField(activity, provideTokenCheckPresenter());
            return activity;
        }

        /**
         * Its only caller is fillAccountDeleteActivity.
         */
        private SignOutPresenter provideSignOutPresenter() {
            return new SignOutPresenter(Preconditions.checkNotNullFromComponent(dependencies.getRepository()));
        }

        private TokenCheckPresenter provideTokenCheckPresenter() {
            return new TokenCheckPresenter(Preconditions.checkNotNullFromComponent(dependencies.getRepository()));
        }

        @Override
        public TBookDetailActivity inject(TBookDetailActivity activity) {
            return fillBookDetailActivity(activity);
        }

        @CanIgnoreReturnValue
        private TBookDetailActivity fillBookDetailActivity(TBookDetailActivity activity) {
            // Two presenters, each built independently, go into two separate fields. Neither
            // construction depends on the other. For example, this injection calls getRepository
            // twice, and under DaggerAppComponent each of those calls builds a new OkHttpClient
            // and ApiService.
            TBookDetailActivityFieldSetter.assignBookDetailPresenter(activity, provideBookDetailPresenter());
            TBookDetailActivityFieldSetter.assignSeriesPresenter(activity, provideBookSeriesPresenter());
            return activity;
        }

        /**
         * Shared by TBookDetailActivity and TSeriesListActivity.
         */
        private BookSeriesPresenter provideBookSeriesPresenter() {
            return new BookSeriesPresenter(Preconditions.checkNotNullFromComponent(dependencies.getRepository()));
        }

        @Override
        public TSearchActivity inject(TSearchActivity activity) {
            return fillSearchActivity(activity);
        }

        @CanIgnoreReturnValue
        private TSearchActivity fillSearchActivity(TSearchActivity activity) {
            // SearchActivityFieldSetter is the helper that sets the presenter field of
            // TSearchActivity.
            SearchActivityFieldSetter.assignField(activity, provideSearchPresenter());
            return activity;
        }

        private SearchPresenter provideSearchPresenter() {
            return new SearchPresenter(Preconditions.checkNotNullFromComponent(dependencies.getRepository()));
        }

        @Override
        public THistoryActivity inject(THistoryActivity activity) {
            return fillHistoryActivity(activity);
        }

        @CanIgnoreReturnValue
        private THistoryActivity fillHistoryActivity(THistoryActivity activity) {
            // THistoryActivity and BookStoreFragment both receive a ReadHistoryPresenter. Its
            // factory is declared after fillBookStoreFragment.
            THistoryActivityFieldSetter.assignField(activity, provideReadHistoryPresenter());
            return activity;
        }

        /**
         * Its only caller is fillBookStateManager, which passes the presenter to
         * BookStateInjector.injectService.
         */
        private StatisticPresenter provideStatisticPresenter() {
            return new StatisticPresenter(Preconditions.checkNotNullFromComponent(dependencies.getRepository()));
        }

        @Override
        public TMessageCenterActivity inject(TMessageCenterActivity activity) {
            return fillMessageCenterActivity(activity);
        }

        @CanIgnoreReturnValue
        private TMessageCenterActivity fillMessageCenterActivity(TMessageCenterActivity activity) {
            // MessageCenterPresenter goes only to this screen.
            TMessageCenterActivityFieldSetter.assignField(activity, provideMessageCenterPresenter());
            return activity;
        }

        private MessageCenterPresenter provideMessageCenterPresenter() {
            return new MessageCenterPresenter(Preconditions.checkNotNullFromComponent(dependencies.getRepository()));
        }

        @Override
        public TTextActivity inject(TTextActivity activity) {
            // Nothing is injected into TTextActivity: the method returns the activity it was
            // given, and no provider or dependency is touched.
            return activity;
        }

        @Override
        public StoreItemFragment inject(StoreItemFragment fragment) {
            return fillStoreItemFragment(fragment);
        }

        @CanIgnoreReturnValue
        private StoreItemFragment fillStoreItemFragment(StoreItemFragment fragment) {
            // Reuses provideHomeTabPresenter, the factory BookItemActivity also uses.
            StoreItemFragmentInjector.injectStoreItemPresenter(fragment, provideHomeTabPresenter());
            return fragment;
        }

        @Override
        public BookStoreFragment inject(BookStoreFragment fragment) {
            return fillBookStoreFragment(fragment);
        }

        @CanIgnoreReturnValue
        private BookStoreFragment fillBookStoreFragment(BookStoreFragment fragment) {
            // The fragment takes two independent presenters, a StorePresenter and a
            // ReadHistoryPresenter, set through two accessor calls.
            BookStoreFragmentAccessor.injectStorePresenter(fragment, provideStorePresenter());
            BookStoreFragmentAccessor.injectReadHistoryPresenter(fragment, provideReadHistoryPresenter());
            return fragment;
        }

        /**
         * Called from fillHistoryActivity and fillBookStoreFragment.
         */
        private ReadHistoryPresenter provideReadHistoryPresenter() {
            return new ReadHistoryPresenter(Preconditions.checkNotNullFromComponent(dependencies.getRepository()));
        }

        @Override
        public MainActivity inject(MainActivity activity) {
            return fillMainActivity(activity);
        }

        @CanIgnoreReturnValue
        private MainActivity fillMainActivity(MainActivity activity) {
            // MainActivity gets a HomeBookPresenter and an AppUpdatePresenter. Each is the only
            // use of its factory.
            MainActivityFieldSetter.assignHomeBookPresenter(activity, provideHomeBookPresenter());
            MainActivityFieldSetter.assignAppUpdatePresenter(activity, provideAppUpdatePresenter());
            return activity;
        }

        private HomeBookPresenter provideHomeBookPresenter() {
            return new HomeBookPresenter(Preconditions.checkNotNullFromComponent(dependencies.getRepository()));
        }

        private AppUpdatePresenter provideAppUpdatePresenter() {
            return new AppUpdatePresenter(Preconditions.checkNotNullFromComponent(dependencies.getRepository()));
        }

        @Override
        public TLastChapterActivity inject(TLastChapterActivity activity) {
            return fillLastChapterActivity(activity);
        }

        @CanIgnoreReturnValue
        private TLastChapterActivity fillLastChapterActivity(TLastChapterActivity activity) {
            // The last-chapter screen receives a RebookListPresenter.
            TLastChapterActivityFieldSetter.assignField(activity, provideRebookListPresenter());
            return activity;
        }

        private RebookListPresenter provideRebookListPresenter() {
            return new RebookListPresenter(Preconditions.checkNotNullFromComponent(dependencies.getRepository()));
        }

        @Override
        public TPostCommentActivity inject(TPostCommentActivity activity) {
            return fillPostCommentActivity(activity);
        }

        @CanIgnoreReturnValue
        private TPostCommentActivity fillPostCommentActivity(TPostCommentActivity activity) {
            // PostCommentPresenter goes only to this activity.
            TPostCommentActivityFieldSetter.assignField(activity, providePostCommentPresenter());
            return activity;
        }

        private PostCommentPresenter providePostCommentPresenter() {
            return new PostCommentPresenter(Preconditions.checkNotNullFromComponent(dependencies.getRepository()));
        }

        @Override
        public THomeFragment inject(THomeFragment fragment) {
            return fillHomeFragment(fragment);
        }

        @CanIgnoreReturnValue
        private THomeFragment fillHomeFragment(THomeFragment fragment) {
            // THomeFragmentInjector.injectHomePresenter receives a HomeHeaderPresenter.
            THomeFragmentInjector.injectHomePresenter(fragment, provideHomeHeaderPresenter());
            return fragment;
        }

        private HomeHeaderPresenter provideHomeHeaderPresenter() {
            return new HomeHeaderPresenter(Preconditions.checkNotNullFromComponent(dependencies.getRepository()));
        }

        @Override
        public PageScreen inject(PageScreen instance) {
            return fillPageScreen(instance);
        }

        @CanIgnoreReturnValue
        private PageScreen fillPageScreen(PageScreen instance) {
            // providePagePresenter runs twice here. As a result, the base-class mPresenter field
            // and PageScreen's own presenter field hold two separate PagePresenter objects, each
            // with its own ApiService.
            TBaseRVFragment_MembersInjector.injectMPresenter(instance, providePagePresenter());
            PageScreenInjector.injectPresenter(instance, providePagePresenter());
            return instance;
        }

        private PagePresenter providePagePresenter() {
            return new PagePresenter(Preconditions.checkNotNullFromComponent(dependencies.getRepository()));
        }

        @Override
        public TCommentListActivity inject(TCommentListActivity activity) {
            return fillCommentListActivity(activity);
        }

        @CanIgnoreReturnValue
        private TCommentListActivity fillCommentListActivity(TCommentListActivity activity) {
            // Same presenter pair as TReadCommentDialog: BookDetailPresenter first, then
            // ReportPresenter, each freshly built.
            TCommentListActivityFieldSetter.assignBookDetailPresenter(activity, provideBookDetailPresenter());
            TCommentListActivityFieldSetter.assignReportPresenter(activity, provideReportPresenter());
            return activity;
        }

        @Override
        public TBatchChapterActivity inject(TBatchChapterActivity activity) {
            return fillBatchChapterActivity(activity);
        }

        @CanIgnoreReturnValue
        private TBatchChapterActivity fillBatchChapterActivity(TBatchChapterActivity activity) {
            // BatchPresenter is the only presenter in this component that also needs a Context.
            TBatchChapterActivityFieldSetter.assignField(activity, provideBatchPresenter());
            return activity;
        }

        private BatchPresenter provideBatchPresenter() {
            // The Context is read and null-checked before the repository, so when both are null,
            // the Context check throws first.
            return new BatchPresenter(Preconditions.checkNotNullFromComponent(dependencies.getContext()), Preconditions.checkNotNullFromComponent(dependencies.getRepository()));
        }

        @Override
        public TFeedBackActivity inject(TFeedBackActivity activity) {
            return fillFeedBackActivity(activity);
        }

        @CanIgnoreReturnValue
        private TFeedBackActivity fillFeedBackActivity(TFeedBackActivity activity) {
            // FeedbackPresenter goes only to this screen.
            TFeedBackActivityFieldSetter.assignField(activity, provideFeedbackPresenter());
            return activity;
        }

        private FeedbackPresenter provideFeedbackPresenter() {
            return new FeedbackPresenter(Preconditions.checkNotNullFromComponent(dependencies.getRepository()));
        }

        @Override
        public TopicListActivity inject(TopicListActivity activity) {
            return fillTopicListActivity(activity);
        }

        @CanIgnoreReturnValue
        private TopicListActivity fillTopicListActivity(TopicListActivity activity) {
            // Third and last user of provideFeaturedPresenter, after TopFreeLimitedActivity and
            // TopicListActivity.
            TopicListActivityFieldSetter.assignField(activity, provideFeaturedPresenter());
            return activity;
        }

        @Override
        public TCompleteBookActivity inject(TCompleteBookActivity activity) {
            return fillCompleteBookActivity(activity);
        }

        @CanIgnoreReturnValue
        private TCompleteBookActivity fillCompleteBookActivity(TCompleteBookActivity activity) {
            // Uses the same factory as TopicListActivity and TopFreeLimitedActivity.
            TCompleteBookActivityFieldSetter.assignField(activity, provideFeaturedPresenter());
            return activity;
        }

        @Override
        public TAuthorDetailActivity inject(TAuthorDetailActivity activity) {
            return fillAuthorDetailActivity(activity);
        }

        @CanIgnoreReturnValue
        private TAuthorDetailActivity fillAuthorDetailActivity(TAuthorDetailActivity activity) {
            // AuthorDetailPresenter goes only to this screen.
            TAuthorDetailActivityFieldSetter.assignField(activity, provideAuthorDetailPresenter());
            return activity;
        }

        private AuthorDetailPresenter provideAuthorDetailPresenter() {
            return new AuthorDetailPresenter(Preconditions.checkNotNullFromComponent(dependencies.getRepository()));
        }

        @Override
        public TGiftsRankDialogFragment inject(TGiftsRankDialogFragment fragment) {
            return fillGiftsRankDialog(fragment);
        }

        @CanIgnoreReturnValue
        private TGiftsRankDialogFragment fillGiftsRankDialog(TGiftsRankDialogFragment fragment) {
            // The gifts-rank dialog receives a GiftsFansPresenter, not the GiftsPresenter that the
            // send-gifts dialog gets.
            TGiftsRankDialogFragmentInjector.injectFansPresenter(fragment, provideGiftsFansPresenter());
            return fragment;
        }

        private GiftsFansPresenter provideGiftsFansPresenter() {
            return new GiftsFansPresenter(Preconditions.checkNotNullFromComponent(dependencies.getRepository()));
        }

        @Override
        public TReadActivity inject(TReadActivity activity) {
            return fillReadActivity(activity);
        }

        @CanIgnoreReturnValue
        private TReadActivity fillReadActivity(TReadActivity activity) {
            // The reader screen gets a BookPresenter from the same factory as
            // TBookCatelogActivity.
            TReadActivityFieldSetter.assignField(activity, provideBookPresenter());
            return activity;
        }

        /**
         * Only ChartFragmentFactory receives this presenter.
         */
        private SubCategoryRankPresenter provideSubCategoryRankPresenter() {
            return new SubCategoryRankPresenter(Preconditions.checkNotNullFromComponent(dependencies.getRepository()));
        }

        @Override
        public AppLinkHandler inject(AppLinkHandler instance) {
            return fillAppLinkHandler(instance);
        }

        @CanIgnoreReturnValue
        private AppLinkHandler fillAppLinkHandler(AppLinkHandler instance) {
            // AppLinkInjector.injectRepository is handed an AppLinkPresenter, not an ApiService
            // directly.
            AppLinkInjector.injectRepository(instance, provideAppLinkPresenter());
            return instance;
        }

        private AppLinkPresenter provideAppLinkPresenter() {
            return new AppLinkPresenter(Preconditions.checkNotNullFromComponent(dependencies.getRepository()));
        }

        @Override
        public TSendGiftsDialogFragment inject(TSendGiftsDialogFragment fragment) {
            return fillSendGiftsDialog(fragment);
        }

        @CanIgnoreReturnValue
        private TSendGiftsDialogFragment fillSendGiftsDialog(TSendGiftsDialogFragment fragment) {
            // Gift sending gets a GiftsPresenter plus a BalancePresenter. The BalancePresenter
            // comes from the same factory that serves ProfileFragment.
            TSendGiftsDialogFragmentInjector.injectGiftsPresenter(fragment, provideGiftsPresenter());
            TSendGiftsDialogFragmentInjector.injectBalancePresenter(fragment, provideBalancePresenter());
            return fragment;
        }

        private GiftsPresenter provideGiftsPresenter() {
            return new GiftsPresenter(Preconditions.checkNotNullFromComponent(dependencies.getRepository()));
        }

        @Override
        public TAccountDetailActivity inject(TAccountDetailActivity activity) {
            return fillAccountDetailActivity(activity);
        }

        @CanIgnoreReturnValue
        private TAccountDetailActivity fillAccountDetailActivity(TAccountDetailActivity activity) {
            // The account detail screen receives an AvatarUploadPresenter.
            TAccountDetailActivityFieldSetter.assignField(activity, provideAvatarUploadPresenter());
            return activity;
        }

        private AvatarUploadPresenter provideAvatarUploadPresenter() {
            return new AvatarUploadPresenter(Preconditions.checkNotNullFromComponent(dependencies.getRepository()));
        }

        @Override
        public ChartFragmentFactory inject(ChartFragmentFactory instance) {
            return fillChartFragmentFactory(instance);
        }

        @CanIgnoreReturnValue
        private ChartFragmentFactory fillChartFragmentFactory(ChartFragmentFactory instance) {
            // Goes through TBaseRVFragment_MembersInjector, so the presenter lands in the base-class field.
            TBaseRVFragment_MembersInjector.injectMPresenter(instance, provideSubCategoryRankPresenter());
            return instance;
        }

        @Override
        public TopCategoryListActivity inject(TopCategoryListActivity activity) {
            return fillTopCategoryListActivity(activity);
        }

        @CanIgnoreReturnValue
        private TopCategoryListActivity fillTopCategoryListActivity(TopCategoryListActivity activity) {
            // The top category list receives a HomeCategoryPresenter.
            TopCategoryListActivityFieldSetter.assignField(activity, provideHomeCategoryPresenter());
            return activity;
        }

        private HomeCategoryPresenter provideHomeCategoryPresenter() {
            return new HomeCategoryPresenter(Preconditions.checkNotNullFromComponent(dependencies.getRepository()));
        }

        @Override
        public TTagsListActivity inject(TTagsListActivity activity) {
            return fillTagsListActivity(activity);
        }

        @CanIgnoreReturnValue
        private TTagsListActivity fillTagsListActivity(TTagsListActivity activity) {
            // The tags list receives a HomeTagsPresenter.
            TTagsListActivityFieldSetter.assignField(activity, provideHomeTagsPresenter());
            return activity;
        }

        private HomeTagsPresenter provideHomeTagsPresenter() {
            return new HomeTagsPresenter(Preconditions.checkNotNullFromComponent(dependencies.getRepository()));
        }

        @Override
        public TRankingFragment inject(TRankingFragment fragment) {
            return fillRankingFragment(fragment);
        }

        @CanIgnoreReturnValue
        private TRankingFragment fillRankingFragment(TRankingFragment fragment) {
            // Unlike CategoryRankScreen, which gets the same presenter type through the base-class
            // injector, this fragment uses its own injector.
            TRankingFragmentInjector.injectPresenter(fragment, provideCategoryRankPresenter());
            return fragment;
        }

        /**
         * Called from fillRankingFragment and fillCategoryRankScreen.
         */
        private CategoryRankPresenter provideCategoryRankPresenter() {
            return new CategoryRankPresenter(Preconditions.checkNotNullFromComponent(dependencies.getRepository()));
        }

        @Override
        public TSeriesListActivity inject(TSeriesListActivity activity) {
            return fillSeriesListActivity(activity);
        }

        @CanIgnoreReturnValue
        private TSeriesListActivity fillSeriesListActivity(TSeriesListActivity activity) {
            // Second user of provideBookSeriesPresenter, after TBookDetailActivity.
            TSeriesListActivityFieldSetter.assignField(activity, provideBookSeriesPresenter());
            return activity;
        }

        @Override
        public BookStateManager inject(BookStateManager instance) {
            return fillBookStateManager(instance);
        }

        @CanIgnoreReturnValue
        private BookStateManager fillBookStateManager(BookStateManager instance) {
            // BookStateInjector.injectService receives a StatisticPresenter; this is the only use
            // of provideStatisticPresenter.
            BookStateInjector.injectService(instance, provideStatisticPresenter());
            return instance;
        }

        @Override
        public TLoginActivity inject(TLoginActivity activity) {
            return fillLoginActivity(activity);
        }

        @CanIgnoreReturnValue
        private TLoginActivity fillLoginActivity(TLoginActivity activity) {
            // The login screen receives a LoginLinePresenter.
            TLoginActivityFieldSetter.assignField(activity, provideLoginLinePresenter());
            return activity;
        }

        private LoginLinePresenter provideLoginLinePresenter() {
            return new LoginLinePresenter(Preconditions.checkNotNullFromComponent(dependencies.getRepository()));
        }

        @Override
        public AccountDeleteActivity inject(AccountDeleteActivity activity) {
            return fillAccountDeleteActivity(activity);
        }

        @CanIgnoreReturnValue
        private AccountDeleteActivity fillAccountDeleteActivity(AccountDeleteActivity activity) {
            // Account deletion is the only target that gets a SignOutPresenter.
            AccountDeleteActivityFieldSetter.assignField(activity, provideSignOutPresenter());
            return activity;
        }
    }
}
