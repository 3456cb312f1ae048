package com.valdalor.elfnovel.ui.reader;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.valdalor.elfnovel.R;
import com.valdalor.elfnovel.bean.bookDetail.TChaptersBean;

public class ChapterListAdapter extends GenericListAdapter<TChaptersBean>{
    private long selectedId = 0;

    public void setCurrentChapter(long id) {
        this.selectedId = id;
        notifyDataSetChanged();
    }

    @Override
    protected ItemHolder<TChaptersBean> createViewHolder(int viewType) {
        return new ChapterViewHolder();
    }

    private class ChapterViewHolder extends BaseItemDelegate<TChaptersBean> {
        private TextView titleView;
        private ImageView lockIcon;
        private ImageView downloadIcon;

        @Override
        public void initViews() {
            titleView = findView(R.id.arc_title);
            lockIcon = findView(R.id.arc_lock);
            downloadIcon = findView(R.id.arc_download);
        }

        @Override
        public void bindData(TChaptersBean item, int position) {
            titleView.setText(item.getTitle());
            int payState = item.getPayState();
            boolean needPayView = payState == -1;
            boolean isLocked = needPayView;
            int lockState = isLocked  ? View.VISIBLE : View.GONE;
            lockIcon.setVisibility(lockState);
            if (item.isDownload) {
                if (lockState == View.GONE)
                    downloadIcon.setVisibility(View.VISIBLE);
                else
                    downloadIcon.setVisibility(View.GONE);
            } else {
                downloadIcon.setVisibility(View.GONE);
            }

            if (getItem(position).getId() == selectedId) {
                titleView.setTextColor(ContextCompat.getColor(getHostContext(), R.color.crimson));
            } else {
                if (isLocked){
                    titleView.setTextColor(ContextCompat.getColor(getHostContext(), R.color.shallow_slate_gray));
                }else {
                    titleView.setTextColor(ContextCompat.getColor(getHostContext(), R.color.reader_menu_color));
                }
            }
        }

        @Override
        protected int getLayoutRes() {
            return R.layout.item_chapter_list;
        }
    }
}
