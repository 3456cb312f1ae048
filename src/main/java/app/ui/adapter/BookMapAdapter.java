/*
 * Binds rows backed by loosely typed maps, reading title, cover and id under decoded keys. On a
 * tap it logs an event whose name embeds eventId, then opens the book detail screen. The layout
 * ids given to the constructor go straight to the base adapter.
 */
package app.ui.adapter;

import com.valdalor.elfnovel.R;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.valdalor.elfnovel.ui.activity.TBookDetailActivity;
import com.valdalor.elfnovel.ui.adapter.TItemQuickAdapter;

import java.util.List;
import java.util.Map;

import app.purchase.ImageLoader;
import app.util.StringDecoder;
import app.util.EventTracker;
import app.util.NumberFormatter;

import ui.adapter.AdapterViewHolder;
import ui.adapter.BaseListAdapter;

public class BookMapAdapter extends BaseListAdapter<Map<String, Object>> {

    /**
     * Set through setLayoutName and read only when a row is clicked. If it is never set, Java
     * string concatenation puts "null" into the event name.
     */
    private String eventId;

    public BookMapAdapter(Context context, List<Map<String, Object>> data, int... layoutIds) {
        super(context, data, layoutIds);
    }

    public void setLayoutName(String eventId) {
        this.eventId = eventId;
    }

    @Override
    protected void onBindItem(AdapterViewHolder holder, int position, Map<String, Object> book) {
        //设置item参数值
        holder.setText2(R.id.tv_item_title, NumberFormatter.toTraditional((String) book.get(StringDecoder.decode("", ""))));
        String bookCover = (String) book.get(StringDecoder.decode("", ""));
        ImageView imageView = (ImageView) holder.getView(R.id.iv_cover_3);
        // A missing cover value, or a layout without iv_cover_3, skips the image load entirely.
        if (bookCover != null && imageView != null) {
            ImageLoader.loadImage(context, bookCover, R.drawable.cover_default, imageView);
        }

        // The id is read once at bind time and captured by the click listener, which turns it into
        // text with toString only when tapped.
        Long bookId = TItemQuickAdapter.getLongValue(book, StringDecoder.decode("", ""));
        //点击事件
        holder.setOnItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventTracker.logSimpleEvent(StringDecoder.decode("", "") + eventId + StringDecoder.decode("", ""));
                TBookDetailActivity.launch(context, bookId.toString());
            }
        });
    }
}
