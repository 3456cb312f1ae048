/*
 * Author profile: uid, nickname, avatar, intro, a long book count, an int follower count, a
 * hasFollow flag and the author's books as THomeBook items. There are no setters, so hasFollow and
 * followerCount cannot change on an existing instance.
 */
package com.valdalor.elfnovel.bean.bookDetail;

import com.valdalor.elfnovel.bean.homeData.THomeBook;

import java.util.List;

/**
 * 名  称 TAuthorBean
 * 功能描述：作者
 */
public class TAuthorBean {
    private String uid;
    private String nickname;
    private String avatar;
    private String intro;
    private long bookCount;
    private int followerCount;
    private boolean hasFollow;
    private List<THomeBook> bookList;

    public String getUid() {
        return uid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getIntro() {
        return intro;
    }

    public long getBookCount() {
        return bookCount;
    }

    public int getFollowerCount() {
        return followerCount;
    }

    public boolean getHasFollow() {
        return hasFollow;
    }

    public List<THomeBook> getBookList() {
        return bookList;
    }
}
