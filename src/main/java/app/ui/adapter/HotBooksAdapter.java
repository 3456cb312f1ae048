package app.ui.adapter;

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
        super(context, data, 2131493057);
    }

    @Override
    protected void onBindItem(AdapterViewHolder holder, int position, THomeBook book) {
        //设置item参数值
        holder.loadImageWithPlaceholder(2131296676, book.getCover(), 2131230945);
        holder.setText2(2131297391, book.getBookName());
        //点击事件
        holder.setOnItemClickListener(new DebouncedClickListener() {
            @Override
            protected void onDebouncedClick(View v) {
                TBookDetailActivity.launch(context, String.valueOf(book.getBookId()));
            }
        });
    }
}
