/*
 * Binds home-page book cards from raw maps, reading the "bookName", "cover" and "bookId" keys of
 * each entry. A tap logs an event named after the card type and opens that book's detail screen.
 * putData sets the card type once for the whole adapter.
 */
package com.valdalor.elfnovel.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.valdalor.elfnovel.R;
import com.valdalor.elfnovel.model.CoverManager;
import com.valdalor.elfnovel.ui.activity.TBookDetailActivity;
import com.valdalor.elfnovel.utils.StringUtils;
import com.valdalor.elfnovel.utils.TEventUtils;
import com.valdalor.elfnovel.view.easyadapter.recyclerview.EasyRVAdapter;
import com.valdalor.elfnovel.view.easyadapter.recyclerview.EasyRVHolder;

import java.util.List;
import java.util.Map;

public class THomeScrollAdapter extends EasyRVAdapter<Map<String, Object>> {
    /**
     * Read only when a card is tapped, so putData can run at any point before the first tap; if it
     * never runs, the event name reads Card_null_Click.
     */
    String cardType;

    public THomeScrollAdapter(Context context, List<Map<String, Object>> list, int... layoutId) {
        super(context, list, layoutId);
    }

    @Override
    protected void onBindData(EasyRVHolder holder, int position, Map<String, Object> ele) {
        holder.setText(R.id.iv_book_name, StringUtils.S2T((String) ele.get("bookName")));

        String wallpaper = (String) ele.get("cover");
        ImageView iv = holder.getView(R.id.iv_bookCoverImages);
        // The cover is loaded only when the map has a cover string and the row layout has the
        // image view.
        if (wallpaper != null && iv != null)
            CoverManager.display(mContext, wallpaper, R.drawable.logo_elf, iv);

        // The id is read once at bind time and captured by the click handler, which turns it into
        // a string for the launch.
        Long bookId = TItemQuickAdapter.getLongValue(ele,"bookId");
        holder.setOnItemViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TEventUtils.logEvent("Card_" + cardType+"_Click");
                TBookDetailActivity.launch(mContext, bookId.toString());
            }
        });
    }

    public void putData(String cardType) {
        this.cardType = cardType;
    }
}
