package app.ui.adapter;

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
        super(context, data, 2131493083);
    }

    @Override
    protected void onBindItem(AdapterViewHolder holder, int position, THomeBook book) {
        //设置item参数值
        holder.loadImageWithHolder(2131296664, book.getCover(), 2131230945);
        holder.setText2(2131297244, book.getBookName());
        holder.setText2(2131297323, book.getCateName());

        TextView tvRankNo = (TextView) holder.getView(2131297357);
        if (position == 0) {
            tvRankNo.setTextColor(ContextCompat.getColor(context, 2131099823));
        } else if (position == 1) {
            tvRankNo.setTextColor(ContextCompat.getColor(context, 2131100510));
        } else if (position == 2) {
            tvRankNo.setTextColor(ContextCompat.getColor(context, 2131099723));
        } else {
            tvRankNo.setTextColor(ContextCompat.getColor(context, 2131099837));
        }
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
