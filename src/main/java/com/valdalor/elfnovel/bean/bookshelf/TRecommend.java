/*
 * TRecommend only contains the nested RecommendBooks. That class is the Serializable shelf-book
 * model, with public fields for display and selection state, and its identity rests on _id alone.
 */
package com.valdalor.elfnovel.bean.bookshelf;

import com.valdalor.elfnovel.bean.bookDetail.TChaptersBean;

import java.io.Serializable;
import java.util.List;

/**
 * 名  称 TRecommend
 * 功能描述：书架书籍
 */
public class TRecommend {

    public static class RecommendBooks implements Serializable {
        public String _id;
        public String title;
        public String author;
        public String cover;
        public String shortIntro;
        /**
         * 最近阅读的章节标题
         */
        public String lastReadChapter;
        /**
         * 更新时间（毫秒）
         */
        public String updated;
        public int chaptersCount;
        public int newChaptersCount;
        public int chapterIndex;
        public int hasRead;
        public boolean isTop;
        public boolean isJoinCollection;
        public boolean isSeleted;
        public boolean showCheckBox;
        public boolean showRefresh;
        private List<TChaptersBean> bookChapters;

        public List<TChaptersBean> getBookChapters() {
            return bookChapters;
        }

        public void setBookChapters(List<TChaptersBean> bookChapters) {
            this.bookChapters = bookChapters;
        }

        /**
         * Two entries are the same book when their ids match.
         */
        @Override
        public boolean equals(Object o) {
            // Ignores every other field, so two entries for the same book with different progress
            // are equal. With a null _id, the result is false for any argument.
            return o instanceof RecommendBooks && _id != null && _id.equals(((RecommendBooks) o)._id);
        }

        @Override
        public int hashCode() {
            // Matches equals, since equal ids give equal hashes and a null id hashes to 0. This
            // lets entries act as HashSet or HashMap keys.
            return _id == null ? 0 : _id.hashCode();
        }
    }
}
