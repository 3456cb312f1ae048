package com.valdalor.elfnovel.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valdalor.elfnovel.R;
import com.valdalor.elfnovel.bean.TSubCategoryBean;
import com.valdalor.elfnovel.view.recyclerview.adapter.RecyclerArrayAdapter;

import java.util.ArrayList;
import java.util.List;

import adapters.TagAdapter;
import ui.adapter.AdapterViewHolder;
import app.adapter.BaseViewHolder;

public class TopicListAdapter extends RecyclerArrayAdapter<TSubCategoryBean> {
    public TopicListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getViewType(int position) {
        if (position == 0) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0){
            return new BaseViewHolder<TSubCategoryBean>(parent, R.layout.item_topic_list) {
                @Override
                public void setData(TSubCategoryBean data, int position) {
                    super.setData(data, position);
                    this.holder.loadImage(R.id.iv_banner_image, data.getCover(), R.mipmap.ic_launcher_round);//封面
                }
            };
        }
        return new BaseViewHolder<TSubCategoryBean>(parent, R.layout.item_category_brief) {
            @Override
            public void setData(TSubCategoryBean data, int position) {
                super.setData(data, position);
                this.holder.loadImage(R.id.iv_cover , data.getCover(), R.drawable.icon_default_book_cover);
                this.holder.setText3(R.id.tv_book_title, data.getBookName()).setText3(R.id.tv_book_cate , data.getCateName()).setText3(R.id.tv_intro , data.getIntro());
                RecyclerView recyclerTagView = (RecyclerView) this.holder.findView(R.id.rv_tags);
                List<String> bookTagList = data.getBookTags();
                if (bookTagList.size() > 0 ) {
                    recyclerTagView.setVisibility(View.VISIBLE);
                    LinearLayoutManager tagLayoutManager = new LinearLayoutManager(context);
                    tagLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
                    int maxTagCount = bookTagList.size() > 3  ? 3 : bookTagList.size();
                    List<String> cateTagList = new ArrayList<>(); //标签
                    for (int i = 0; i < maxTagCount; i++) {
                        cateTagList.add(bookTagList.get(i));
                    }
                    recyclerTagView.setLayoutManager(tagLayoutManager);
                    RecyclerView.Adapter<AdapterViewHolder>  adapterTag = new TagAdapter(context,cateTagList );
                    recyclerTagView.setAdapter(adapterTag);
                    recyclerTagView.setHasFixedSize(true);
                    adapterTag.notifyDataSetChanged();
                } else {
                    recyclerTagView.setVisibility(View.GONE);
                }

            }
        };
    }

}
