/*
 * Tracks printer readiness from broadcast actions. The cover-open and out-of-paper actions clear
 * PrintUtil.PRINTER_PREPARE, the normal action sets it, and each of the three shows a toast. Any
 * other action leaves the flag as it was.
 */
package com.dravoro.partner.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.dravoro.partner.utils.ToastUtil;
import com.dravoro.partner.utils.printer.PrintUtil;

public class PrinterReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();

        // TextUtils.equals accepts a null action, which matches none of the branches.
        if (TextUtils.equals(action, "woyou.aidlservice.jiuv5.COVER_OPEN_ACTION")) {
            PrintUtil.PRINTER_PREPARE = false;
            ToastUtil.showToast("打开盖子了。。。。。。");
        } else if (TextUtils.equals(action, "woyou.aidlservice.jiuv5.OUT_OF_PAPER_ACTION")) {
            PrintUtil.PRINTER_PREPARE = false;
            ToastUtil.showToast("缺纸异常。。。。。。");
        } else if (TextUtils.equals(action, "woyou.aidlservice.jiuv5.NORMAL_ACTION")) {
            PrintUtil.PRINTER_PREPARE = true;
            ToastUtil.showToast("可以打印。。。。。。");
        }
    }
}
