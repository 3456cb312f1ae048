/*
 * Shows TReBookBean covers in item_rebook with one highlighted entry. Tapping a row moves the
 * highlight there, requests a redraw of all rows, then notifies the ItemClickListener.
 */
package app.ui.adapter;

import com.valdalor.elfnovel.R;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.valdalor.elfnovel.bean.bookDetail.TReBookBean;

import java.util.List;

import app.purchase.ImageLoader;

import common.ItemClickListener;

import ui.adapter.AdapterViewHolder;
import ui.adapter.BaseListAdapter;

public class ReBookAdapter extends BaseListAdapter<TReBookBean> {

    /**
     * Index of the highlighted row. It starts at 0, so the first book is highlighted before any
     * tap.
     */
    private int selectedPosition = 0;
    private ItemClickListener listener;


    public ReBookAdapter(Context context, List<TReBookBean> data, ItemClickListener listener) {
        super(context, data, R.layout.item_rebook);
        this.listener = listener;
    }

    @Override
    protected void onBindItem(AdapterViewHolder holder, int position, TReBookBean book) {
        //设置item参数值
        holder.setOnItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection is stored before notifyDataSetChanged so the rebinds read the new
                // index. The listener is called after the redraw is requested.
                selectedPosition = position;
                ReBookAdapter.this.notifyDataSetChanged();
                listener.onItemClick(holder.getItemView(), position, book);
            }
        });

        ImageView cover = (ImageView) holder.getView(R.id.iv_cover_3);
        ImageLoader.loadImage(context, book.getCover(), R.drawable.cover_default, cover);

        // Both branches set the background, so a recycled row never keeps a highlight from its
        // previous position.
        if (selectedPosition == position) {
            ((RelativeLayout) holder.getView(R.id.rl_rebook)).setBackgroundResource(R.drawable.shape_rebook_selected);
        } else {
            ((RelativeLayout) holder.getView(R.id.rl_rebook)).setBackgroundResource(R.drawable.shape_rebook_bg);
        }
    }
}
