/*
 * Lists recent reading history. For lists of four or more, it appends a blank TReadHistory that
 * serves as a trailing "more" row leading to THistoryActivity. Normal entries show a cover; a
 * throttled tap logs an event and opens TReadActivity with a RecommendBooks built from the history
 * entry. getViewTypeFor chooses between the two layouts passed to the base adapter.
 */
package app.ui.adapter;

import com.valdalor.elfnovel.R;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.valdalor.elfnovel.bean.bookshelf.TReadHistory;
import com.valdalor.elfnovel.bean.bookshelf.TRecommend;
import com.valdalor.elfnovel.ui.activity.THistoryActivity;
import com.valdalor.elfnovel.ui.activity.TReadActivity;
import com.valdalor.elfnovel.utils.TEventEnums;

import java.util.List;

import app.util.EventTracker;
import app.util.ThrottledClickListener;

import ui.adapter.AdapterViewHolder;
import ui.adapter.BaseListAdapter;

public class ReadHistoryAdapter extends BaseListAdapter<TReadHistory> {

    public ReadHistoryAdapter(Context context, List<TReadHistory> data) {
        super(context, data, R.layout.item_read_history, R.layout.item_read_history_more);
    }

    @Override
    public boolean addItems(List<TReadHistory> items) {
        // The blank entry is added to the caller's own list before it is handed on; for example, 4
        // items become 5. Three or fewer get no "more" row.
        if (items.size() >= 4) {
            items.add(new TReadHistory());
        }
        return super.addItems(items);
    }

    @Override
    protected void onBindItem(AdapterViewHolder holder, int position, TReadHistory history) {
        // Only the normal layout gets a cover. The "more" row binds nothing but the click.
        if (holder.getViewType() == R.layout.item_read_history) {
            holder.loadImageWithHolder(R.id.iv_cover_2, history.getBookCover(), R.drawable.cover_default);
        }

        holder.setOnItemClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View v) {
                if (holder.getViewType() == R.layout.item_read_history_more) {
                    context.startActivity(new Intent(context, THistoryActivity.class));
                } else {
                    EventTracker.logEnumEvent(TEventEnums.historyListError);

                    TRecommend.RecommendBooks recommendBooks = new TRecommend.RecommendBooks();
                    recommendBooks.title = history.getBookTitle();
                    recommendBooks._id = String.valueOf(history.getBookId());
                    recommendBooks.cover = history.getBookCover();
                    // The context is cast to Activity, so this adapter must be built with an
                    // Activity context.
                    TReadActivity.start((Activity) context, recommendBooks);
                }
            }
        });
    }

    @Override
    public int getViewTypeFor(int position, TReadHistory data) {
        // Type 1 needs both the last position and a book id of 0, so a real last book with a
        // nonzero id stays type 0.
        if (position == getItemCount() - 1 && data.getBookId() == 0) {
            return 1; //最后一个多余元素充当底部浏览历史按钮
        }
        return 0;
    }
}
