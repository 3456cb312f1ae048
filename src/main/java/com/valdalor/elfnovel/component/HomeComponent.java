/*
 * Declares members-injection methods, each named inject and chosen by its parameter type: 28 for
 * activities, 14 for fragments in the bookshelf, home, profile and ranking screens, and one for a
 * check-in dialog. Each method takes an instance and returns the same type; in Dagger's convention
 * that return is the instance passed in, so calls can be chained. Which fields are filled depends
 * on each target class's injectable members.
 */
package com.valdalor.elfnovel.component;

import com.valdalor.elfnovel.ui.activity.BookItemActivity;
import com.valdalor.elfnovel.ui.activity.MainActivity;
import com.valdalor.elfnovel.ui.activity.TAccountDetailActivity;
import com.valdalor.elfnovel.ui.activity.TAuthorDetailActivity;
import com.valdalor.elfnovel.ui.activity.TAuthorListActivity;
import com.valdalor.elfnovel.ui.activity.TBookCatelogActivity;
import com.valdalor.elfnovel.ui.activity.TBookDetailActivity;
import com.valdalor.elfnovel.ui.activity.TCommentListActivity;
import com.valdalor.elfnovel.ui.activity.TCompleteBookActivity;
import com.valdalor.elfnovel.ui.activity.TFeedBackActivity;
import com.valdalor.elfnovel.ui.activity.THomeMoreActivity;
import com.valdalor.elfnovel.ui.activity.TLastChapterActivity;
import com.valdalor.elfnovel.ui.activity.TLoginActivity;
import com.valdalor.elfnovel.ui.activity.TNormalListActivity;
import com.valdalor.elfnovel.ui.activity.TPostCommentActivity;
import com.valdalor.elfnovel.ui.activity.TPurchaseActivity;
import com.valdalor.elfnovel.ui.activity.TReadActivity;
import com.valdalor.elfnovel.ui.activity.TReportContentActivity;
import com.valdalor.elfnovel.ui.activity.TSearchActivity;
import com.valdalor.elfnovel.ui.activity.TSeriesListActivity;
import com.valdalor.elfnovel.ui.activity.TSettingActivity;
import com.valdalor.elfnovel.ui.activity.TSubCategoryActivity;
import com.valdalor.elfnovel.ui.activity.TSubscribeActivity;
import com.valdalor.elfnovel.ui.activity.TTagsListActivity;
import com.valdalor.elfnovel.ui.activity.TopCategoryListActivity;
import com.valdalor.elfnovel.ui.activity.TopFreeLimitedActivity;
import com.valdalor.elfnovel.ui.activity.TopRankActivity;
import com.valdalor.elfnovel.ui.activity.TopicListActivity;
import com.valdalor.elfnovel.ui.bookshelf.EditBookFragment;
import com.valdalor.elfnovel.ui.bookshelf.RecoListFragment;
import com.valdalor.elfnovel.ui.bookshelf.THistoryFragment;
import com.valdalor.elfnovel.ui.bookshelf.BookStoreFragment;
import com.valdalor.elfnovel.ui.home.TCheckInDialog;
import com.valdalor.elfnovel.ui.home.THomeFragment;
import com.valdalor.elfnovel.ui.home.TSubRankFragment;
import com.valdalor.elfnovel.ui.profile.ProfileFragment;
import com.valdalor.elfnovel.ui.profile.TCheckInFragment;
import com.valdalor.elfnovel.ui.profile.TConsumeHistoryFragment;
import com.valdalor.elfnovel.ui.profile.TExpireHistoryFragment;
import com.valdalor.elfnovel.ui.profile.TRechargeHistoryFragment;
import com.valdalor.elfnovel.ui.profile.WNewComerFragment;
import com.valdalor.elfnovel.ui.ranking.TRankItemFragment;
import com.valdalor.elfnovel.ui.ranking.TRankingFragment;

/**
 * 名  称 HomeComponent
 */
public interface HomeComponent {

    /**
     * Java resolves these overloads by the argument's static type, so a caller must pass a
     * variable declared as the concrete screen class. One typed only as a shared supertype matches
     * no overload here and does not compile.
     */
    BookItemActivity inject(BookItemActivity activity);
    MainActivity inject(MainActivity activity);
    TAccountDetailActivity inject(TAccountDetailActivity activity);
    TAuthorDetailActivity inject(TAuthorDetailActivity activity);
    TAuthorListActivity inject(TAuthorListActivity activity);
    TBookCatelogActivity inject(TBookCatelogActivity activity);
    TBookDetailActivity inject(TBookDetailActivity activity);
    TCommentListActivity inject(TCommentListActivity activity);
    TCompleteBookActivity inject(TCompleteBookActivity activity);
    TFeedBackActivity inject(TFeedBackActivity activity);
    THomeMoreActivity inject(THomeMoreActivity activity);
    TLastChapterActivity inject(TLastChapterActivity activity);
    TLoginActivity inject(TLoginActivity activity);
    TNormalListActivity inject(TNormalListActivity activity);
    TPostCommentActivity inject(TPostCommentActivity activity);
    /**
     * Injection here is per instance; static calls such as logPurchase2 from the web bridge do not
     * go through this component.
     */
    TPurchaseActivity inject(TPurchaseActivity activity);
    TReadActivity inject(TReadActivity activity);
    TReportContentActivity inject(TReportContentActivity activity);
    TSearchActivity inject(TSearchActivity activity);
    TSeriesListActivity inject(TSeriesListActivity activity);
    TSettingActivity inject(TSettingActivity activity);
    TSubCategoryActivity inject(TSubCategoryActivity activity);
    TSubscribeActivity inject(TSubscribeActivity activity);
    TTagsListActivity inject(TTagsListActivity activity);
    TopCategoryListActivity inject(TopCategoryListActivity activity);
    TopFreeLimitedActivity inject(TopFreeLimitedActivity activity);
    TopRankActivity inject(TopRankActivity activity);
    TopicListActivity inject(TopicListActivity activity);


    /**
     * The fragment overloads follow the same rule: the argument's declared type must exactly match
     * a listed class.
     */
    EditBookFragment inject(EditBookFragment fragment);
    RecoListFragment inject(RecoListFragment fragment);
    THistoryFragment inject(THistoryFragment fragment);
    BookStoreFragment inject(BookStoreFragment fragment);
    /**
     * The only non-fragment, non-activity target; the dialog must be passed as TCheckInDialog.
     */
    TCheckInDialog inject(TCheckInDialog dialog);
    THomeFragment inject(THomeFragment fragment);
    /**
     * The parameter name differs from its neighbours, but this has no effect on how the overload
     * is chosen.
     */
    TSubRankFragment inject(TSubRankFragment subRankFragment);

    /**
     * The profile-area fragments, including the history lists and the newcomer screen, each need
     * their own overload. A new screen class needs a new method here before it can be injected.
     */
    ProfileFragment inject(ProfileFragment fragment);
    TCheckInFragment inject(TCheckInFragment fragment);
    TConsumeHistoryFragment inject(TConsumeHistoryFragment fragment);
    TExpireHistoryFragment inject(TExpireHistoryFragment fragment);
    TRechargeHistoryFragment inject(TRechargeHistoryFragment fragment);
    WNewComerFragment inject(WNewComerFragment fragment);

    /**
     * The ranking container and its item fragment are separate types, so each needs its own inject
     * call.
     */
    TRankItemFragment inject(TRankItemFragment fragment);
    TRankingFragment inject(TRankingFragment fragment);

}
