/*
 * Single-method callback, OnBackPressed, for a back-press event.
 */
package com.dravoro.partner.view.bottomTopDialog;

public interface OnBottomTopBackListener {
    void OnBackPressed();
}
