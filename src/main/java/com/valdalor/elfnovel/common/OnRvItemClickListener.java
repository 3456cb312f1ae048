package com.valdalor.elfnovel.common;

import android.view.View;

/**
 * 名  称 OnRvItemClickListener
 */
public interface OnRvItemClickListener<T> {

    /**
     * 点击事件
     *
     * @param view     点击控件的view
     * @param position 点击的位置
     * @param t        点击的实体
     */
    void onItemClick(View view, int position, T t);
}
