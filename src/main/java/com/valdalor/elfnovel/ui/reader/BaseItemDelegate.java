package com.valdalor.elfnovel.ui.reader;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseItemDelegate<T> implements ItemHolder<T> {
    private View rootView;  // 项根视图
    private Context hostContext;        // 宿主上下文

    /**
     * 创建项视图（模板方法）
     */
    @Override
    public View createItemView(ViewGroup parent) {
        rootView = LayoutInflater.from(parent.getContext()).inflate(getLayoutRes(), parent, false);
        hostContext = parent.getContext();
        return rootView;
    }

    /**
     * 返回布局资源ID（抽象方法）
     */
    protected abstract int getLayoutRes();

    @Override
    public void reset() {

    }

    /**
     * 根据ID查找视图（泛型）
     */
    protected <V extends View> V findView(int viewId) {
        return rootView.findViewById(viewId);
    }

    /**
     * 获取上下文
     */
    protected Context getHostContext() {
        return hostContext;
    }
}
