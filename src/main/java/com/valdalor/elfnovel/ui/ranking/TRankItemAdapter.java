/*
 * Adapts a list of book maps for a ranking screen. List rows are drawn by a holder that fills
 * cover, title, category-and-status line, author and a halved score. The first three books use a
 * separate header: createTopThreeView inflates it and wires its clicks, and bindTopThree fills its
 * three slots. Every field is read from a map under a key produced by StringDecoder, and values
 * are cast straight to String or Double.
 */
package com.valdalor.elfnovel.ui.ranking;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import app.adapter.BaseViewHolder;
import app.purchase.ImageLoader;
import app.util.StringDecoder;
import app.util.NumberFormatter;
import app.util.ThrottledClickListener;

import com.valdalor.elfnovel.R;
import com.valdalor.elfnovel.ui.activity.TBookDetailActivity;
import com.valdalor.elfnovel.ui.adapter.TItemQuickAdapter;
import com.valdalor.elfnovel.view.recyclerview.adapter.RecyclerArrayAdapter;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

/**
 * Items are raw maps rather than beans, so each lookup depends on the decoded keys matching what
 * the producer of the maps put in them.
 */
public class TRankItemAdapter extends RecyclerArrayAdapter<Map<String, Object>> {

    public TRankItemAdapter(Context context) {
        super(context);
    }

    /**
     * Inflates the header without attaching it to parent and sets a click handler on each of the
     * three slot containers. The handlers read items only when clicked, so slot n opens the entry
     * at index n-1 of whatever the list holds at that moment.
     */
    public View createTopThreeView(ViewGroup parent,List<Map<String, Object>> items) {
        View topThreeView = LayoutInflater.from(getContext()).inflate(R.layout.item_rank_top_three, parent, false);

// 直接用 findViewById 绑定容器点击
        View first = topThreeView.findViewById(R.id.item1);
        View second = topThreeView.findViewById(R.id.item2);
        View third = topThreeView.findViewById(R.id.item3);

        // 给每个item单独设点击事件
        first.setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View v) {
                // The id is read as a Long through TItemQuickAdapter.getLongValue and handed to
                // TBookDetailActivity.launch as a string.
                Long id = TItemQuickAdapter.getLongValue(items.get(0), StringDecoder.decode("", ""));
                TBookDetailActivity.launch(getContext(), id.toString());
            }
        });
        second.setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View v) {
                Long id = TItemQuickAdapter.getLongValue(items.get(1), StringDecoder.decode("", ""));
                TBookDetailActivity.launch(getContext(), id.toString());
            }
        });
        third.setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View v) {
                Long id = TItemQuickAdapter.getLongValue(items.get(2), StringDecoder.decode("", ""));
                TBookDetailActivity.launch(getContext(), id.toString());
            }
        });

        return topThreeView;
    }

    /**
     * Resets all three slots to INVISIBLE, which keeps their space in the layout, then reveals and
     * fills them in order. With two books, for example, slots one and two get a cover and title,
     * and slot three stays hidden but still takes its room.
     */
    public void bindTopThree(View topThreeView, List<Map<String, Object>> bookList) {
        // 初始化三个容器，先全部隐藏
        View item1 = topThreeView.findViewById(R.id.item1);
        View item2 = topThreeView.findViewById(R.id.item2);
        View item3 = topThreeView.findViewById(R.id.item3);

        item1.setVisibility(View.INVISIBLE);
        item2.setVisibility(View.INVISIBLE);
        item3.setVisibility(View.INVISIBLE);

        // 按顺序填充书籍
        if (bookList.size() >= 1) {
            item1.setVisibility(View.VISIBLE);
            ImageView cover = topThreeView.findViewById(R.id.cover_image1);
            TextView title = topThreeView.findViewById(R.id.title1);
            Map<String, Object> book = bookList.get(0);
            // The side-nav logo drawable goes along with the cover URL, the same drawable the row
            // holder passes to its own loadImage.
            ImageLoader.loadImage(getContext(), (String) book.get(StringDecoder.decode("", "")), R.drawable.img_side_nav_bar_logo, cover);
            title.setText((String) book.get(StringDecoder.decode("", "")));
        }

        if (bookList.size() >= 2) {
            item2.setVisibility(View.VISIBLE);
            ImageView cover = topThreeView.findViewById(R.id.cover_image2);
            TextView title = topThreeView.findViewById(R.id.title2);
            Map<String, Object> book = bookList.get(1);
            ImageLoader.loadImage(getContext(), (String) book.get(StringDecoder.decode("", "")), R.drawable.img_side_nav_bar_logo, cover);
            title.setText((String) book.get(StringDecoder.decode("", "")));
        }

        if (bookList.size() >= 3) {
            item3.setVisibility(View.VISIBLE);
            ImageView cover = topThreeView.findViewById(R.id.cover_image3);
            TextView title = topThreeView.findViewById(R.id.title3);
            Map<String, Object> book = bookList.get(2);
            ImageLoader.loadImage(getContext(), (String) book.get(StringDecoder.decode("", "")), R.drawable.img_side_nav_bar_logo, cover);
            title.setText((String) book.get(StringDecoder.decode("", "")));
        }
    }

    @Override
    public BaseViewHolder<Map<String, Object>> createItemViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder<Map<String, Object>>(parent, R.layout.t_store_item_match_keyword) {
            @Override
            public void setData(Map<String, Object> itemData, int position) {
                String image = (String) itemData.get(StringDecoder.decode("", ""));
                holder.loadImage(R.id.store_item_keyword_img, image, R.drawable.img_side_nav_bar_logo);
                // Title, category and author strings are passed through
                // NumberFormatter.toTraditional before display.
                String bookTitle = NumberFormatter.toTraditional((String) itemData.get(StringDecoder.decode("", "")));
                String categoryAuthor = NumberFormatter.toTraditional((String) itemData.get(StringDecoder.decode("", "" )));
                String author = NumberFormatter.toTraditional((String) itemData.get(StringDecoder.decode("", "")));
                // A missing finish value counts as 0 and selects the serializing label. Any
                // non-zero Double, such as 1.0, selects the finished label.
                Double finish = null;
                String statusTxt=null;
                if(null ==itemData.get(StringDecoder.decode("", ""))){
                    finish = Double.valueOf(0);
                }else {
                    finish= (Double) itemData.get(StringDecoder.decode("", ""));
                }
                if(finish !=0){
                    statusTxt= context.getString(R.string.book_status_finish);
                }else{
                    statusTxt= context.getString(R.string.book_status_serializing);
                }

                // A non-empty category is combined with the status text through the decoded format
                // string. Otherwise the status text alone fills the second line.
                if (!TextUtils.isEmpty(categoryAuthor)) {
                    categoryAuthor = String.format(StringDecoder.decode("", ""), categoryAuthor,statusTxt);
                }else {
                    categoryAuthor =statusTxt;
                }
                holder.setText3(R.id.store_item_keyword_name, bookTitle)
                        .setText3(R.id.store_item_keyword_second_info, categoryAuthor)
                        .setText3(R.id.store_item_keyword_third_info, author);

                TextView tvDescribe = (TextView) holder.findView(R.id.store_item_keyword_third_info);
                RatingBar ratingView = (RatingBar) holder.findView(R.id.store_item_keyword_ratingbar);
                TextView score = (TextView) holder.findView(R.id.store_item_keyword_score);
                String bookScore = (String) itemData.get(StringDecoder.decode("", ""));
                // An empty or absent score hides the rating bar and the score and lets the third
                // line use three lines. A present score limits it to two. Both branches set all
                // three views so a reused holder never keeps the other state.
                if (TextUtils.isEmpty(bookScore)) {
                    ratingView.setVisibility(View.GONE);
                    score.setVisibility(View.GONE);
                    tvDescribe.setMaxLines(3);//評分消失
                } else {
                    tvDescribe.setMaxLines(2);
                    ratingView.setVisibility(View.VISIBLE);
                    score.setVisibility(View.VISIBLE);


                    // The score is parsed through BigDecimal and halved to fit the rating bar. For
                    // example, "8.6" gives 4.3 stars and the text 4.3.
                    float ratingNum = new BigDecimal(bookScore).floatValue();
                    float fString = (float) (ratingNum / 2);
                    ratingView.setRating(fString);
                    score.setText(String.valueOf(fString));

                }

            }

        };
    }
}
