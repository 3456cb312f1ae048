/*
 * One book review: comment id, uid, user name, avatar, text, a string score, a long timestamp, a
 * like count and an iLike flag. likeCount and iLike are the only fields with setters, so a like
 * toggle can update an existing comment in place.
 */
package com.valdalor.elfnovel.bean.bookDetail;

import android.content.Context;
import android.text.TextUtils;

import com.valdalor.elfnovel.R;

/**
 * 名  称 TBookComment
 * 功能描述：书评
 */
public class TBookComment {
    private long commentId;
    private String uid;
    private String userName;
    private String avatar;
    private String content;
    private String bookScore;
    private long commentTimestamp;
    private int likeCount;
    private boolean iLike;

    public long getCommentId() {
        return commentId;
    }

    public String getUid() {
        return uid;
    }

    public String getUserName() {
        return userName;
    }

    /**
     * Falls back to the no_name string when the reader has no name.
     */
    public String getUserName(Context context) {
        // Unlike the overload without a Context, this returns no_name for both null and
        // zero-length names. A name made only of spaces is returned unchanged.
        return TextUtils.isEmpty(userName) ? context.getString(R.string.no_name) : userName;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getContent() {
        return content;
    }

    public String getBookScore() {
        return bookScore;
    }

    public long getCommentTimestamp() {
        return commentTimestamp;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public boolean getILike() {
        return iLike;
    }

    public void setILike(boolean iLike) {
        this.iLike = iLike;
    }
}
