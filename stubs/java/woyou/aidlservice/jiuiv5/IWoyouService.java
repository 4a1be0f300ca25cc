// Stand-in for the Sunmi printer service AIDL (woyou.aidlservice.jiuiv5), which no registry serves; written from the app's printer calls.
package woyou.aidlservice.jiuiv5;

import android.graphics.Bitmap;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.function.Consumer;

/**
 * The printer service interface, shaped like AIDL-generated code: the app binds with action
 * "woyou.aidlservice.jiuiv5.IWoyouService" and package "woyou.aidlservice.jiuiv5" and turns the
 * binder into this interface with Stub.asInterface. Every call takes an optional ICallback.
 */
public interface IWoyouService extends IInterface {

    /** Resets the printer: alignment left, default font size, bold off. */
    void printerInit(ICallback callback) throws RemoteException;

    /** Sets the alignment for what follows: 0 left, 1 centre, 2 right. */
    void setAlignment(int alignment, ICallback callback) throws RemoteException;

    /** Sets the font size for the text that follows. */
    void setFontSize(float fontsize, ICallback callback) throws RemoteException;

    /** Prints text with the current settings; a "\n" in it ends the line. */
    void printText(String text, ICallback callback) throws RemoteException;

    /** Prints text with the given typeface (null for the default) and font size. */
    void printTextWithFont(String text, String typeface, float fontsize, ICallback callback) throws RemoteException;

    /** Feeds n lines. */
    void lineWrap(int n, ICallback callback) throws RemoteException;

    /** Sends raw ESC/POS bytes. */
    void sendRAWData(byte[] data, ICallback callback) throws RemoteException;

    /** Prints a bitmap with the current alignment. */
    void printBitmap(Bitmap bitmap, ICallback callback) throws RemoteException;

    abstract class Stub extends Binder implements IWoyouService {
        private static final String DESCRIPTOR = "woyou.aidlservice.jiuiv5.IWoyouService";
        /**
         * Codes number only the eight methods declared here, from FIRST_CALL_TRANSACTION in
         * declaration order, so only a Stub and Proxy built from this same list agree on which
         * code means which call.
         */
        static final int TRANSACTION_printerInit = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_setAlignment = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_setFontSize = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_printText = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_printTextWithFont = IBinder.FIRST_CALL_TRANSACTION + 4;
        static final int TRANSACTION_lineWrap = IBinder.FIRST_CALL_TRANSACTION + 5;
        static final int TRANSACTION_sendRAWData = IBinder.FIRST_CALL_TRANSACTION + 6;
        static final int TRANSACTION_printBitmap = IBinder.FIRST_CALL_TRANSACTION + 7;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IWoyouService asInterface(IBinder obj) {
            if (obj == null) return null;
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            return local instanceof IWoyouService ? (IWoyouService) local : new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            if (code < TRANSACTION_printerInit || code > TRANSACTION_printBitmap) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface(DESCRIPTOR);
            switch (code) {
                case TRANSACTION_printerInit:
                    printerInit(readCallback(data));
                    break;
                case TRANSACTION_setAlignment: {
                    int alignment = data.readInt();
                    setAlignment(alignment, readCallback(data));
                    break;
                }
                case TRANSACTION_setFontSize: {
                    float size = data.readFloat();
                    setFontSize(size, readCallback(data));
                    break;
                }
                case TRANSACTION_printText: {
                    String text = data.readString();
                    printText(text, readCallback(data));
                    break;
                }
                case TRANSACTION_printTextWithFont: {
                    String text = data.readString();
                    String typeface = data.readString();
                    float size = data.readFloat();
                    printTextWithFont(text, typeface, size, readCallback(data));
                    break;
                }
                case TRANSACTION_lineWrap: {
                    int n = data.readInt();
                    lineWrap(n, readCallback(data));
                    break;
                }
                case TRANSACTION_sendRAWData: {
                    byte[] bytes = data.createByteArray();
                    sendRAWData(bytes, readCallback(data));
                    break;
                }
                default: {
                    Bitmap bitmap = data.readInt() != 0 ? Bitmap.CREATOR.createFromParcel(data) : null;
                    printBitmap(bitmap, readCallback(data));
                    break;
                }
            }
            reply.writeNoException();
            return true;
        }

        private static ICallback readCallback(Parcel data) {
            return ICallback.Stub.asInterface(data.readStrongBinder());
        }

        private static final class Proxy implements IWoyouService {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void printerInit(ICallback callback) throws RemoteException {
                call(TRANSACTION_printerInit, callback, p -> { });
            }

            @Override
            public void setAlignment(int alignment, ICallback callback) throws RemoteException {
                call(TRANSACTION_setAlignment, callback, p -> p.writeInt(alignment));
            }

            @Override
            public void setFontSize(float fontsize, ICallback callback) throws RemoteException {
                call(TRANSACTION_setFontSize, callback, p -> p.writeFloat(fontsize));
            }

            @Override
            public void printText(String text, ICallback callback) throws RemoteException {
                call(TRANSACTION_printText, callback, p -> p.writeString(text));
            }

            @Override
            public void printTextWithFont(String text, String typeface, float fontsize, ICallback callback) throws RemoteException {
                call(TRANSACTION_printTextWithFont, callback, p -> {
                    p.writeString(text);
                    p.writeString(typeface);
                    p.writeFloat(fontsize);
                });
            }

            @Override
            public void lineWrap(int n, ICallback callback) throws RemoteException {
                call(TRANSACTION_lineWrap, callback, p -> p.writeInt(n));
            }

            @Override
            public void sendRAWData(byte[] data, ICallback callback) throws RemoteException {
                call(TRANSACTION_sendRAWData, callback, p -> p.writeByteArray(data));
            }

            @Override
            public void printBitmap(Bitmap bitmap, ICallback callback) throws RemoteException {
                call(TRANSACTION_printBitmap, callback, p -> {
                    if (bitmap == null) {
                        p.writeInt(0);
                    } else {
                        p.writeInt(1);
                        bitmap.writeToParcel(p, 0);
                    }
                });
            }

            /** Writes the token and arguments, then the callback binder last, and transacts. */
            private void call(int code, ICallback callback, Consumer<Parcel> args) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    args.accept(data);
                    data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    remote.transact(code, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
