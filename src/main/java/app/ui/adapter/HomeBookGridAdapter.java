package app.ui.adapter;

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
        super(context, data, 2131493032);
    }

    @Override
    protected void onBindItem(AdapterViewHolder holder, int position, THomeBook book) {
        holder.loadImageWithPlaceholder(2131296640, book.getCover(), 2131230945);
        holder.setText2(2131297194, book.getBookName());
        holder.setOnItemClickListener(new DebouncedClickListener() {
            @Override
            protected void onDebouncedClick(View v) {
                TBookDetailActivity.launch(context, String.valueOf(book.getBookId()));
            }
        });
    }
}
