/*
 * Single callback with no arguments and no result, implemented per screen.
 */
package com.cylania.library;

/**
 * 用于触摸按钮返回时的监听操作，根据具体需要完成差异化操作
 */
public interface OnBottomTopBackListener {
    void OnBackPressed();
}
