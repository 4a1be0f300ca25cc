/*
 * Callback contract: one method receives a result string, the other returns it.
 */
package com.dravoro.partner.utils.printer;

public interface PrinterCallback {
    void onReturnString(String result);
    String getResult();
}
