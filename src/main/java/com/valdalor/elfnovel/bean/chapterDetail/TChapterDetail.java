/*
 * Chapter text keyed by stringId. content is held as given and this class does no decoding, so
 * check encrypted before using it.
 */
package com.valdalor.elfnovel.bean.chapterDetail;

/**
 * 名  称 TChapterDetail
 */
public class TChapterDetail {
    private String stringId;
    private String content;
    private boolean encrypted;

    public String getStringId() {
        return stringId;
    }

    public String getContent() {
        return content;
    }

    public boolean isEncrypted() {
        return encrypted;
    }
}
