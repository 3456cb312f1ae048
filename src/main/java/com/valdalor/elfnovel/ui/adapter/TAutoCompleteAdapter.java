/*
 * Fills each search suggestion row of item_search_auto_view with the suggestion string,
 * unconverted.
 */
package com.valdalor.elfnovel.ui.adapter;

import android.content.Context;

import com.valdalor.elfnovel.R;
import com.valdalor.elfnovel.view.easyadapter.abslistview.EasyLVAdapter;
import com.valdalor.elfnovel.view.easyadapter.abslistview.EasyLVHolder;

import java.util.List;

public class TAutoCompleteAdapter extends EasyLVAdapter<String> {
    public TAutoCompleteAdapter(Context context, List<String> datas) {
        super(context, datas, R.layout.item_search_auto_view);
    }

    /**
     * Called per row with the string at that position; only tvName is set.
     */
    @Override
    public void convert(EasyLVHolder holder, int position, String item) {
        holder.setText(R.id.tvName, item);
    }
}
