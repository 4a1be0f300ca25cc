// Stand-in for the Sunmi printer service AIDL (woyou.aidlservice.jiuiv5), which no registry serves; written from the app's printer calls.
package woyou.aidlservice.jiuiv5;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.function.Consumer;

/** Result callback passed with each printer call, shaped like AIDL-generated code. */
public interface ICallback extends IInterface {

    /** Called with true when a printer call succeeded, false when it did not. */
    void onRunResult(boolean isSuccess) throws RemoteException;

    /** Called with a string result (for calls that return one). */
    void onReturnString(String result) throws RemoteException;

    /** Called when a printer call failed with an error code and message. */
    void onRaiseException(int code, String msg) throws RemoteException;

    abstract class Stub extends Binder implements ICallback {
        private static final String DESCRIPTOR = "woyou.aidlservice.jiuiv5.ICallback";
        /**
         * Codes count from FIRST_CALL_TRANSACTION in this file's declaration order, so only a Stub
         * and Proxy built from this same list agree on which code means which callback.
         */
        static final int TRANSACTION_onRunResult = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_onReturnString = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_onRaiseException = IBinder.FIRST_CALL_TRANSACTION + 2;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static ICallback asInterface(IBinder obj) {
            if (obj == null) return null;
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            return local instanceof ICallback ? (ICallback) local : new Proxy(obj);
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
            if (code < TRANSACTION_onRunResult || code > TRANSACTION_onRaiseException) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface(DESCRIPTOR);
            if (code == TRANSACTION_onRunResult) onRunResult(data.readInt() != 0);
            else if (code == TRANSACTION_onReturnString) onReturnString(data.readString());
            else onRaiseException(data.readInt(), data.readString());
            reply.writeNoException();
            return true;
        }

        private static final class Proxy implements ICallback {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void onRunResult(boolean isSuccess) throws RemoteException {
                call(TRANSACTION_onRunResult, p -> p.writeInt(isSuccess ? 1 : 0));
            }

            @Override
            public void onReturnString(String result) throws RemoteException {
                call(TRANSACTION_onReturnString, p -> p.writeString(result));
            }

            @Override
            public void onRaiseException(int code, String msg) throws RemoteException {
                call(TRANSACTION_onRaiseException, p -> {
                    p.writeInt(code);
                    p.writeString(msg);
                });
            }

            private void call(int code, Consumer<Parcel> args) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    args.accept(data);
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
