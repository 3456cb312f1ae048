/*
 * Opened through launch with a book id under StorageConstants.storageTag, it attaches
 * BookDetailPresenter for the book, its first comments, shelf adds and comment likes, and
 * BookSeriesPresenter for the series row. initData fires all three loads at once, and each answer
 * fills its own part of the page through the two view interfaces. The adapters are built over
 * final lists that replace clears and refills before each notify. Shelf state is read from
 * BookshelfCache on setup and on every resume, and written there after a successful add.
 */
package com.valdalor.elfnovel.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valdalor.elfnovel.R;
import com.valdalor.elfnovel.base.CommonActivity;
import com.valdalor.elfnovel.base.TResponse;
import com.valdalor.elfnovel.bean.bookDetail.TBookBean;
import com.valdalor.elfnovel.bean.bookDetail.TBookComment;
import com.valdalor.elfnovel.bean.bookDetail.TBookSeries;
import com.valdalor.elfnovel.bean.bookDetail.TBookTag;
import com.valdalor.elfnovel.bean.bookDetail.TCommentListBean;
import com.valdalor.elfnovel.bean.bookshelf.TRecommend;
import com.valdalor.elfnovel.bean.homeData.THomeBook;
import com.valdalor.elfnovel.network.contract.AddShelfView;
import com.valdalor.elfnovel.network.contract.BookDetailView;
import com.valdalor.elfnovel.ui.adapter.TCommentAdapter;
import com.valdalor.elfnovel.ui.adapter.TagsListAdapter;
import com.valdalor.elfnovel.ui.fragment.TGiftsRankDialogFragment;
import com.valdalor.elfnovel.ui.fragment.TSendGiftsDialogFragment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.di.AppDependencies;
import app.di.DaggerActivityComponent;
import app.presenter.BookDetailPresenter;
import app.presenter.BookSeriesPresenter;
import app.purchase.BookshelfCache;
import app.purchase.ImageLoader;
import app.purchase.UserAccountManager;
import app.ui.adapter.HomeBookListAdapter;
import app.ui.adapter.HotBooksAdapter;
import app.ui.adapter.PopularBooksAdapter;
import app.ui.adapter.SeriesBooksAdapter;
import app.util.StringDecoder;
import common.StorageConstants;

/**
 * 书籍详情页: cover, score, intro, tags, comments, series and related books of one book, with
 * add-to-shelf, read, comment and gift actions.
 */
public class TBookDetailActivity extends CommonActivity implements BookDetailView, AddShelfView {
    @Inject
    BookDetailPresenter bookDetailPresenter;
    com.valdalor.elfnovel.network.presenter.TBookDetailPresenter mPresenter; // filled only by the older HomeComponent graph
    @Inject
    BookSeriesPresenter seriesPresenter;

    RelativeLayout rlRoot;
    ImageView ivDetailBg;
    ImageView mIvBookCover;
    TextView tvBookName;
    TextView tvAuthor;
    TextView tvBookScore;
    RatingBar rbBookScore;
    TextView tvCommentsCount;
    TextView tvGiftsCount;
    RelativeLayout rlBookComments;
    RelativeLayout rlGifts;
    TextView tvWordCount;
    TextView tvBookIntro;
    TextView tvIntroExpand;
    RecyclerView rvTags;
    TextView tvChapterCount;
    TextView tvBookCompleteStatus;
    RelativeLayout rlChapterRight;
    RecyclerView rvComments;
    RelativeLayout rlCommentTitle;
    TextView tvEmptyComment;
    TextView tvPostComment;
    TextView tvSeriesTitle;
    RecyclerView rvSeriesBooks;
    TextView tvHotBookTitle;
    RecyclerView rvHotBooks;
    TextView tvMayLikeTitle;
    RecyclerView rvMayLikeBooks;
    TextView tvPopularTitle;
    RecyclerView rvPopularBooks;
    TextView tvAddShelf;
    TextView tvSendGift;

    private String bookId;
    /**
     * null until the first detail success; onRequestError uses that to choose the full-page error,
     * and toShelfBook then sends only the id.
     */
    private TBookBean book;
    /**
     * Latest series delivered; null before any arrives or after a null one, and the title click
     * then does nothing.
     */
    private TBookSeries series;
    /**
     * The adapters hold these final lists, so updates refill them in place; assigning new lists
     * would leave the adapters showing old data.
     */
    private final List<TBookTag> tags = new ArrayList<>();
    private final List<TBookComment> comments = new ArrayList<>();
    private final List<THomeBook> seriesBooks = new ArrayList<>();
    private final List<THomeBook> hotBooks = new ArrayList<>();
    private final List<THomeBook> mayLikeBooks = new ArrayList<>();
    private final List<THomeBook> popularBooks = new ArrayList<>();
    private TagsListAdapter tagsAdapter;
    private TCommentAdapter commentAdapter;
    private SeriesBooksAdapter seriesAdapter;
    private HotBooksAdapter hotAdapter;
    private HomeBookListAdapter mayLikeAdapter;
    private PopularBooksAdapter popularAdapter;

    /**
     * A non-Activity context has no task to join, so FLAG_ACTIVITY_NEW_TASK is added; starting an
     * activity from such a context requires it.
     */
    public static void launch(Context context, String bookId) {
        Intent intent = new Intent(context, TBookDetailActivity.class);
        intent.putExtra(StorageConstants.storageTag, bookId);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_book_detail;
    }

    @Override
    protected void injectComponent(AppDependencies account) {
        DaggerActivityComponent.builder().appDependencies(account).build().inject(this);
    }

    @Override
    public void initTitle() {
        // Left blank until onBookDetailLoaded puts the book name here.
        setToolbarTitle("");
    }

    @Override
    public void initViews() {
        // Every load, action and cache lookup below uses this id as is.
        bookId = getIntent().getStringExtra(StorageConstants.storageTag);
        bookDetailPresenter.attachView(this);
        seriesPresenter.attachView(this);

        rvTags.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        tagsAdapter = new TagsListAdapter(this, tags, (view, position, tag) -> openTag((TBookTag) tag));
        rvTags.setAdapter(tagsAdapter);

        rvComments.setLayoutManager(new LinearLayoutManager(this));
        rvComments.setNestedScrollingEnabled(false);
        commentAdapter = new TCommentAdapter(this, comments, (view, position, comment) -> onLikeClicked((TBookComment) comment));
        rvComments.setAdapter(commentAdapter);

        seriesAdapter = new SeriesBooksAdapter(this, seriesBooks);
        setupBookList(rvSeriesBooks, seriesAdapter, new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        hotAdapter = new HotBooksAdapter(this, hotBooks);
        setupBookList(rvHotBooks, hotAdapter, new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        mayLikeAdapter = new HomeBookListAdapter(this, mayLikeBooks);
        setupBookList(rvMayLikeBooks, mayLikeAdapter, new LinearLayoutManager(this));
        popularAdapter = new PopularBooksAdapter(this, popularBooks);
        // Popular books show as a three-column grid.
        setupBookList(rvPopularBooks, popularAdapter, new GridLayoutManager(this, 3));

        // Lifts the four-line cap; the intro stays expanded until the next detail load caps it
        // again.
        tvIntroExpand.setOnClickListener(v -> {
            tvBookIntro.setMaxLines(Integer.MAX_VALUE);
            tvIntroExpand.setVisibility(View.GONE);
        });
        rlBookComments.setOnClickListener(v -> TCommentListActivity.start(this, bookId));
        tvPostComment.setOnClickListener(v -> openPostComment());
        rlGifts.setOnClickListener(v -> TGiftsRankDialogFragment.newInstance(bookId)
                .show(getSupportFragmentManager(), TGiftsRankDialogFragment.class.getSimpleName()));
        tvSendGift.setOnClickListener(v -> TSendGiftsDialogFragment.newInstance(bookId)
                .show(getSupportFragmentManager(), TSendGiftsDialogFragment.class.getSimpleName()));
        tvSeriesTitle.setOnClickListener(v -> {
            if (series != null) TSeriesListActivity.start(this, String.valueOf(series.getSid()), series.getTitle());
        });
        // Shelf state comes from the local cache at once, before any request returns.
        updateShelfState(BookshelfCache.getInstance().containsBook(bookId));
    }

    /**
     * Shared setup for the four related-book lists: each gets its own layout manager and adapter,
     * with nested scrolling off as for the comments.
     */
    private void setupBookList(RecyclerView list, RecyclerView.Adapter<?> adapter, RecyclerView.LayoutManager manager) {
        list.setLayoutManager(manager);
        list.setNestedScrollingEnabled(false);
        list.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // Three independent requests go out together; their answers may arrive in any order, which
        // matters for the comment count that both detail and comments write.
        setPageState(0);
        bookDetailPresenter.loadBookDetail(bookId);
        bookDetailPresenter.loadComments(bookId, 0, 1, 0, true);
        seriesPresenter.loadBookSeries(bookId);
    }

    @Override
    protected void onRetry() {
        // Retrying reruns all three loads, not only the one that failed.
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rechecks the cache on each return, so a book shelved elsewhere shows as added; skipped
        // while bookId is null.
        if (bookId != null) {
            updateShelfState(BookshelfCache.getInstance().containsBook(bookId));
        }
    }

    @Override
    protected void onDestroy() {
        bookDetailPresenter.detachView();
        seriesPresenter.detachView();
        super.onDestroy();
    }

    @Override
    public void onBookDetailLoaded(TBookBean data) {
        // Setting book here means later errors no longer replace the page.
        setPageState(2);
        book = data;
        setToolbarTitle(data.getBookName());
        tvBookName.setText(data.getBookName());
        tvAuthor.setText(data.getAuthorName());
        tvAuthor.setOnClickListener(v -> TAuthorDetailActivity.start(this, data.getAuthorId()));
        ImageLoader.loadImage(this, data.getCover(), R.drawable.icon_default_book_cover, mIvBookCover);
        ImageLoader.loadImage(this, data.getCover(), R.drawable.icon_default_book_cover, ivDetailBg);
        // Example: a score of 9 shows here and fills 4.5 of the five stars below.
        tvBookScore.setText(String.valueOf(data.getScore()));
        // The score is out of 10 and the bar has five stars.
        rbBookScore.setRating(data.getScore() / 2f);
        // onCommentsLoaded overwrites this with the list's total size, so whichever response
        // arrives last decides the number shown.
        tvCommentsCount.setText(String.valueOf(data.getCommentCount()));
        tvGiftsCount.setText(String.valueOf(data.getGiftCount()));
        tvWordCount.setText(String.valueOf(data.getWordCount()));
        tvChapterCount.setText(String.valueOf(data.getChapterCount()));
        // A complete state of 0 shows the completed text; any other value shows ongoing.
        tvBookCompleteStatus.setText(getString(data.getBookCompleteState() == 0 ? R.string.book_completed : R.string.book_ongoing));
        rlChapterRight.setOnClickListener(v -> TBookCatelogActivity.start(this, toShelfBook()));
        tvBookIntro.setText(data.getIntro());
        tvBookIntro.setMaxLines(4);
        // Posted so it runs after layout, when the line count and layout exist. The ternary binds
        // last, so the button shows for more than four lines, or when a layout exists and its last
        // line is ellipsized.
        tvBookIntro.post(() -> tvIntroExpand.setVisibility(
                tvBookIntro.getLineCount() > 4 || tvBookIntro.getLayout() != null
                        && tvBookIntro.getLayout().getEllipsisCount(tvBookIntro.getLineCount() - 1) > 0
                        ? View.VISIBLE : View.GONE));
        // Tags have no title view, so null is passed and only the list hides.
        replace(tags, data.getTags(), rvTags, null);
        tagsAdapter.notifyDataSetChanged();
        replace(hotBooks, data.getHotBooks(), rvHotBooks, tvHotBookTitle);
        hotAdapter.notifyDataSetChanged();
        replace(mayLikeBooks, data.getMayLikeBooks(), rvMayLikeBooks, tvMayLikeTitle);
        mayLikeAdapter.notifyDataSetChanged();
        replace(popularBooks, data.getPopularBooks(), rvPopularBooks, tvPopularTitle);
        popularAdapter.notifyDataSetChanged();
    }

    /**
     * Clears target and copies items in, treating null as empty, then gives list and optional
     * title one visibility. Example: null hot books empties hotBooks and hides rvHotBooks and
     * tvHotBookTitle. Callers notify the adapter afterwards.
     */
    private <T> void replace(List<T> target, List<T> items, View list, View title) {
        target.clear();
        if (items != null) {
            target.addAll(items);
        }
        int visibility = target.isEmpty() ? View.GONE : View.VISIBLE;
        list.setVisibility(visibility);
        if (title != null) {
            title.setVisibility(visibility);
        }
    }

    @Override
    public void onCommentsLoaded(TResponse<TCommentListBean> response, int isRefresh, boolean fromInfoPage) {
        // Comments are replaced, not appended, for every response whatever isRefresh and
        // fromInfoPage say; without data the old ones are dropped and the count stays as it was.
        TCommentListBean data = response.getData();
        comments.clear();
        if (data != null && data.getList() != null) {
            comments.addAll(data.getList());
            tvCommentsCount.setText(String.valueOf(data.getTotalSize()));
        }
        commentAdapter.notifyDataSetChanged();
        tvEmptyComment.setVisibility(comments.isEmpty() ? View.VISIBLE : View.GONE);
        rvComments.setVisibility(comments.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onBookShelfAdded(TResponse response) {
        // Cached first so onResume sees the book; if the detail never loaded, the entry has only
        // the id.
        BookshelfCache.getInstance().addBook(toShelfBook());
        updateShelfState(true);
    }

    @Override
    public void onRequestError(String tag, int code) {
        // Only a failure before any detail arrived shows the full error page; a failed comment
        // load or like keeps a loaded page, and handleErrorCode runs for every error.
        if (book == null) {
            setPageState(3);
        }
        handleErrorCode(this, code);
    }

    @Override
    public void showBookSeries(TBookSeries data) {
        series = data;
        // A null series empties and hides the row while the title text keeps its old value.
        replace(seriesBooks, data == null ? null : data.getBookList(), rvSeriesBooks, tvSeriesTitle);
        if (data != null) {
            tvSeriesTitle.setText(data.getTitle());
        }
        seriesAdapter.notifyDataSetChanged();
    }

    @Override
    public void showError(String tag, int code) {
        // This error path empties and hides the series row; series itself keeps its last value.
        replace(seriesBooks, null, rvSeriesBooks, tvSeriesTitle);
    }

    private void updateShelfState(boolean inShelf) {
        tvAddShelf.setEnabled(!inShelf);
        tvAddShelf.setText(inShelf ? R.string.book_in_shelf : R.string.add_to_shelf);
    }

    /**
     * Title and cover are filled only once book is loaded; the id is always set.
     */
    private TRecommend.RecommendBooks toShelfBook() {
        TRecommend.RecommendBooks shelfBook = new TRecommend.RecommendBooks();
        shelfBook._id = bookId;
        if (book != null) {
            shelfBook.title = book.getBookName();
            shelfBook.cover = book.getCover();
        }
        return shelfBook;
    }

    /**
     * When logged out it opens login and returns false, so the caller drops the action; nothing
     * resumes it after login.
     */
    private boolean requireLogin() {
        if (!UserAccountManager.getInstance().isLoggedIn()) {
            TLoginActivity.start(this);
            return false;
        }
        return true;
    }

    /**
     * Success arrives in onBookShelfAdded, which updates the cache and the button.
     */
    void clickAddShelf() {
        if (requireLogin()) {
            bookDetailPresenter.addBookToShelf(bookId);
        }
    }

    void openReadActivity() {
        TReadActivity.start(this, toShelfBook());
    }

    private void openPostComment() {
        if (requireLogin()) {
            TPostCommentActivity.start(this, bookId);
        }
    }

    private void openTag(TBookTag tag) {
        Intent intent = new Intent(this, TTagsListActivity.class);
        intent.putExtra(TTagsListActivity.EXTRA_TAG_ID, String.valueOf(tag.getId()));
        intent.putExtra(TTagsListActivity.EXTRA_TITLE, tag.getTitle());
        startActivity(intent);
    }

    private void onLikeClicked(TBookComment comment) {
        if (!requireLogin()) {
            return;
        }
        // The current getILike picks the call: a liked comment gets dislike, any other gets like.
        // The comment's flag is not changed here.
        if (comment.getILike()) {
            bookDetailPresenter.dislikeComment(comment.getCommentId());
        } else {
            bookDetailPresenter.likeComment(comment.getCommentId());
        }
    }
}
