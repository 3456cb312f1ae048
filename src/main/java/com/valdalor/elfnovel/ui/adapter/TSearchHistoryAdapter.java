/*
 * Fills a list view with past search words, putting each string into the keywordTV of an
 * item_search_histroy row.
 */
package com.valdalor.elfnovel.ui.adapter;

import android.content.Context;

import com.valdalor.elfnovel.R;
import com.valdalor.elfnovel.view.easyadapter.abslistview.EasyLVAdapter;
import com.valdalor.elfnovel.view.easyadapter.abslistview.EasyLVHolder;

import java.util.List;

public class TSearchHistoryAdapter extends EasyLVAdapter<String> {

    public TSearchHistoryAdapter(Context context, List<String> list) {
        super(context, list, R.layout.item_search_histroy);
    }

    @Override
    public void convert(EasyLVHolder holder, int position, String searhWord) {
        holder.setText(R.id.keywordTV, searhWord);
    }
}
