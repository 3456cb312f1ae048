/*
 * A task that extends TNewUserBean and adds a settable readTime plus a nested list of further
 * TWealBean reading tasks.
 */
package com.valdalor.elfnovel.bean.wealCenter;

import com.valdalor.elfnovel.bean.newUser.TNewUserBean;

import java.util.List;

/**
 * 名  称 TWealBean
 * 功能描述：福利任务，读书任务合并为一条
 */
public class TWealBean extends TNewUserBean {
    /**
     * Holds entries of this same type, so the nesting can go more than one level deep.
     */
    private List<TWealBean> readTasks;
    private long readTime;

    public List<TWealBean> getReadTasks() {
        return readTasks;
    }

    public void setReadTasks(List<TWealBean> readTasks) {
        this.readTasks = readTasks;
    }

    public long getReadTime() {
        return readTime;
    }

    public void setReadTime(long readTime) {
        this.readTime = readTime;
    }
}
