/*
 * Fills item_home_book_grid cells with a book's cover and name, and on a debounced click opens
 * TBookDetailActivity for that book's id.
 */
package app.ui.adapter;

import com.valdalor.elfnovel.R;

import android.content.Context;
import android.view.View;

import com.valdalor.elfnovel.bean.homeData.THomeBook;
import com.valdalor.elfnovel.ui.activity.TBookDetailActivity;

import java.util.List;

import common.DebouncedClickListener;

import ui.adapter.AdapterViewHolder;
import ui.adapter.BaseListAdapter;

public class HomeBookGridAdapter extends BaseListAdapter<THomeBook> {

    public HomeBookGridAdapter(Context context, List<THomeBook> data) {
        super(context, data, R.layout.item_home_book_grid);
    }

    @Override
    protected void onBindItem(AdapterViewHolder holder, int position, THomeBook book) {
        holder.loadImageWithPlaceholder(R.id.iv_cover, book.getCover(), R.drawable.cover_default);
        holder.setText2(R.id.tv_book_name, book.getBookName());
        // A new listener is created on every bind and captures this row's book. A recycled holder
        // therefore opens the book it currently shows.
        holder.setOnItemClickListener(new DebouncedClickListener() {
            @Override
            protected void onDebouncedClick(View v) {
                TBookDetailActivity.launch(context, String.valueOf(book.getBookId()));
            }
        });
    }
}
