/*
 * Shows one home list row per THomeBook with title and cover, and opens the book's detail screen
 * through a throttled click listener.
 */
package app.ui.adapter;

import com.valdalor.elfnovel.R;

import android.content.Context;
import android.view.View;

import com.valdalor.elfnovel.bean.homeData.THomeBook;
import com.valdalor.elfnovel.ui.activity.TBookDetailActivity;

import java.util.List;

import app.util.ThrottledClickListener;

import ui.adapter.AdapterViewHolder;
import ui.adapter.BaseListAdapter;

public class HomeBookListAdapter extends BaseListAdapter<THomeBook> {

    public HomeBookListAdapter(Context context, List<THomeBook> data) {
        super(context, data, R.layout.item_home_book_list);
    }

    @Override
    protected void onBindItem(AdapterViewHolder holder, int position, THomeBook book) {
        //点击事件
        holder.setOnItemClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View v) {
                TBookDetailActivity.launch(context, String.valueOf(book.getBookId()));
            }
        });

        holder.setText2(R.id.tv_item_title, book.getBookName());
        holder.loadImageWithHolder(R.id.iv_cover_3, book.getCover(), R.drawable.cover_default);
    }
}
