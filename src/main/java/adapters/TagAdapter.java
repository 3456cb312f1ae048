/*
 * Shows each tag string as the whole item_tags view.
 */
package adapters;

import android.content.Context;
import android.widget.TextView;

import com.valdalor.elfnovel.R;

import java.util.List;

import ui.adapter.AdapterViewHolder;
import ui.adapter.BaseListAdapter;

/** A book's tag names in a row, one text item each. */
public class TagAdapter extends BaseListAdapter<String> {

    public TagAdapter(Context context, List<String> data) {
        super(context, data, R.layout.item_tags);
    }

    @Override
    protected void onBindItem(AdapterViewHolder holder, int position, String tag) {
        // The cast requires the root of item_tags to be a TextView itself, since no child is
        // looked up by id.
        TextView view = (TextView) holder.getItemView();
        view.setText(tag);
    }
}
