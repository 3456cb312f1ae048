/*
 * Row contract used by both adapters: createItemView builds the view, initViews runs once after
 * it, and bindData fills it per position.
 */
package com.valdalor.elfnovel.ui.reader;

import android.view.View;
import android.view.ViewGroup;

public abstract interface ItemHolder<T> {
    public abstract void initViews();

    public abstract View createItemView(ViewGroup viewGroup);

    public abstract void bindData(T t,int p);

    public abstract void reset();
}
