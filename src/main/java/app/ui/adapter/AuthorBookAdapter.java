package app.ui.adapter;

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
        super(context, data, 2131493019);
    }

    @Override
    protected void onBindItem(AdapterViewHolder holder, int position, THomeBook book) {
        //设置item参数值
        holder.setText2(2131297391, book.getBookName())
                .setText2(2131297267, book.getIntro())
                .loadImageWithHolder(2131296676, book.getCover(), 2131230945);
        //点击事件
        holder.setOnItemClickListener(new DebouncedClickListener() {
            @Override
            protected void onDebouncedClick(View v) {
                TBookDetailActivity.launch(context, String.valueOf(book.getBookId()));
            }
        });

        //完结状态文字
        String label;
        if (book.getBookCompleteState() == 0) {
            label = context.getString(2131886315);
        } else {
            label = context.getString(2131886316);
        }
        holder.setText2(2131297203, !TextUtils.isEmpty(book.getCateName()) ? String.format(StringDecoder.decode("", ""), book.getCateName(), label) : label);
    }
}
