/*
 * Shows each TBookTag as a rounded, bordered text label whose border drawable is chosen by the
 * tag's style type.
 */
package app.ui.adapter;

import com.valdalor.elfnovel.R;

import android.content.Context;
import android.widget.TextView;

import com.valdalor.elfnovel.bean.bookDetail.TBookTag;

import java.util.List;

import ui.adapter.AdapterViewHolder;
import ui.adapter.BaseListAdapter;

public class TagsAdapter extends BaseListAdapter<TBookTag> {

    public TagsAdapter(Context context, List<TBookTag> data) {
        super(context, data, R.layout.item_tags);
    }

    @Override
    protected void onBindItem(AdapterViewHolder holder, int position, TBookTag tag) {
        // The item layout's root is cast to TextView, so item_tags must have a TextView as its
        // root view.
        TextView view = (TextView) holder.getItemView();
        // Style type 0 gets the gray border. Any other value gets the text-colour border.
        if (tag.getStyleType() == 0) {
            view.setBackgroundResource(R.drawable.shape_border_gray1_20r);
        } else {
            view.setBackgroundResource(R.drawable.shape_border_text_color_20r);
        }
        view.setText(tag.getTitle());
    }
}
