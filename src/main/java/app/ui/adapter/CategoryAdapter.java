package app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.valdalor.elfnovel.bean.TCategoryBean;

import java.util.List;

import app.purchase.ImageLoader;

import common.ItemClickListener;

import ui.adapter.AdapterViewHolder;
import ui.adapter.BaseListAdapter;

public class CategoryAdapter extends BaseListAdapter<TCategoryBean> {

    private ItemClickListener listener;

    public CategoryAdapter(Context context, List<TCategoryBean> data, ItemClickListener listener) {
        super(context, data, 2131493089);
        this.listener = listener;
    }

    @Override
    protected void onBindItem(AdapterViewHolder holder, int position, TCategoryBean category) {
        //分类名称
        holder.setText2(2131297204, category.getTitle());

        //分类图标
        ImageView imageView = (ImageView) holder.getView(2131296676);
        imageView.setBackgroundColor(Color.WHITE);
        ImageLoader.loadImage(context, category.getIcon(), 2131231060,imageView);

        holder.setOnItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(holder.getItemView(), position, category);
            }
        });
    }
}
