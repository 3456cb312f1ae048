/*
 * Supplies the cells of one home-screen grid card from a list of book maps that putData installs;
 * getCount and getView both read that list, so putData has to run before the grid asks for cells.
 * On a fresh cell, getView inflates the layout chosen by layoutType and caches its child views in
 * a ViewHolder stored as the view's tag. On every call it then fills in the cell: converted text
 * fields, up to three tag chips in a horizontal RecyclerView, a completion badge and the cover. A
 * tap logs an event named after cardType and opens the detail screen for the book's id.
 */
package com.valdalor.elfnovel.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valdalor.elfnovel.R;
import com.valdalor.elfnovel.model.CoverManager;
import com.valdalor.elfnovel.ui.activity.TBookDetailActivity;
import com.valdalor.elfnovel.utils.StringUtils;
import com.valdalor.elfnovel.utils.TEventUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HomeGridViewAdapter extends BaseAdapter {
    /**
     * Each map carries keys such as bookName, cateName, author, cover, intro, bookTags,
     * bookCompleteState and bookId; putData stores the list as given.
     */
    List<Map<String, Object>> books;
    Context mContext;
    /**
     * Picks the cell layout in getView; the values 0, 1, 2, 4, 5, 6 and 7 each map to one layout.
     */
    int layoutType;
    /**
     * Used only to build the click event name, for example "Card_" + cardType + "_Click".
     */
    String cardType;

    public HomeGridViewAdapter(Context context) {
        mContext = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        ViewHolder viewHolder;
        LayoutInflater inflater = LayoutInflater.from(mContext);
        Map<String, Object> bookMap = books.get(position);
        // Only a null convertView inflates a layout; a reused view takes its holder from the tag
        // set below, so every view this adapter returns must carry that tag.
        if (convertView == null) {
            view = convertView;
            viewHolder = new ViewHolder();
            // view is assigned only inside these branches, so layoutType must be one of the listed
            // values.
            int i = layoutType;
            if (i == 0) {
                view = inflater.inflate(R.layout.item_home_begin_grid_view_def, null);
            } else if (i == 1) {
                view = inflater.inflate(R.layout.item_home_begin_grid_view_rank, null);
            } else if (i == 4) {
                view = inflater.inflate(R.layout.item_home_begin_grid_view_bookview, null);
            } else if (i == 5) {
                view = inflater.inflate(R.layout.item_home_begin_grid_view_slogan, null);
            } else if (i == 2) {
                view = inflater.inflate(R.layout.item_home_begin_grid_view_hot, null);
            } else if (i == 6) {
                view = inflater.inflate(R.layout.item_home_begin_grid_view_taiwan, null);
            } else if (i == 7) {
                view = inflater.inflate(R.layout.item_home_begin_grid_view_boy, null);
            }
            // The layouts do not all contain every id, so several holder fields may be null; the
            // binding code below checks each one before use, except ll_parent, which every layout
            // has to provide.
            viewHolder.tvMajorCate = view.findViewById(R.id.tv_major_cate);
            viewHolder.tv_user_name = view.findViewById(R.id.tv_user_name);
            viewHolder.tv_des = view.findViewById(R.id.tv_des);
            viewHolder.textView = view.findViewById(R.id.tv_title);
            viewHolder.ll_parent = view.findViewById(R.id.ll_parent);
            viewHolder.imageView = view.findViewById(R.id.iv_book_pic);
            viewHolder.tv_tag_status = view.findViewById(R.id.tv_tag_status);
            viewHolder.rvTags = view.findViewById(R.id.rvTags);
            view.setTag(viewHolder);
        } else {
            view = convertView;
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The values are cast straight from the map, so each key must hold a String (or a List of
        // Strings for bookTags) or be absent.
        String name = StringUtils.S2T((String) bookMap.get("bookName"));
        String tag = StringUtils.S2T((String) bookMap.get("cateName"));
        String author = StringUtils.S2T((String) bookMap.get("author"));
        String cover = (String) bookMap.get("cover");
        String intro = StringUtils.S2T((String) bookMap.get("intro"));
        List<String> tags = (List<String>) bookMap.get("bookTags");
        long state = TItemQuickAdapter.getLongValue(bookMap, "bookCompleteState");
        // Tags are shown only when the list is non-empty and the chosen layout has a tag
        // RecyclerView.
        if (tags != null && viewHolder.rvTags != null && tags.size() > 0) {
            viewHolder.rvTags.setVisibility(View.VISIBLE);

            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            int count = tags.size();
            // At most three chips are shown; with five tags, count becomes 3 and only the first
            // three go into subTags.
            if (count > 3) count = 3;
            List<String> subTags = new ArrayList<>();
            for (int i =0 ;i < count; i++) {
                subTags.add(tags.get(i));
            }
            viewHolder.rvTags.setLayoutManager(layoutManager);
            HomeTagsAdapter adapter = new HomeTagsAdapter(mContext, subTags);
            viewHolder.rvTags.setAdapter(adapter);
            viewHolder.rvTags.setHasFixedSize(true);
            adapter.notifyDataSetChanged();
        }
        if(viewHolder.tv_tag_status != null)
        {
            // A state of 0 shows the completed badge and a state of 1 shows the ongoing badge,
            // each with its own text, background and colour; any other value hides the badge.
            if(state == 0)
            {
                viewHolder.tv_tag_status.setVisibility(View.VISIBLE);
                viewHolder.tv_tag_status.setText(mContext.getResources().getString(R.string.completed));
                viewHolder.tv_tag_status.setBackground(mContext.getResources().getDrawable(R.drawable.tag_completed));
                viewHolder.tv_tag_status.setTextColor(mContext.getResources().getColor(R.color.base_normal_color));
            }
            else if (state == 1)
            {
                viewHolder.tv_tag_status.setVisibility(View.VISIBLE);
                viewHolder.tv_tag_status.setText(mContext.getResources().getString(R.string.ongoing));
                viewHolder.tv_tag_status.setBackground(mContext.getResources().getDrawable(R.drawable.tag_ongoing));
                viewHolder.tv_tag_status.setTextColor(mContext.getResources().getColor(R.color.ongoingText));
            }
            else
                viewHolder.tv_tag_status.setVisibility(View.GONE);
        }


        // Category and author are trimmed before display, while title and intro are shown as
        // converted.
        if (tag != null) {
            if (viewHolder.tvMajorCate != null) viewHolder.tvMajorCate.setText(tag.trim());
        }
        if (author != null) {
            if (viewHolder.tv_user_name != null) viewHolder.tv_user_name.setText(author.trim());
        }
        if (name != null) {
            if (viewHolder.textView != null) viewHolder.textView.setText(name);
        }
        if (intro != null) {
            if (viewHolder.tv_des != null) viewHolder.tv_des.setText(intro);
        }
        if (cover != null && viewHolder.imageView != null) {
            CoverManager.display(mContext, cover, R.drawable.novy_cover1, viewHolder.imageView);
        }

        // A new listener is set on each bind, so a recycled cell opens the book it currently shows
        // and not the one it was first built for.
        Long bookId = TItemQuickAdapter.getLongValue(bookMap, "bookId");
        viewHolder.ll_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TEventUtils.logEvent("Card_" + cardType + "_Click");
                TBookDetailActivity.launch(mContext, bookId.toString());
            }
        });
        return view;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getCount() {
        return books.size();
    }

    /**
     * Holds the child views found once per inflated cell; any of them may be null when the chosen
     * layout lacks that id.
     */
    static class ViewHolder {
        TextView textView, tv_user_name, tvMajorCate, tv_des, tv_tag_status;
        ImageView imageView;
        LinearLayout ll_parent;
        RecyclerView rvTags;
    }

    /**
     * Replaces the data, layout type and card name without refreshing the grid, so the caller must
     * trigger a redraw. Because the layout type only applies to newly inflated cells, changing it
     * on a grid that already has views leaves reused cells in the old layout.
     */
    public void putData(List<Map<String, Object>> books, int layoutType, String cardType) {
        this.books = books;
        this.layoutType = layoutType;
        this.cardType = cardType;
    }
}
