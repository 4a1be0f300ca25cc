/*
 * Supplies content layout id, maximum height and gravity, and binds content.
 */
package com.dravoro.partner.view.bottomTopDialog;

import android.view.ViewGroup;

public interface BottomTopViewInterface {

    float getMaxHeight();

    int getContentLayoutId();

    int getGravity();

    void bindContent(ViewGroup viewGroup);
}
