package com.valdalor.elfnovel.ui.reader;

import app.purchase.BookCache;
import app.util.Logger;
import app.util.StringDecoder;
import com.valdalor.elfnovel.bean.bookDetail.TChaptersBean;
import com.valdalor.elfnovel.bean.bookshelf.TRecommend;

import java.io.BufferedReader;
import java.util.ArrayList;
import java.util.List;

public class ChapterPreloader extends ReaderController {
    /**
     * 构造函数
     *
     * @param pageView 页面视图
     * @param recBook  推荐书籍
     */
    public ChapterPreloader(PageView pageView, TRecommend.RecommendBooks recBook) {
        super(pageView, recBook);
    }

    @Override
    protected boolean isChapterDownloaded(TChaptersBean chapter) {
        return BookCache.exists2(book._id, chapter.getStringId());
    }

    @Override
    public void closeBook() {
        super.closeBook();
    }

    protected boolean isChapterCached(TChaptersBean chapter) {
        return BookCache.isExpired(book._id, chapter.getStringId());
    }

    @Override
    protected BufferedReader openChapterStream(TChaptersBean chapter) throws Exception {
        return BookCache.openReader(book._id, chapter.getStringId());
    }

    /**
     * 基于当前索引预加载章节
     */
    private void preloadAroundCurrent() {
        if (readerListener == null) return;

        int start = currentIndex;
        int end = currentIndex + 1 < chapters.size() ? currentIndex + 1 : chapters.size() - 1;
        start  = currentIndex != 0 && start - 1 >=0 ? start -1 : 0;

        preloadRange(start, end);
    }

    /**
     * 预加载后续章节
     */
    private void preloadNext() {
        if (readerListener == null) return;

        int nextStart = currentIndex + 1;
        int nextEnd = nextStart + 1;

        if (nextStart >= chapters.size()) return;
        if (nextEnd > chapters.size()) nextEnd = chapters.size() - 1;
        preloadRange(nextStart, nextEnd);
    }

    /**
     * 预加载前序章节
     */
    private void preloadPrevious() {
        if (readerListener == null) return;

        int preStart = currentIndex - 2;
        int preEnd = currentIndex ;
        preStart = preStart < 0 ? 0 : preStart;

        preloadRange(preStart, preEnd);
    }

    /**
     * 范围预加载
     */
    private void preloadRange(int start, int end) {
        if (start < 0) start = 0;
        if (end >= chapters.size()) end = chapters.size() - 1;

        List<TChaptersBean> toPreload = new ArrayList<>();
        for (int i = start; i <= end; i++) {
            TChaptersBean chapter = chapters.get(i);
            if (isChapterCached(chapter)) toPreload.add(chapter);
        }

        if (!toPreload.isEmpty()) {
            readerListener.onPrefetchRequested(toPreload);
        }
    }

    /**
     * 同步当前章节状态
     */
    private void syncCurrentChapter() {
        if (currentChapter.getChapterId() > 0) {
            for (int i = 0; i < chapters.size(); i++) {
                TChaptersBean c = chapters.get(i);
                if (currentChapter.getChapterId() == c.getId()) {
                    currentIndex = i;
                    anchorIndex = i;
                    break;
                }
            }
        }
    }

    /**
     * 页面改变监听处理
     */
    @Override
    boolean onPageChanged() {
        boolean success = super.onPageChanged();

        Logger.logTagged(StringDecoder.decode("", ""), StringDecoder.decode("", ""));

        // 常规预加载逻辑
        if (pageTurnMode == 1) {
            Logger.logTagged(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            preloadAroundCurrent();
        }
        Logger.logTagged(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        return success;
    }

    /**
     * 下一页处理
     */
    @Override
    boolean onNextPage() {
        boolean result = super.onNextPage();

        // 常规预加载逻辑
        if (pageTurnMode == 2) {
            preloadNext();
        } else if (pageTurnMode == 1) {
            preloadAroundCurrent();
        }
        return result;
    }

    /**
     * 上一页处理
     */
    @Override
    boolean onPreviousPage() {
        boolean result = super.onPreviousPage();

        // 常规预加载逻辑
        if (pageTurnMode == 2) {
            preloadPrevious();
        } else if (pageTurnMode == 1) {
            preloadAroundCurrent();
        }
        return result;
    }

    @Override
    public void openBook() {
        if (book.getBookChapters() == null) {
            return;
        }
        chapters = book.getBookChapters();
        syncCurrentChapter();
        chaptersLoaded = true;

        if (readerListener != null) {
            readerListener.onChaptersLoaded(chapters);
        }

        if (!isReady()) {
            loadCurrentChapter();
        }
    }

    @Override
    public void refreshChapterList() {
        if (book.getBookChapters() == null) {
            return;
        }
        synchronized (this) {
            chapters = book.getBookChapters();
        }
        syncCurrentChapter();

        if (readerListener != null) {
            readerListener.onChaptersLoaded(chapters);
        }
    }
}
