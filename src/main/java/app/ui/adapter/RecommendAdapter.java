/*
 * Renders the bookshelf recommendation grid. Each RecommendBooks shows a title, a cover, a marker
 * when its id matches an id stored in user preferences, and a reading progress bar. Taps are
 * throttled and passed to the ItemClickListener supplied at construction.
 */
package app.ui.adapter;

import com.valdalor.elfnovel.R;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valdalor.elfnovel.bean.bookshelf.TRecommend;

import java.util.List;
import java.util.Objects;

import app.util.StringDecoder;
import app.util.PrefStore;
import app.util.ThrottledClickListener;

import common.ItemClickListener;

import ui.adapter.AdapterViewHolder;
import ui.adapter.BaseListAdapter;

public class RecommendAdapter extends BaseListAdapter<TRecommend.RecommendBooks> {

    private final ItemClickListener<TRecommend.RecommendBooks> listener;

    public RecommendAdapter(Context context, List<TRecommend.RecommendBooks> data, ItemClickListener<TRecommend.RecommendBooks> listener) {
        super(context, data, R.layout.item_recommend);
        this.listener = listener;
    }

    @Override
    protected void onBindItem(AdapterViewHolder holder, int position, TRecommend.RecommendBooks book) {
        //设置item参数值
        holder.setOnItemClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View v) {
                listener.onItemClick(holder.getItemView(), position, book);
            }
        });

        holder.setText2(R.id.tv_book_title_2, book.title).loadImageWithHolder(R.id.iv_book_cover, book.cover, R.drawable.cover_default);

        //当前阅读书籍标记
        TextView checkView = (TextView) holder.getView(R.id.check_view);
        // The stored id is read on every bind. A missing value yields null, and Objects.equals
        // then matches only a book whose _id is also null.
        String recommendId = PrefStore.getInstance().getUserString(StringDecoder.decode("", ""), null);
        // INVISIBLE rather than GONE keeps the marker's space, so rows with and without it keep
        // the same layout.
        checkView.setVisibility(Objects.equals(book._id, recommendId) ? View.VISIBLE : View.INVISIBLE);

        //阅读进度
        ProgressBar progressBar = (ProgressBar) holder.getView(R.id.pg_read_progress);
        progressBar.setVisibility(View.VISIBLE);

        int all = book.chaptersCount;
        // With a chapter count of 0, both progress layers are zeroed and setMax is not called.
        if (all == 0) {
            progressBar.setProgress(0);
            progressBar.setSecondaryProgress(0);
        } else {
            progressBar.setMax(all);
            // chapterIndex is zero-based: index 4 of 10 chapters gives progress 5 with a max of
            // 10.
            int progress = book.chapterIndex + 1;
            progressBar.setProgress(progress);
            // Secondary progress matches progress only when the last chapter is reached; index 9
            // of 10 gives 10 and fills both layers. Otherwise the secondary layer is cleared.
            if (progress == book.chaptersCount) { //已经全部阅读完毕
                progressBar.setSecondaryProgress(progress);
            } else {
                progressBar.setSecondaryProgress(0);
            }
        }
    }
}
