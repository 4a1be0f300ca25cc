/*
 * Callback interface that receives the Ring chosen by a selection.
 */
package com.dravoro.partner.view.ringprogress;

public interface OnSelectRing {
    void Selected(Ring ring);
}
