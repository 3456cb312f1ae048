package app.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import com.valdalor.elfnovel.bean.bookDetail.TBookTag;

import java.util.List;

import ui.adapter.AdapterViewHolder;
import ui.adapter.BaseListAdapter;

public class TagsAdapter extends BaseListAdapter<TBookTag> {

    public TagsAdapter(Context context, List<TBookTag> data) {
        super(context, data, 2131493037);
    }

    @Override
    protected void onBindItem(AdapterViewHolder holder, int position, TBookTag tag) {
        TextView view = (TextView) holder.getItemView();
        if (tag.getStyleType() == 0) {
            view.setBackgroundResource(2131231183);
        } else {
            view.setBackgroundResource(2131231186);
        }
        view.setText(tag.getTitle());
    }
}
