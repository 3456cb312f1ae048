/*
 * Binds each hot book's cover and name into item_hot_books. After debouncing repeated taps, it
 * launches TBookDetailActivity with the book id as a string.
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

public class HotBooksAdapter extends BaseListAdapter<THomeBook> {

    public HotBooksAdapter(Context context, List<THomeBook> data) {
        super(context, data, R.layout.item_hot_books);
    }

    @Override
    protected void onBindItem(AdapterViewHolder holder, int position, THomeBook book) {
        //设置item参数值
        holder.loadImageWithPlaceholder(R.id.iv_cover_3, book.getCover(), R.drawable.cover_default);
        holder.setText2(R.id.tv_item_title, book.getBookName());
        //点击事件
        holder.setOnItemClickListener(new DebouncedClickListener() {
            @Override
            protected void onDebouncedClick(View v) {
                TBookDetailActivity.launch(context, String.valueOf(book.getBookId()));
            }
        });
    }
}
