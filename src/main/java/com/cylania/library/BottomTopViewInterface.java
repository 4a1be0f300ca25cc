package com.cylania.library;

import android.view.ViewGroup;

/**
 * getGravity returns a Gravity value and getContentLayoutId a layout resource id.
 */
public interface BottomTopViewInterface {
    /**
     * 显示的位置
     * @return result Gravity
     */
    int getGravity();

    /**
     * 返回显示的UI的布局
     * @return result content layout id
     */
    int getContentLayoutId();

    /**
     * 填充UI数据
     * @param contentView
     */
    void bindContent(ViewGroup contentView);
}
