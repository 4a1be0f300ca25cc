// Stand-in for the Sunmi printer service AIDL (woyou.aidlservice.jiuiv5), which no registry serves; written from the app's printer calls.
package woyou.aidlservice.jiuiv5;

import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.IBinder;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A printer that keeps what it is asked to print. onBind returns an IWoyouService.Stub; every call
 * is recorded, in order, as a {@link Printed} entry together with the settings in force after it
 * (alignment, font size, bold). Raw bytes are recorded as sent and also read for ESC @ (init),
 * ESC a n (alignment) and ESC E n (bold). Tests read the record with {@link #printed()} or
 * {@link #paper()} and empty it with {@link #clear()}. The record is shared by all instances.
 *
 * <p>For the app to bind it, the service must be declared with an intent filter for the action
 * {@link #ACTION}, or a test must hand its binder to the bind call (for example through
 * Robolectric's ShadowApplication).
 */
public class WoyouPrinterService extends Service {
    public static final String ACTION = "woyou.aidlservice.jiuiv5.IWoyouService";
    public static final String PACKAGE = "woyou.aidlservice.jiuiv5";
    public static final float DEFAULT_FONT_SIZE = 24f;

    private static final List<Printed> RECORD = new ArrayList<>();
    private static int alignment;
    private static float fontSize = DEFAULT_FONT_SIZE;
    private static boolean bold;

    private final IWoyouService.Stub binder = new IWoyouService.Stub() {
        @Override
        public void printerInit(ICallback callback) throws RemoteException {
            synchronized (RECORD) {
                resetSettings();
                add("printerInit", null, null, null, 0);
            }
            done(callback, true);
        }

        @Override
        public void setAlignment(int value, ICallback callback) throws RemoteException {
            boolean ok = value >= 0 && value <= 2;
            synchronized (RECORD) {
                if (ok) alignment = value;
                add("setAlignment", null, null, null, 0);
            }
            done(callback, ok);
        }

        @Override
        public void setFontSize(float size, ICallback callback) throws RemoteException {
            synchronized (RECORD) {
                if (size > 0) fontSize = size;
                add("setFontSize", null, null, null, 0);
            }
            done(callback, size > 0);
        }

        @Override
        public void printText(String text, ICallback callback) throws RemoteException {
            synchronized (RECORD) {
                add("printText", text, null, null, 0);
            }
            done(callback, text != null);
        }

        @Override
        public void printTextWithFont(String text, String typeface, float size, ICallback callback) throws RemoteException {
            synchronized (RECORD) {
                if (size > 0) fontSize = size;
                add("printTextWithFont", text, null, null, 0);
            }
            done(callback, text != null);
        }

        @Override
        public void lineWrap(int n, ICallback callback) throws RemoteException {
            synchronized (RECORD) {
                add("lineWrap", null, null, null, Math.max(0, n));
            }
            done(callback, n >= 0);
        }

        @Override
        public void sendRAWData(byte[] data, ICallback callback) throws RemoteException {
            synchronized (RECORD) {
                applyEscCommands(data);
                add("sendRAWData", null, data == null ? null : data.clone(), null, 0);
            }
            done(callback, data != null);
        }

        @Override
        public void printBitmap(Bitmap bitmap, ICallback callback) throws RemoteException {
            synchronized (RECORD) {
                add("printBitmap", null, null, bitmap, 0);
            }
            done(callback, bitmap != null);
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /** Everything recorded so far, oldest first. */
    public static List<Printed> printed() {
        synchronized (RECORD) {
            return new ArrayList<>(RECORD);
        }
    }

    /** The printed text as it would appear on paper: texts in order, "\n" per wrapped line. */
    public static String paper() {
        StringBuilder out = new StringBuilder();
        for (Printed p : printed()) {
            if (p.text != null) out.append(p.text);
            for (int i = 0; i < p.lines; i++) out.append('\n');
        }
        return out.toString();
    }

    /** Empties the record and resets the settings. */
    public static void clear() {
        synchronized (RECORD) {
            RECORD.clear();
            resetSettings();
        }
    }

    private static void resetSettings() {
        alignment = 0;
        fontSize = DEFAULT_FONT_SIZE;
        bold = false;
    }

    private static void add(String call, String text, byte[] raw, Bitmap bitmap, int lines) {
        RECORD.add(new Printed(call, text, raw, bitmap, lines, alignment, fontSize, bold));
    }

    /** Reads ESC @, ESC a n and ESC E n; n may be given as 0..2 or as the digits '0'..'2'. */
    private static void applyEscCommands(byte[] data) {
        if (data == null) return;
        for (int i = 0; i < data.length - 1; i++) {
            if (data[i] != 0x1B) continue;
            byte cmd = data[i + 1];
            if (cmd == 0x40) {
                resetSettings();
            } else if (i + 2 < data.length && (cmd == 0x61 || cmd == 0x45)) {
                int n = data[i + 2] >= '0' ? data[i + 2] - '0' : data[i + 2];
                if (cmd == 0x61 && n >= 0 && n <= 2) alignment = n;
                if (cmd == 0x45) bold = (n & 1) == 1;
            }
        }
    }

    private static void done(ICallback callback, boolean ok) throws RemoteException {
        if (callback != null) callback.onRunResult(ok);
    }

    /** One recorded call and the settings in force after it. */
    public static final class Printed {
        /** The IWoyouService method name, e.g. "printText" or "lineWrap". */
        public final String call;
        /** Text of printText / printTextWithFont, else null. */
        public final String text;
        /** Bytes of sendRAWData, else null. */
        public final byte[] raw;
        /** Bitmap of printBitmap, else null. */
        public final Bitmap bitmap;
        /** Lines fed by lineWrap, else 0. */
        public final int lines;
        /** 0 left, 1 centre, 2 right. */
        public final int alignment;
        public final float fontSize;
        public final boolean bold;

        Printed(String call, String text, byte[] raw, Bitmap bitmap, int lines, int alignment, float fontSize, boolean bold) {
            this.call = call;
            this.text = text;
            this.raw = raw;
            this.bitmap = bitmap;
            this.lines = lines;
            this.alignment = alignment;
            this.fontSize = fontSize;
            this.bold = bold;
        }

        @Override
        public String toString() {
            return call + (text != null ? " \"" + text + "\"" : "") + (raw != null ? " " + Arrays.toString(raw) : "")
                    + (bitmap != null ? " bitmap " + bitmap.getWidth() + "x" + bitmap.getHeight() : "")
                    + (lines != 0 ? " " + lines : "") + " [align=" + alignment + ", size=" + fontSize + ", bold=" + bold + "]";
        }
    }
}
