/*
 * Callback passed along with a push and handed an untyped result object.
 */
package com.dravoro.partner.flutter;

public interface popResultCallback {

    public void onCallback(Object result);
}
