package app.ui.adapter;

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
        super(context, data, 2131493066);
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

        holder.setText2(2131297391, book.getBookName());
        holder.loadImageWithHolder(2131296676, book.getCover(), 2131230945);
    }
}
