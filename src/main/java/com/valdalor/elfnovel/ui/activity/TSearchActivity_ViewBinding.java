package com.valdalor.elfnovel.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdalor.elfnovel.R;
import com.valdalor.elfnovel.base.TBaseRVActivity_ViewBinding;
import me.gujun.android.taggroup.TagGroup;

import app.util.StringDecoder;

public class TSearchActivity_ViewBinding extends TBaseRVActivity_ViewBinding {
    private TSearchActivity activity;

    private View clearHistoryButton;
    private View closeButton;

    @UiThread
    public TSearchActivity_ViewBinding(TSearchActivity aSearchActivity, View aView) {
        super(aSearchActivity, aView);

        activity = aSearchActivity;

        aSearchActivity.nslContent = Utils.findRequiredViewAsType(aView, R.id.nsl_content, StringDecoder.decode("", ""), NestedScrollView.class);
        aSearchActivity.etSearch = Utils.findRequiredViewAsType(aView, R.id.et_search, StringDecoder.decode("", ""), EditText.class);
        aSearchActivity.rlSearchHistory = Utils.findRequiredViewAsType(aView, R.id.rl_search_history, StringDecoder.decode("", ""), RelativeLayout.class);
        aSearchActivity.tvHotSearchTitle = Utils.findRequiredViewAsType(aView, R.id.tv_hot_search_title, StringDecoder.decode("", ""), TextView.class);
        aSearchActivity.tgHotSearch = Utils.findRequiredViewAsType(aView, R.id.tg_hot_search, StringDecoder.decode("", ""), TagGroup.class);
        aSearchActivity.tgSearchHistory = Utils.findRequiredViewAsType(aView, R.id.tg_search_history, StringDecoder.decode("", ""), TagGroup.class);

        aSearchActivity.llPopularStories = Utils.findRequiredViewAsType(aView, R.id.ll_popular_stories, StringDecoder.decode("", ""), LinearLayout.class);
        aSearchActivity.rvPopularStories = Utils.findRequiredViewAsType(aView, R.id.rv_popular_stories, StringDecoder.decode("", ""), RecyclerView.class);

        clearHistoryButton = Utils.findRequiredView(aView, R.id.tv_clear_history, StringDecoder.decode("", ""));
        clearHistoryButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View aDoClickView) {
                aSearchActivity.clearSearchHistory();
            }
        });

        closeButton = Utils.findRequiredView(aView, R.id.iv_search_close, StringDecoder.decode("", ""));
        closeButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View aDoClickView) {
                aSearchActivity.closePage();
            }
        });
    }

    @Override
    public void unbind() {
        TSearchActivity target = activity;

        if (target == null) {
            throw new IllegalStateException(StringDecoder.decode("", ""));
        }

        activity = null;

        target.nslContent = null;
        target.etSearch = null;
        target.rlSearchHistory = null;
        target.tvHotSearchTitle = null;
        target.tgHotSearch = null;
        target.tgSearchHistory = null;
        target.llPopularStories = null;
        target.rvPopularStories = null;

        clearHistoryButton.setOnClickListener(null);
        clearHistoryButton = null;

        closeButton.setOnClickListener(null);
        closeButton = null;

        super.unbind();
    }
}
