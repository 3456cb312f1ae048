/*
 * Row-holder contract used by BaseViewHolder: the row is built, set up once, then bound for each
 * position.
 */
package com.valdalor.elfnovel.ui.reader;

import android.view.View;
import android.view.ViewGroup;

public interface IViewHolder<T> {

    View createItemView(ViewGroup container);

    //初始化
    void initView();

    //绑定View
    void onBind(T value, int pos);

    //用户操作
    void onClick();

}
