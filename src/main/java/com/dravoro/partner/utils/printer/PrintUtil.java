/*
 * Prints voucher redemption receipts through the AidlUtil printer singleton and reads system
 * properties by reflection. Both receipt methods check the connection on the calling thread, then
 * queue one task on ThreadPoolManager. That task sends a fixed sequence: logo, merchant header,
 * voucher code, booking reference, activity, package, units, redemption time and an end rule. The
 * two methods differ only in their input types and in how a unit line is built. getBitmap supplies
 * the logo, and the property helpers share one reflective lookup pattern.
 */
package com.dravoro.partner.utils.printer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.dravoro.partner.R;
import com.dravoro.partner.bean.ValidateVoucherBean;
import com.dravoro.partner.flutter.PrintResultBean;
import com.dravoro.partner.utils.TimeUtils;

import java.lang.reflect.Method;
import java.util.List;

public class PrintUtil {
    public static boolean PRINTER_PREPARE = true;

    public static final String OPEN_ACTION = "woyou.aidlservice.jiuv5.COVER_OPEN_ACTION";
    public static final String OUT_ON_PAPER_ACTION = "woyou.aidlservice.jiuv5.OUT_OF_PAPER_ACTION";
    public static final String NORMAL_ACTION = "woyou.aidlservice.jiuv5.NORMAL_ACTION";

    /**
     * Prints a receipt from a PrintResultBean, where each entry of redeemUnitInfo is already a
     * finished unit line and is printed as given, one per line.
     */
    public static void flutterPrinter(final Context context, final PrintResultBean result, final List<String> redeemUnitInfo) {
        // A null result prints nothing and shows no message.
        if (result == null) {
            return;
        }
        // The check and the toast run on the caller's thread, so a Looper must exist there for the
        // Toast; once connected, all printing happens on a pool thread.
        if (!AidlUtil.getInstance().isConnect()) {
            Toast.makeText(context, "The service has been disconnected!", Toast.LENGTH_LONG).show();
            return;
        }
        // The captured context, result and list are read later on the pool thread, so changing
        // them after this call returns can change what gets printed.
        ThreadPoolManager.getInstance().executeTask(new Runnable() {
            @Override
            public void run() {
                try {
                    // printInit is called again at the start of every block, while centre
                    // alignment is sent as raw data only once, before the logo.
                    AidlUtil.getInstance().printLines(1);
                    AidlUtil.getInstance().printInit();
                    AidlUtil.getInstance().sendRawData(ESCUtil.alignCenter());
                    AidlUtil.getInstance().printSingleBitmap(getBitmap(context));

                    AidlUtil.getInstance().printInit();
                    // Header and rule lines pass 1 and 20 or 22, labels pass 0 and 24, and values
                    // pass 0, 32 and true; keep a block's label and value calls consistent when
                    // restyling it.
                    AidlUtil.getInstance().printText(result.merchant_user_name + "\n", 1, 22, false);
                    AidlUtil.getInstance().printText("--------------------------------------" + "\n", 1, 20, false);

                    AidlUtil.getInstance().printText(context.getString(R.string.confirm_orderdetail_vouchernum_tv) + "\n", 0, 24, false);
                    AidlUtil.getInstance().printText(result.voucher_code + "\n", 0, 32, true);
                    AidlUtil.getInstance().printLines(2);

                    AidlUtil.getInstance().printInit();
                    AidlUtil.getInstance().printText(context.getString(R.string.redemptions_item_reference_id) + "\n", 0, 24, false);
                    AidlUtil.getInstance().printText(result.booking_reference_number + "\n", 0, 32, true);
                    AidlUtil.getInstance().printLines(2);

                    AidlUtil.getInstance().printInit();
                    AidlUtil.getInstance().printText(context.getString(R.string.activity_name_title)+ "\n", 0, 24,false);
                    AidlUtil.getInstance().printText(result.activity_name + "\n", 0, 32,true);
                    AidlUtil.getInstance().printLines(2);

                    AidlUtil.getInstance().printInit();
                    AidlUtil.getInstance().printText(context.getString(R.string.package_name_title) + "\n", 0, 24,false);
                    AidlUtil.getInstance().printText(result.package_name + "\n", 0, 32,true);
                    AidlUtil.getInstance().printLines(2);

                    AidlUtil.getInstance().printInit();
                    AidlUtil.getInstance().printText(context.getString(R.string.redemptions_item_unit) + "\n", 0, 24,false);
                    // A null list prints the unit label with no unit lines beneath it.
                    if (redeemUnitInfo != null) {
                        for (String unit : redeemUnitInfo) {
                            AidlUtil.getInstance().printText(unit + "\n", 0, 32,true);
                        }
                    }
                    AidlUtil.getInstance().printLines(2);

                    AidlUtil.getInstance().printInit();
                    AidlUtil.getInstance().printText(context.getString(R.string.redemptions_item_redemption_time) + "\n", 0, 20, false);
                    String redeemTime = result.redeem_time;
                    boolean isNeedPrintLocalTime = false;
                    // The local-time line appears only when the activity zone is non-empty and
                    // differs from the merchant zone. For example, activity zone "Asia/Tokyo" with
                    // merchant zone "Asia/Singapore" gives two time lines, while an empty or equal
                    // activity zone gives only the merchant line.
                    if (!TextUtils.isEmpty(result.activity_time_zone) &&
                            !TextUtils.equals(result.activity_time_zone, result.merchant_time_zone)) {
                        isNeedPrintLocalTime = true;
                    }
                    if (isNeedPrintLocalTime) {
                        String localTime = TimeUtils.getTimeFormat24Hour(TimeUtils.getDateTimeWithZone(redeemTime,
                                result.activity_time_zone), context)
                                + " (" + context.getString(R.string.print_local_time) + ")" + "\n";
                        AidlUtil.getInstance().printText(localTime, 0, 20, false);
                    }

                    // The merchant-time line is skipped when redeem_time is empty. Its text is the
                    // 24-hour time in the merchant zone followed by the label from
                    // TimeUtils.formatGMT, and no newline is added here.
                    if (!TextUtils.isEmpty(redeemTime)) {
                        String time = TimeUtils.getTimeFormat24Hour(TimeUtils.getDateTimeWithZone(redeemTime,
                                result.merchant_time_zone), context) +
                                TimeUtils.formatGMT(context,
                                        result.merchant_time_zone, false);

                        AidlUtil.getInstance().printText(time, 0, 20, false);
                    }
                    AidlUtil.getInstance().printLines(2);

                    // The end rule uses the same first argument, 1, as the header and top rule,
                    // then four more lines are fed.
                    AidlUtil.getInstance().printText("------------------End-----------------" + "\n", 1, 20, false);
                    AidlUtil.getInstance().printLines(4);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Builds the same receipt as flutterPrinter, block for block, but reads ValidateVoucherBean
     * types and formats each unit line itself.
     */
    public static void printer(final Context context, final ValidateVoucherBean.ResultBean result, final List<ValidateVoucherBean.RedeemableUnitInfoBean> redeemUnitInfo) {
        if (result == null) {
            return;
        }
        if (!AidlUtil.getInstance().isConnect()) {
            Toast.makeText(context, "The service has been disconnected!", Toast.LENGTH_LONG).show();
            return;
        }
        ThreadPoolManager.getInstance().executeTask(new Runnable() {
            @Override
            public void run() {
                try {
                    AidlUtil.getInstance().printLines(1);
                    AidlUtil.getInstance().printInit();
                    AidlUtil.getInstance().sendRawData(ESCUtil.alignCenter());
                    AidlUtil.getInstance().printSingleBitmap(getBitmap(context));

                    AidlUtil.getInstance().printInit();
                    AidlUtil.getInstance().printText(result.merchant_user_name + "\n", 1, 22, false);
                    AidlUtil.getInstance().printText("--------------------------------------" + "\n", 1, 20, false);

                    AidlUtil.getInstance().printText(context.getString(R.string.confirm_orderdetail_vouchernum_tv) + "\n", 0, 24, false);
                    AidlUtil.getInstance().printText(result.voucher_code + "\n", 0, 32, true);
                    AidlUtil.getInstance().printLines(2);

                    AidlUtil.getInstance().printInit();
                    AidlUtil.getInstance().printText(context.getString(R.string.redemptions_item_reference_id) + "\n", 0, 24, false);
                    AidlUtil.getInstance().printText(result.booking_reference_number + "\n", 0, 32, true);
                    AidlUtil.getInstance().printLines(2);

                    AidlUtil.getInstance().printInit();
                    AidlUtil.getInstance().printText(context.getString(R.string.activity_name_title)+ "\n", 0, 24,false);
                    AidlUtil.getInstance().printText(result.activity_name + "\n", 0, 32,true);
                    AidlUtil.getInstance().printLines(2);

                    AidlUtil.getInstance().printInit();
                    AidlUtil.getInstance().printText(context.getString(R.string.package_name_title) + "\n", 0, 24,false);
                    AidlUtil.getInstance().printText(result.package_name + "\n", 0, 32,true);
                    AidlUtil.getInstance().printLines(2);

                    AidlUtil.getInstance().printInit();
                    AidlUtil.getInstance().printText(context.getString(R.string.redemptions_item_unit) + "\n", 0, 24,false);
                    if (redeemUnitInfo != null) {
                        for (ValidateVoucherBean.RedeemableUnitInfoBean unitInfoBean : redeemUnitInfo) {
                            // A unit line is the count, " X ", then the name, so unit_count 2 and
                            // unit_name "Adult" print "2 X Adult".
                            String unit = unitInfoBean.unit_count + " X " + unitInfoBean.unit_name;
                            AidlUtil.getInstance().printText(unit + "\n", 0, 32,true);
                        }
                    }
                    AidlUtil.getInstance().printLines(2);

                    AidlUtil.getInstance().printInit();
                    AidlUtil.getInstance().printText(context.getString(R.string.redemptions_item_redemption_time) + "\n", 0, 20, false);
                    String redeemTime = result.redeem_time;
                    boolean isNeedPrintLocalTime = false;
                    // Uses the same local-time rule as flutterPrinter: a non-empty activity zone
                    // that differs from the merchant zone adds a second time line.
                    if (!TextUtils.isEmpty(result.activity_time_zone) &&
                            !TextUtils.equals(result.activity_time_zone, result.merchant_time_zone)) {
                        isNeedPrintLocalTime = true;
                    }
                    if (isNeedPrintLocalTime) {
                        String localTime = TimeUtils.getTimeFormat24Hour(TimeUtils.getDateTimeWithZone(redeemTime,
                                result.activity_time_zone), context)
                                + " (" + context.getString(R.string.print_local_time) + ")" + "\n";
                        AidlUtil.getInstance().printText(localTime, 0, 20, false);
                    }

                    if (!TextUtils.isEmpty(redeemTime)) {
                        String time = TimeUtils.getTimeFormat24Hour(TimeUtils.getDateTimeWithZone(redeemTime,
                                result.merchant_time_zone), context) +
                                TimeUtils.formatGMT(context,
                                        result.merchant_time_zone, false);

                        AidlUtil.getInstance().printText(time, 0, 20, false);
                    }
                    AidlUtil.getInstance().printLines(2);

                    AidlUtil.getInstance().printText("------------------End-----------------" + "\n", 1, 20, false);

                    AidlUtil.getInstance().printLines(4);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Decodes the logo drawable afresh on every call with default options; BitmapFactory returns
     * null if the resource cannot be decoded.
     */
    public static Bitmap getBitmap(Context context){
        BitmapFactory.Options options = new BitmapFactory.Options();
        return BitmapFactory.decodeResource(context.getResources(), R.drawable.logo_printer, options);
    }

    /**
     * 系统厂商信息
     */
    public static String getSystemBrand(){
        // Returns an empty string when the reflective lookup fails.
        return getSystemProperty("ro.product.brand");
    }

    /**
     * 系统型号信息
     */
    public static String getSystemModel(){
        // Returns an empty string when the reflective lookup fails.
        return getSystemProperty("ro.product.model");
    }

    /**
     * 获取系统属性
     */
    public static String getSystemProperty(String key) {
        try {
            // android.os.SystemProperties is not part of the public SDK, so it is reached by
            // reflection. Its get method is static, so the class object passed to invoke as the
            // receiver is ignored.
            Class<?> clz = Class.forName("android.os.SystemProperties");
            Method method = clz.getMethod("get", String.class);
            return (String) method.invoke(clz, key);
        } catch (Exception e) {}
        return "";
    }

    /**
     * get printer sn
     */
    public static String getSerialNumber() {
        // Repeats the reflective lookup from getSystemProperty, but also logs the value and
        // returns null instead of an empty string on failure.
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("get", String.class);
            String sn =(String)get.invoke(c, "ro.serialno");
            // The full serial is written to the log at info level.
            Log.i("sunmi","the sn:" + sn);
            // The first four characters are logged only when the serial has at least four.
            if (sn.length() >= 4) {
                Log.i("sunmi","First four characters:" + sn.substring(0,4));
            }
            return sn;

        }catch (Exception e){
            // If the property call returned null, sn.length() would throw, control would land
            // here, and the method would return null.
            e.printStackTrace();
        }
        return null;
    }


}
