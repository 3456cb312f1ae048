/*
 * Ranks popular books by list position. Each row shows cover, title, category and a 1-based rank
 * number tinted by place, and a throttled tap opens the book detail screen.
 */
package app.ui.adapter;

import com.valdalor.elfnovel.R;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.valdalor.elfnovel.bean.homeData.THomeBook;
import com.valdalor.elfnovel.ui.activity.TBookDetailActivity;

import java.util.List;

import app.util.ThrottledClickListener;

import ui.adapter.AdapterViewHolder;
import ui.adapter.BaseListAdapter;

public class PopularBookAdapter extends BaseListAdapter<THomeBook> {

    public PopularBookAdapter(Context context, List<THomeBook> data) {
        super(context, data, R.layout.item_popular_book);
    }

    @Override
    protected void onBindItem(AdapterViewHolder holder, int position, THomeBook book) {
        //设置item参数值
        holder.loadImageWithHolder(R.id.iv_cover_2, book.getCover(), R.drawable.cover_default);
        holder.setText2(R.id.tv_book_title2, book.getBookName());
        holder.setText2(R.id.tv_cate_name_2, book.getCateName());

        TextView tvRankNo = (TextView) holder.getView(R.id.tv_rank_no);
        // Colour depends only on position, so reordering the data reorders the colours. First,
        // second and third each get their own colour, the third using the general text_gray, and
        // every later rank shares popular_rank_other.
        if (position == 0) {
            tvRankNo.setTextColor(ContextCompat.getColor(context, R.color.popular_rank_first));
        } else if (position == 1) {
            tvRankNo.setTextColor(ContextCompat.getColor(context, R.color.popular_rank_second));
        } else if (position == 2) {
            tvRankNo.setTextColor(ContextCompat.getColor(context, R.color.text_gray));
        } else {
            tvRankNo.setTextColor(ContextCompat.getColor(context, R.color.popular_rank_other));
        }
        // Ranks are one-based: position 0 shows "1", and position 9 shows "10".
        tvRankNo.setText(String.valueOf(position + 1));

        //点击事件
        holder.setOnItemClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View v) {
                TBookDetailActivity.launch(context, String.valueOf(book.getBookId()));
            }
        });
    }
}
