package com.valdalor.elfnovel.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdalor.elfnovel.R;

import app.util.StringDecoder;

public class TAuthorDetailActivity_ViewBinding implements Unbinder {
    private TAuthorDetailActivity target;
    private View viewAuthorIntro;
    private View viewFollowStatus;

    @UiThread
    public TAuthorDetailActivity_ViewBinding(
        TAuthorDetailActivity tAuthorDetailActivity,
        View view
    ) {
        this.target = tAuthorDetailActivity;

        tAuthorDetailActivity.tvAuthorIntroExpand = Utils.findRequiredViewAsType(
            view,
            R.id.tv_author_intro_expand,
            StringDecoder.decode("", ""),
            TextView.class
        );

        View introView = Utils.findRequiredView(
            view,
            R.id.tv_author_intro,
            StringDecoder.decode("", "")
        );

        tAuthorDetailActivity.tvAuthorIntro = Utils.castView(
            introView,
            R.id.tv_author_intro,
            StringDecoder.decode("", ""),
            TextView.class
        );

        this.viewAuthorIntro = introView;
        introView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                tAuthorDetailActivity.collapseLongIntro();
            }
        });

        tAuthorDetailActivity.ivAuthorPic = Utils.findRequiredViewAsType(
            view,
            R.id.iv_author_pic,
            StringDecoder.decode("", ""),
            ImageView.class
        );

        tAuthorDetailActivity.tvAuthor_name = Utils.findRequiredViewAsType(
            view,
            R.id.tv_author_name,
            StringDecoder.decode("", ""),
            TextView.class
        );

        tAuthorDetailActivity.tvStoriesCount = Utils.findRequiredViewAsType(
            view,
            R.id.tv_stories_count,
            StringDecoder.decode("", ""),
            TextView.class
        );

        tAuthorDetailActivity.tvFollowCount = Utils.findRequiredViewAsType(
            view,
            R.id.tv_follow_count,
            StringDecoder.decode("", ""),
            TextView.class
        );

        tAuthorDetailActivity.rvAuthorBooks = Utils.findRequiredViewAsType(
            view,
            R.id.rv_author_books,
            StringDecoder.decode("", ""),
            RecyclerView.class
        );

        tAuthorDetailActivity.tvBooksTitle = Utils.findRequiredViewAsType(
            view,
            R.id.tv_books_title,
            StringDecoder.decode("", ""),
            TextView.class
        );

        View followView = Utils.findRequiredView(
            view,
            R.id.tv_follow_status,
            StringDecoder.decode(
                "",
                ""
            )
        );

        tAuthorDetailActivity.tvFollowStatus = Utils.castView(
            followView,
            R.id.tv_follow_status,
            StringDecoder.decode("", ""),
            TextView.class
        );

        this.viewFollowStatus = followView;
        followView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                tAuthorDetailActivity.onClickFollow();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TAuthorDetailActivity tAuthorDetailActivity = this.target;
        if (tAuthorDetailActivity != null) {
            this.target = null;
            tAuthorDetailActivity.tvAuthorIntroExpand = null;
            tAuthorDetailActivity.tvAuthorIntro = null;
            tAuthorDetailActivity.ivAuthorPic = null;
            tAuthorDetailActivity.tvAuthor_name = null;
            tAuthorDetailActivity.tvStoriesCount = null;
            tAuthorDetailActivity.tvFollowCount = null;
            tAuthorDetailActivity.rvAuthorBooks = null;
            tAuthorDetailActivity.tvBooksTitle = null;
            tAuthorDetailActivity.tvFollowStatus = null;
            this.viewAuthorIntro.setOnClickListener(null);
            this.viewAuthorIntro = null;
            this.viewFollowStatus.setOnClickListener(null);
            this.viewFollowStatus = null;
            return;
        }
        throw new IllegalStateException(
            StringDecoder.decode("", "")
        );
    }
}
