package com.valdalor.elfnovel.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.valdalor.elfnovel.R;
import com.valdalor.elfnovel.bean.bookDetail.TChaptersBean;
import com.valdalor.elfnovel.view.recyclerview.adapter.RecyclerArrayAdapter;

import app.adapter.BaseViewHolder;

public class TocCatalogAdapter extends RecyclerArrayAdapter<TChaptersBean> {
    public String bookId;
    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public TocCatalogAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder<TChaptersBean> createItemViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder<TChaptersBean>(parent, R.layout.item_download_toc) {
            @Override
            public void setData(TChaptersBean data, int position) {
                TextView tvChapTitle = (TextView) this.holder.findView(R.id.tv_chapter_title);
                tvChapTitle.setText(data.getTitle());
                this.holder.setVisible(R.id.tv_item_vip, data.getPayState() == -1);
                tvChapTitle.setTextColor(ContextCompat.getColor(this.getContext(), data.isDownload ? R.color.purple_gray_4 : R.color.purple_gray_3));
                if (data.isDownload) { //已下载
                    this.holder.setVisible(R.id.iv_downloaded,  data.getPayState() != -1 );
                } else {
                    this.holder.setVisible(R.id.iv_downloaded, false);
                }
            }
        };
    }

}
