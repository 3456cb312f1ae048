/*
 * Binds a list of gift beans into item_gift cells. Each cell gets its icon loaded by Glide, its
 * count as text, and a selected state that is true only when its position equals selectedPosition.
 * The hosting screen changes the list through clear and addAll and moves the selection with
 * setSelectedPosition; each of these redraws the whole grid. A tap goes straight to the listener
 * with the position and bean, so the listener decides whether to move the selection.
 */
package adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.valdalor.elfnovel.R;
import com.valdalor.elfnovel.bean.TGiftsItemBean;
import com.valdalor.elfnovel.view.easyadapter.recyclerview.EasyRVAdapter;
import com.valdalor.elfnovel.view.easyadapter.recyclerview.EasyRVHolder;

import java.util.List;

import common.ItemClickListener;

/** Grid of gifts that can be sent to a book; one cell is selected at a time. */
public class GiftAdapter extends EasyRVAdapter<TGiftsItemBean> {
    private final ItemClickListener<TGiftsItemBean> listener;
    /**
     * Starts at 0, so the first gift shows selected as soon as the list is bound; nothing checks
     * it against the list size.
     */
    private int selectedPosition = 0;

    public GiftAdapter(Context context, List<TGiftsItemBean> list, ItemClickListener<TGiftsItemBean> listener) {
        super(context, list, R.layout.item_gift);
        this.listener = listener;
    }

    public void clear() {
        mList.clear();
        notifyDataSetChanged();
    }

    public void addAll(List<TGiftsItemBean> gifts) {
        mList.addAll(gifts);
        notifyDataSetChanged();
    }

    public TGiftsItemBean getItem(int position) {
        return mList.get(position);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    protected void onBindData(EasyRVHolder holder, int position, TGiftsItemBean item) {
        ImageView icon = holder.getView(R.id.iv_gift_icon);
        Glide.with(mContext).load(item.getIcon()).into(icon);
        holder.setText(R.id.tv_gift_count, String.valueOf(item.getCount()));
        // Every bind sets selected to true or false, so a cell never keeps the selected look of
        // the item it showed before.
        holder.getItemView().setSelected(position == selectedPosition);
        holder.setOnItemViewClickListener(v -> listener.onItemClick(v, position, item));
    }
}
