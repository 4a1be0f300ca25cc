package com.dravoro.partner.utils.printer;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.os.IBinder;
import android.os.RemoteException;

import com.dravoro.partner.utils.LogUtil;

import woyou.aidlservice.jiuiv5.IWoyouService;

/**
 * Connection to the Sunmi built-in printer service. connectPrinterService binds it once; the print
 * methods then forward to it and do nothing while it is not connected. A RemoteException from the
 * service is passed on to the caller.
 */
public class AidlUtil {

    private static final String TAG = "AidlUtil";
    private static final String SERVICE_PACKAGE = "woyou.aidlservice.jiuiv5";
    private static final String SERVICE_ACTION = "woyou.aidlservice.jiuiv5.IWoyouService";

    private static final AidlUtil INSTANCE = new AidlUtil();

    private volatile IWoyouService woyouService;

    private final ServiceConnection connService = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            woyouService = IWoyouService.Stub.asInterface(service);
            LogUtil.i(TAG, "printer service connected");
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            woyouService = null;
            LogUtil.i(TAG, "printer service disconnected");
        }
    };

    private AidlUtil() {
    }

    public static AidlUtil getInstance() {
        return INSTANCE;
    }

    /**
     * Binds the printer service with the application context; the connection lives as long as the
     * process.
     */
    public void connectPrinterService(Context context) {
        Intent intent = new Intent();
        intent.setPackage(SERVICE_PACKAGE);
        intent.setAction(SERVICE_ACTION);
        boolean bound = context.getApplicationContext().bindService(intent, connService, Context.BIND_AUTO_CREATE);
        if (!bound) {
            LogUtil.e(TAG, "printer service not found");
        }
    }

    public boolean isConnect() {
        return woyouService != null;
    }

    /**
     * Resets the printer: left alignment, default font size, bold off.
     */
    public void printInit() throws RemoteException {
        IWoyouService service = woyouService;
        if (service == null) {
            return;
        }
        service.printerInit(null);
    }

    /**
     * Feeds count blank lines.
     */
    public void printLines(int count) throws RemoteException {
        IWoyouService service = woyouService;
        if (service == null) {
            return;
        }
        service.lineWrap(count, null);
    }

    /**
     * Sends ESC/POS bytes as they are (see ESCUtil).
     */
    public void sendRawData(byte[] data) throws RemoteException {
        IWoyouService service = woyouService;
        if (service == null) {
            return;
        }
        service.sendRAWData(data, null);
    }

    /**
     * Prints the bitmap with the current alignment.
     */
    public void printSingleBitmap(Bitmap bitmap) throws RemoteException {
        IWoyouService service = woyouService;
        if (service == null) {
            return;
        }
        service.printBitmap(bitmap, null);
    }

    /**
     * Prints content with the given alignment (0 left, 1 centre, 2 right), font size and weight.
     * The alignment and weight stay in force for what follows, until changed or printInit.
     */
    public void printText(String content, int alignment, float size, boolean isBold) throws RemoteException {
        IWoyouService service = woyouService;
        if (service == null) {
            return;
        }
        service.setAlignment(alignment, null);
        service.sendRAWData(isBold ? ESCUtil.boldOn() : ESCUtil.boldOff(), null);
        service.printTextWithFont(content, null, size, null);
    }
}
