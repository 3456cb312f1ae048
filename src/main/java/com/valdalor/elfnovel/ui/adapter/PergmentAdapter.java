/*
 * Fills an Android list from a list of maps, showing each entry's converted title and its cover
 * image. A tap on an entry launches one of five screens, chosen by the entry's type string.
 * setItems must be called before the list asks for rows, because getView reads the list directly;
 * until then getCount reports zero. Every map value is read with a key produced by StringDecoder.
 * The title and the name handed to the next screen both pass through NumberFormatter.toTraditional
 * first.
 */
package com.valdalor.elfnovel.ui.adapter;

import com.valdalor.elfnovel.R;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valdalor.elfnovel.ui.activity.TCompleteBookActivity;
import com.valdalor.elfnovel.ui.activity.TNormalListActivity;
import com.valdalor.elfnovel.ui.activity.TopCategoryListActivity;
import com.valdalor.elfnovel.ui.activity.TopFreeLimitedActivity;
import com.valdalor.elfnovel.ui.activity.TopRankActivity;

import app.purchase.ImageLoader;
import app.util.StringDecoder;
import app.util.NumberFormatter;

import java.util.List;
import java.util.Map;

public class PergmentAdapter extends BaseAdapter {
    Context context;
    List<Map<String, Object>> items;

    /**
     * Cached on each row with setTag, so a reused row skips the findViewById calls for its title
     * and click layout.
     */
    static class ViewHolder {
        ImageView coverView;
        TextView titleView;
        LinearLayout itemLayout;
    }

    public PergmentAdapter(Context context){
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent){
        ViewHolder holder;
        final LayoutInflater inflater = LayoutInflater.from(context);
        // A null convertView means no row is free for reuse, so a new row is inflated and its
        // holder built; otherwise the holder stored in the row's tag is taken back.
        if (convertView == null){
            convertView = inflater.inflate(R.layout.item_pergment,null);
            holder = new ViewHolder();
            holder.titleView = convertView.findViewById(R.id.tv_item_title);
            holder.itemLayout = convertView.findViewById(R.id.item_layout);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        final Map<String, Object> item = items.get(position);
        String title = NumberFormatter.toTraditional(((String)item.get(StringDecoder.decode("", ""))));
        String cover = (String)item.get(StringDecoder.decode("", ""));
        // The title is set only when both the converted text and the view are non-null; if the
        // title is null, a reused row keeps the text it showed before.
        if (title!=null&&holder.titleView!=null)holder.titleView.setText(title);
        // The cover view is looked up on every bind, not when the holder is built. The loader
        // shows cover_default as its placeholder.
        holder.coverView=(ImageView)convertView.findViewById(R.id.iv_cover_3);
        ImageLoader.loadImage(context,cover,R.drawable.cover_default,holder.coverView);
        // Every bind installs a new listener. At click time the listener reads the item again by
        // position, so it acts on whatever the list holds at that index when tapped.
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v){
                final Map<String, Object> item = items.get(position);
                final String type = (String)item.get(StringDecoder.decode("", ""));
                final String name = NumberFormatter.toTraditional(((String)item.get(StringDecoder.decode("", ""))));
                final String code = (String)item.get(StringDecoder.decode("", ""));
                // Types are compared ignoring case, and the first matching branch wins. A type
                // that matches no branch starts nothing.
                if (type.equalsIgnoreCase(StringDecoder.decode("", "")) ){
                    Intent i = new Intent(context, TopCategoryListActivity.class);
                    i.putExtra(StringDecoder.decode("", ""), name);
                    context.startActivity(i);
                }else if (type.equalsIgnoreCase(StringDecoder.decode("", ""))){
                    Intent i = new Intent(context, TopRankActivity.class);
                    i.putExtra(StringDecoder.decode("", ""), name);
                    context.startActivity(i);
                }else if (type.equalsIgnoreCase(StringDecoder.decode("", ""))){
                    // This branch hands both the converted name and the raw code to
                    // TNormalListActivity.start instead of building the Intent here.
                    TNormalListActivity.start(context,name,code);
                }else if (type.equalsIgnoreCase(StringDecoder.decode("", ""))){
                    Intent i = new Intent(context, TCompleteBookActivity.class);
                    i.putExtra(StringDecoder.decode("", ""), name);
                    context.startActivity(i);
                }else if (type.equalsIgnoreCase(StringDecoder.decode("", ""))){
                    Intent i = new Intent(context, TopFreeLimitedActivity.class);
                    i.putExtra(StringDecoder.decode("", ""), name);
                    // Only the free-limited screen receives a second extra, and both its key and
                    // its value come from the decoder.
                    i.putExtra(StringDecoder.decode("", ""),StringDecoder.decode("", ""));
                    context.startActivity(i);
                }

            }
        });
        return convertView;
    }

    public void setItems(List<Map<String,Object>> items){
        this.items = items;
    }

    @Override
    public int getCount(){
        // Until setItems is called the count is zero, so the list never asks getView for a row.
        return (items == null)?0:items.size();
    }

    @Override
    public Object getItem(int position){
        // Both getItem and getItemId return the position itself, not the map at that position.
        return position;
    }

    @Override
    public long getItemId(int position){
        return position;
    }
}
