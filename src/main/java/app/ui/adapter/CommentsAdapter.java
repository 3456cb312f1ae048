/*
 * Binds TBookComment items to item_comments cards showing name, content and a cross-faded avatar.
 * Each card's width depends on how many comments the list holds.
 */
package app.ui.adapter;

import com.valdalor.elfnovel.R;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.valdalor.elfnovel.bean.bookDetail.TBookComment;

import java.util.List;

import app.util.DimenUtils;
import app.purchase.ImageLoader;

import ui.adapter.AdapterViewHolder;
import ui.adapter.BaseListAdapter;

public class CommentsAdapter extends BaseListAdapter<TBookComment> {

    public CommentsAdapter(Context context, List<TBookComment> data) {
        super(context, data, R.layout.item_comments);
    }

    @Override
    protected void onBindItem(AdapterViewHolder holder, int position, TBookComment comment) {
        //计算宽度
        View itemView = holder.getItemView();
        // The item's layout params are cast to RecyclerView.LayoutParams, so this adapter must be
        // attached to a RecyclerView.
        ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        // With two or more comments, each card is 75.7% of the screen width; a 1080px screen gives
        // (int)(1080 × 0.757) = 817px. A single comment fills the parent instead.
        if (getItemCount() > 1) {
            layoutParams.width = (int) (DimenUtils.getScreenWidth() * 0.757f);
        } else {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;  //占满所有空间
        }
        itemView.setLayoutParams(layoutParams);

        //设置item参数值
        holder.setText2(R.id.tv_name, comment.getUserName(context));
        holder.setText2(R.id.tv_content, comment.getContent());
        ImageView imgAvatar = (ImageView) holder.getView(R.id.iv_avatar);
        ImageLoader.loadWithCrossFade(context, comment.getAvatar(), R.mipmap.ic_default_avatar, imgAvatar);
    }

    /**
     * Left empty: no extra setup is done here when a holder is created.
     */
    @Override
    protected void onViewHolderCreated(AdapterViewHolder holder, int viewType) {
    }
}
