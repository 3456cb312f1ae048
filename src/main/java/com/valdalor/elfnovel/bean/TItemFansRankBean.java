package com.valdalor.elfnovel.bean;

import android.content.Context;
import android.text.TextUtils;

import com.valdalor.elfnovel.R;

/**
 * 名  称 TItemFansRankBean
 * 功能描述：粉丝榜条目
 */
public class TItemFansRankBean {
    private String name;
    private String avatar;
    /**
     * The server sends presentCount, and this bean never recomputes it.
     */
    private int presentCount;
    /**
     * The server marks the row of the signed-in reader.
     */
    private boolean me;

    /**
     * Falls back to the no_name string when the fan has no name.
     */
    public String getName(Context context) {
        // TextUtils.isEmpty covers both null and empty names. context must not be null.
        return TextUtils.isEmpty(name) ? context.getString(R.string.no_name) : name;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getPresentCount() {
        return presentCount;
    }

    public boolean isMe() {
        return me;
    }
}
