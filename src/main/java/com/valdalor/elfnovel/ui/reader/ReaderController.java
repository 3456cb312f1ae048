/*
 * Keeps a book's reading position as a chapter index and a page index, and reads the current
 * chapter's text through the subclass's openChapterStream. It lays the chapter's title and
 * paragraphs out into pages of lines sized to the PageView. Each move, whether skipToChapter,
 * next, prev, a chapter turn or pageCancel, updates the position and ends in onPageChanged or
 * redraw. onPageChanged asks the ReaderListener for access, then reads and paginates the chapter;
 * redraw makes the PageView call back into drawPage with its bitmap. The status field decides
 * whether drawPage shows a page or a notice, and no pages exist until setDisplaySize gives a
 * non-zero size.
 */
package com.valdalor.elfnovel.ui.reader;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.format.DateFormat;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

import com.valdalor.elfnovel.R;
import com.valdalor.elfnovel.bean.bookDetail.TBookHistoryBean;
import com.valdalor.elfnovel.bean.bookDetail.TChaptersBean;
import com.valdalor.elfnovel.bean.bookshelf.TRecommend;

import java.io.BufferedReader;
import java.util.ArrayList;
import java.util.List;

import app.purchase.BookCache;
import app.purchase.UserAccountManager;

/**
 * Reads a book chapter by chapter for a PageView: lays the current chapter's text out in pages
 * with the configured font size, turns pages and chapters, keeps the reading position, and asks
 * its listener for access (download or purchase) before a chapter is shown.
 */
public abstract class ReaderController {
    /**
     * LOADING while the current chapter is not laid out, FINISH once its pages exist, and ERROR
     * only after chapterError; drawPage and the page-turn methods test these values.
     */
    public static final int STATUS_LOADING = 1;
    public static final int STATUS_FINISH = 2;
    public static final int STATUS_ERROR = 3;

    public interface ReaderListener {
        void onChaptersLoaded(List<TChaptersBean> chapters);

        void onChapterSelected(int chapterIndex);

        /** Returns whether the chapter may be shown now; downloadResult is checkChapter's answer. */
        boolean onChapterAccess(int downloadResult, int chapterIndex, boolean needPay);

        void onPrefetchRequested(List<TChaptersBean> beans);

        void onLastChapterReached();

        void onPageIndexChanged(int pageIndex, int chapterIndex);

        void onPageChanged(int page);
    }

    /** One laid-out line of a page. */
    private static class Line {
        final String text;
        final boolean title;
        final boolean paragraphEnd;

        Line(String text, boolean title, boolean paragraphEnd) {
            this.text = text;
            this.title = title;
            this.paragraphEnd = paragraphEnd;
        }
    }

    protected final PageView pageView;
    protected final TRecommend.RecommendBooks book;
    protected List<TChaptersBean> chapters = new ArrayList<>();
    protected TBookHistoryBean currentChapter;
    protected ReaderListener readerListener;
    /**
     * Index into chapters of the chapter shown; getChapter returns null when it is out of range.
     */
    protected int currentIndex;
    /**
     * Set together with currentIndex at construction and in skipToChapter, but left alone by page
     * and chapter turns.
     */
    protected int anchorIndex;
    /** 1 after a jump to a chapter, 2 after turning into the next or previous chapter. */
    protected int pageTurnMode;
    protected boolean chaptersLoaded;

    private final ReaderConfig config = ReaderConfig.getInstance();
    /**
     * Each page is the list of lines drawn on it; the list is empty whenever the chapter is not
     * laid out or no view size is known.
     */
    private final List<List<Line>> pages = new ArrayList<>();
    private List<String> paragraphs = new ArrayList<>();
    private String chapterTitle = "";
    /**
     * A value of -1 means "last page" and is resolved by paginate once the page count is known.
     */
    private int pagePos;
    private int status = STATUS_LOADING;
    /**
     * lastIndex and lastPagePos hold the position from before the latest next or prev, so
     * pageCancel can return to it.
     */
    private int lastIndex;
    private int lastPagePos;
    /**
     * Shown in the footer; it reads 100 until updateLevel reports a real level.
     */
    private int batteryLevel = 100;
    private int viewWidth;
    private int viewHeight;
    /**
     * A 16 dp inset on all four sides of the page, also used to place the footer.
     */
    private final int margin;
    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint titlePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint tipPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private int bgColor;

    /**
     * The position comes from the history in BookCache. With no history it starts at chapter 0,
     * page 0, and a negative stored chapter becomes 0. Night mode, when on, overrides the saved
     * page style.
     */
    public ReaderController(PageView pageView, TRecommend.RecommendBooks book) {
        this.pageView = pageView;
        this.book = book;
        float density = pageView.getResources().getDisplayMetrics().density;
        margin = (int) (16 * density);
        tipPaint.setTextSize(12 * density);
        titlePaint.setTypeface(Typeface.DEFAULT_BOLD);
        setTextSize(config.getFontSize());
        currentChapter = BookCache.getInstance().readHistory(book._id);
        if (currentChapter == null) {
            currentChapter = new TBookHistoryBean(book._id, 0, 0, 0);
        }
        currentIndex = Math.max(0, currentChapter.getChapter());
        anchorIndex = currentIndex;
        pagePos = currentChapter.getPagePos();
        applyStyle(config.isNightMode() ? PageStyle.NIGHT : config.getPageStyle());
    }

    /** Takes the book's chapter list and shows the chapter being read. */
    public abstract void openBook();

    /** Takes the book's chapter list again without moving the reading position. */
    public abstract void refreshChapterList();

    protected abstract boolean isChapterDownloaded(TChaptersBean chapter);

    protected abstract BufferedReader openChapterStream(TChaptersBean chapter) throws Exception;

    public void setReaderListener(ReaderListener listener) {
        readerListener = listener;
    }

    public TRecommend.RecommendBooks getBook() {
        return book;
    }

    public int getChapterPos() {
        return currentIndex;
    }

    public TChaptersBean getChapter(int index) {
        // The single bounds check that checkChapter, needPay, skipToChapter and onPageChanged rely
        // on: any index outside the list gives null.
        return index >= 0 && index < chapters.size() ? chapters.get(index) : null;
    }

    public TChaptersBean getCurrentChapter() {
        return getChapter(currentIndex);
    }

    /**
     * 1 when the chapter's text is stored on the device, 0 when it can be fetched, -1 when it
     * can't (no such chapter, or it needs a sign-in the reader hasn't made).
     */
    public int checkChapter(int index) {
        TChaptersBean chapter = getChapter(index);
        if (chapter == null) {
            return -1;
        }
        if (isChapterDownloaded(chapter)) {
            return 1;
        }
        return chapter.isNeedLogin() && !UserAccountManager.getInstance().isLoggedIn() ? -1 : 0;
    }

    /**
     * True only when the chapter exists and its pay state is -1; an index out of range gives
     * false.
     */
    public boolean needPay(int index) {
        TChaptersBean chapter = getChapter(index);
        return chapter != null && chapter.getPayState() == -1;
    }

    public int getPageStatus() {
        return status;
    }

    protected boolean isReady() {
        return status == STATUS_FINISH;
    }

    /**
     * Keeps pagePos, so opening a book resumes at the saved page rather than page one.
     */
    public void loadCurrentChapter() {
        pageTurnMode = 1;
        onPageChanged();
    }

    /**
     * An index with no chapter is ignored. Otherwise the reader moves to that chapter's first page
     * and the listener hears of the new chapter before the page is loaded.
     */
    public void skipToChapter(int index) {
        if (getChapter(index) == null) {
            return;
        }
        currentIndex = index;
        anchorIndex = index;
        pagePos = 0;
        pageTurnMode = 1;
        notifyChapterSelected();
        onPageChanged();
    }

    /** Shows the current chapter at the current page if it may be read and is stored. */
    boolean onPageChanged() {
        TChaptersBean chapter = getCurrentChapter();
        if (chapter == null) {
            return false;
        }
        // Without a listener every chapter counts as readable. The listener gets checkChapter's
        // result, for example 0 for a chapter that can be fetched, together with the pay flag.
        boolean readable = readerListener == null
                || readerListener.onChapterAccess(checkChapter(currentIndex), currentIndex, needPay(currentIndex));
        // When access is refused or the text can't be read, the page shows the loading notice with
        // no pages. addDownloadedChapter then returns true for this chapter, and that is the
        // signal to load it again.
        if (!readable || !readChapter(chapter)) {
            status = STATUS_LOADING;
            pages.clear();
            redraw();
            return false;
        }
        status = STATUS_FINISH;
        // paginate also clamps pagePos, turning a pending -1 into the last page.
        paginate();
        redraw();
        notifyPage();
        return true;
    }

    /** Moves to the first page of the next chapter. */
    boolean onNextPage() {
        // At the last chapter the listener is told and false is returned, which makes
        // PageView.turn call changePage again.
        if (currentIndex + 1 >= chapters.size()) {
            if (readerListener != null) {
                readerListener.onLastChapterReached();
            }
            return false;
        }
        currentIndex++;
        pagePos = 0;
        pageTurnMode = 2;
        notifyChapterSelected();
        onPageChanged();
        return true;
    }

    /** Moves to the last page of the previous chapter. */
    boolean onPreviousPage() {
        if (currentIndex <= 0) {
            return false;
        }
        currentIndex--;
        // -1 asks paginate to land on the last page, so turning back from a chapter's first page
        // shows the end of the previous chapter.
        pagePos = -1;
        pageTurnMode = 2;
        notifyChapterSelected();
        onPageChanged();
        return true;
    }

    boolean next() {
        lastIndex = currentIndex;
        lastPagePos = pagePos;
        // Turns within the chapter only when it is laid out. For example, with 5 pages, pagePos 3
        // becomes 4, but at pagePos 4, or while the chapter is still loading, the turn moves to
        // the next chapter.
        if (status == STATUS_FINISH && pagePos + 1 < pages.size()) {
            pagePos++;
            redraw();
            notifyPage();
            return true;
        }
        return onNextPage();
    }

    boolean prev() {
        lastIndex = currentIndex;
        lastPagePos = pagePos;
        if (status == STATUS_FINISH && pagePos > 0) {
            pagePos--;
            redraw();
            notifyPage();
            return true;
        }
        return onPreviousPage();
    }

    /** A turn was taken back: returns to where it started. */
    void pageCancel() {
        // The page is restored first, so when the turn crossed a chapter, the chapter reloaded
        // below is paginated at the old page; an old page that no longer exists is clamped by
        // paginate.
        pagePos = lastPagePos;
        if (currentIndex != lastIndex) {
            currentIndex = lastIndex;
            notifyChapterSelected();
            onPageChanged();
        } else {
            redraw();
            notifyPage();
        }
    }

    public boolean skipToNextPage() {
        return next();
    }

    public boolean skipToPrePage() {
        return prev();
    }

    public void saveRecord() {
        TChaptersBean chapter = getCurrentChapter();
        if (chapter == null) {
            return;
        }
        // A pending -1 page is stored as 0, so the saved history never holds the "last page"
        // marker.
        currentChapter = new TBookHistoryBean(book._id, chapter.getId(), currentIndex, Math.max(pagePos, 0));
        BookCache.getInstance().writeHistory(currentChapter);
    }

    public void chapterError() {
        // The error notice stays until a later onPageChanged reads the chapter successfully.
        status = STATUS_ERROR;
        pages.clear();
        redraw();
    }

    /** Marks a chapter stored; true when it is the chapter the reader is waiting to show. */
    public boolean addDownloadedChapter(String chapterId) {
        // Every chapter with a matching id is marked as stored. The result is true only while the
        // current chapter is still not shown and is that chapter, which tells the caller to load
        // it.
        for (TChaptersBean chapter : chapters) {
            if (chapterId.equals(chapter.getStringId())) {
                chapter.isDownload = true;
            }
        }
        TChaptersBean current = getCurrentChapter();
        return status != STATUS_FINISH && current != null && chapterId.equals(current.getStringId());
    }

    public void refreshPage() {
        TChaptersBean chapter = getCurrentChapter();
        // Re-reads and re-lays out a chapter that is already shown. If the read fails, the old
        // pages stay on screen.
        if (status == STATUS_FINISH && chapter != null && readChapter(chapter)) {
            paginate();
        }
        redraw();
    }

    public void refreshPayState(boolean reload) {
        // The chapter is loaded again only when it is not already shown; otherwise only the page
        // is redrawn, for example the footer.
        if (reload && status != STATUS_FINISH) {
            loadCurrentChapter();
        } else {
            redraw();
        }
    }

    public void updateLevel(int level) {
        batteryLevel = level;
        redraw();
    }

    public void refreshStatus() {
        redraw();
    }

    public void setNightMode(boolean nightMode) {
        config.setNightMode(nightMode);
        PageStyle style = config.getPageStyle();
        // Turning night on shows NIGHT. Turning it off shows the saved style, unless the saved
        // style is itself NIGHT, in which case BG_0 is shown.
        applyStyle(nightMode ? PageStyle.NIGHT : style == PageStyle.NIGHT ? PageStyle.BG_0 : style);
        redraw();
    }

    public void onNightModeChange(boolean nightMode) {
        setNightMode(nightMode);
    }

    public void onPageStyleChange(PageStyle style) {
        config.setPageStyle(style);
        applyStyle(style);
        redraw();
    }

    public void onFontSizeChange(int fontSize) {
        config.setFontSize(fontSize);
        int oldCount = pages.size();
        int oldPos = pagePos;
        setTextSize(fontSize);
        if (status == STATUS_FINISH) {
            paginate();
            if (oldCount > 0 && !pages.isEmpty()) {
                // Keeps the reader at the same share of the chapter.
                pagePos = Math.min(pages.size() - 1, oldPos * pages.size() / oldCount);
            }
        }
        redraw();
    }

    public void onPageModeChange(PageMode mode) {
        config.setPageMode(mode);
        pageView.setPageMode(mode);
    }

    public void closeBook() {
        readerListener = null;
        pages.clear();
    }

    /**
     * Called by PageView on creation and on each resize; a laid-out chapter is paginated again for
     * the new size.
     */
    void setDisplaySize(int width, int height) {
        viewWidth = width;
        viewHeight = height;
        if (status == STATUS_FINISH) {
            paginate();
        }
        redraw();
    }

    private void setTextSize(int size) {
        textPaint.setTextSize(size);
        // The title is drawn 1.25 times the body size, so a body size of 20 gives a title of 25.
        titlePaint.setTextSize(size * 1.25f);
    }

    private void applyStyle(PageStyle style) {
        bgColor = ContextCompat.getColor(pageView.getContext(), style.getBgColor());
        // Backgrounds with relative luminance below 0.5 get light grey text and lighter ones get
        // dark grey. The footer uses the same colour at alpha 0xAA.
        int textColor = ColorUtils.calculateLuminance(bgColor) < 0.5 ? 0xFFB8B8B8 : 0xFF333333;
        textPaint.setColor(textColor);
        titlePaint.setColor(textColor);
        tipPaint.setColor(ColorUtils.setAlphaComponent(textColor, 0xAA));
    }

    private boolean readChapter(TChaptersBean chapter) {
        // try-with-resources accepts a null reader and skips close for it. A null reader or any
        // exception while reading returns false and leaves the previous paragraphs in place.
        try (BufferedReader reader = openChapterStream(chapter)) {
            if (reader == null) {
                return false;
            }
            List<String> list = new ArrayList<>();
            String line;
            while ((line = reader.readLine()) != null) {
                line = line.trim();
                if (!line.isEmpty()) {
                    // Blank lines are dropped and each kept line becomes a paragraph with
                    // surrounding whitespace trimmed. Two ideographic spaces (U+3000) are put in
                    // front of it as its indent.
                    list.add("\u3000\u3000" + line);
                }
            }
            paragraphs = list;
            chapterTitle = chapter.getTitle() == null ? "" : chapter.getTitle();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    private float lineHeight(Paint paint) {
        // Line pitch is 1.3 times the paint's font spacing; paginate and drawPage must use this
        // same value, or pages would overflow or leave gaps.
        return paint.getFontSpacing() * 1.3f;
    }

    private float paragraphGap() {
        return textPaint.getTextSize() * 0.5f;
    }

    /** Breaks the chapter's title and paragraphs into lines and the lines into pages. */
    private void paginate() {
        pages.clear();
        if (viewWidth <= 0 || viewHeight <= 0) {
            return;
        }
        // The text area is the view less the margin on each side; the height also gives up one
        // footer line.
        int width = viewWidth - 2 * margin;
        float height = viewHeight - 2 * margin - lineHeight(tipPaint);
        List<Line> page = new ArrayList<>();
        float used = 0;
        List<String> blocks = new ArrayList<>();
        // The title is always block 0, even when empty; an empty title produces no line because
        // the inner loop does not run.
        blocks.add(chapterTitle);
        blocks.addAll(paragraphs);
        for (int b = 0; b < blocks.size(); b++) {
            boolean title = b == 0;
            TextPaint paint = title ? titlePaint : textPaint;
            String text = blocks.get(b);
            while (!text.isEmpty()) {
                // breakText returns how many characters fit in the width. Forcing at least 1
                // ensures the loop always progresses even if a single character is wider than the
                // page; otherwise it would never end.
                int count = Math.max(1, paint.breakText(text, true, width, null));
                float h = lineHeight(paint);
                // A new page starts before a line that would overflow; the page-not-empty test
                // means every page gets at least one line, even one taller than the area.
                if (used + h > height && !page.isEmpty()) {
                    pages.add(page);
                    page = new ArrayList<>();
                    used = 0;
                }
                // Only a block's last line is marked as a paragraph end, and the paragraph gap is
                // counted after it.
                boolean end = count >= text.length();
                page.add(new Line(text.substring(0, count), title, end));
                used += h + (end ? paragraphGap() : 0);
                text = text.substring(count);
            }
        }
        if (!page.isEmpty()) {
            pages.add(page);
        }
        if (pagePos < 0 || pagePos >= pages.size()) {
            // A pending -1 becomes the last page, and a position past the end also becomes the
            // last page. With no pages, a -1 stays -1; drawPage's empty check keeps that value
            // from being used.
            pagePos = pagePos < 0 ? pages.size() - 1 : Math.max(0, pages.size() - 1);
        }
    }

    private void redraw() {
        pageView.drawCurrentPage();
    }

    /** Draws the current page (or the loading or error notice) with its footer into bitmap. */
    void drawPage(Bitmap bitmap) {
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(bgColor);
        // The notice is centred across the width with its baseline on the vertical middle; the
        // error text is shown only for STATUS_ERROR.
        if (status != STATUS_FINISH || pages.isEmpty()) {
            String notice = pageView.getContext().getString(
                    status == STATUS_ERROR ? R.string.reader_load_error : R.string.reader_loading);
            float x = (bitmap.getWidth() - textPaint.measureText(notice)) / 2f;
            canvas.drawText(notice, x, bitmap.getHeight() / 2f, textPaint);
            return;
        }
        // y advances by each line's pitch, and the text is drawn at y minus descent, so each line
        // fits inside its pitch; paragraph ends add the same gap that paginate counted.
        float y = margin;
        for (Line line : pages.get(pagePos)) {
            TextPaint paint = line.title ? titlePaint : textPaint;
            y += lineHeight(paint);
            canvas.drawText(line.text, margin, y - paint.descent(), paint);
            if (line.paragraphEnd) {
                y += paragraphGap();
            }
        }
        float footerY = bitmap.getHeight() - margin;
        // The footer shows the page number on the left, as in "3/12", and the time as HH:mm and
        // battery percent on the right edge, as in "14:05  87%".
        canvas.drawText((pagePos + 1) + "/" + pages.size(), margin, footerY, tipPaint);
        String info = DateFormat.format("HH:mm", System.currentTimeMillis()) + "  " + batteryLevel + "%";
        canvas.drawText(info, bitmap.getWidth() - margin - tipPaint.measureText(info), footerY, tipPaint);
    }

    private void notifyPage() {
        // Both listener callbacks get the zero-based page index; the first also gets the chapter
        // index.
        if (readerListener != null) {
            readerListener.onPageIndexChanged(pagePos, currentIndex);
            readerListener.onPageChanged(pagePos);
        }
    }

    private void notifyChapterSelected() {
        if (readerListener != null) {
            readerListener.onChapterSelected(currentIndex);
        }
    }
}
