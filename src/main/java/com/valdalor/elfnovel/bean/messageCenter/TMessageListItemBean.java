/*
 * One message: its id, creation time and read flag, a layout name with its TLayoutDataBean, and a
 * jump name with its TJumpDataBean.
 */
package com.valdalor.elfnovel.bean.messageCenter;

/**
 * 名  称 TMessageListItemBean
 */
public class TMessageListItemBean {
    private long id;
    private long createTs;
    private boolean read;
    private String layout;
    private TLayoutDataBean layoutData;
    private String jump;
    private TJumpDataBean jumpData;

    public long getId() {
        return id;
    }

    public long getCreateTs() {
        return createTs;
    }

    public boolean getRead() {
        return read;
    }

    /**
     * read is the only field with a setter, so a message's read state can be changed in place.
     */
    public void setRead(boolean read) {
        this.read = read;
    }

    public String getLayout() {
        return layout;
    }

    public TLayoutDataBean getLayoutData() {
        return layoutData;
    }

    public String getJump() {
        return jump;
    }

    public TJumpDataBean getJumpData() {
        return jumpData;
    }
}
