/*
 * Binds each THomeBook to an item_author_book row showing title, intro, cover and a combined
 * category and status label, and opens TBookDetailActivity for that book's id on a debounced tap.
 */
package app.ui.adapter;

import com.valdalor.elfnovel.R;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.valdalor.elfnovel.bean.homeData.THomeBook;
import com.valdalor.elfnovel.ui.activity.TBookDetailActivity;

import java.util.List;

import app.util.StringDecoder;

import common.DebouncedClickListener;

import ui.adapter.AdapterViewHolder;
import ui.adapter.BaseListAdapter;

public class AuthorBookAdapter extends BaseListAdapter<THomeBook> {

    public AuthorBookAdapter(Context context, List<THomeBook> data) {
        super(context, data, R.layout.item_author_book);
    }

    @Override
    protected void onBindItem(AdapterViewHolder holder, int position, THomeBook book) {
        //设置item参数值
        holder.setText2(R.id.tv_item_title, book.getBookName())
                .setText2(R.id.tv_intro, book.getIntro())
                .loadImageWithHolder(R.id.iv_cover_3, book.getCover(), R.drawable.cover_default);
        //点击事件
        holder.setOnItemClickListener(new DebouncedClickListener() {
            @Override
            protected void onDebouncedClick(View v) {
                TBookDetailActivity.launch(context, String.valueOf(book.getBookId()));
            }
        });

        //完结状态文字
        String label;
        // A completion state of exactly 0 picks the book_completed text. Any other value,
        // including unexpected ones, falls through to book_ongoing.
        if (book.getBookCompleteState() == 0) {
            label = context.getString(R.string.book_completed);
        } else {
            label = context.getString(R.string.book_ongoing);
        }
        // With a non-empty category name, the decoded pattern is formatted with the category first
        // and the status label second. A null or empty name shows the status label alone.
        holder.setText2(R.id.tv_cate_name, !TextUtils.isEmpty(book.getCateName()) ? String.format(StringDecoder.decode("", ""), book.getCateName(), label) : label);
    }
}
