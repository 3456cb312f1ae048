/*
 * Binds each home book to one item_store_banner page. The cover goes through ImageLoader with
 * bg_placeholder until it loads, and a tap hands the book id, turned into a string, to
 * TBookDetailActivity.launch.
 */
package adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.valdalor.elfnovel.R;
import com.valdalor.elfnovel.bean.homeData.THomeBook;
import com.valdalor.elfnovel.ui.activity.TBookDetailActivity;

import java.util.List;

import app.purchase.ImageLoader;
import ui.adapter.AdapterViewHolder;
import ui.adapter.BaseListAdapter;

/** Pages of the book store's top banner: one book cover each, a tap opens the book. */
public class BannerAdapter extends BaseListAdapter<THomeBook> {

    public BannerAdapter(Context context, List<THomeBook> data) {
        super(context, data, R.layout.item_store_banner);
    }

    @Override
    protected void onBindItem(AdapterViewHolder holder, int position, THomeBook book) {
        ImageView cover = holder.getView(R.id.iv_banner);
        ImageLoader.loadImage(context, book.getCover(), R.mipmap.bg_placeholder, cover);
        // The lambda captures the book bound at this call, so the page opens the book it currently
        // shows.
        holder.setOnItemClickListener((View v) -> TBookDetailActivity.launch(context, String.valueOf(book.getBookId())));
    }
}
