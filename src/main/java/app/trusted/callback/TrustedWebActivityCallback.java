package app.trusted.callback;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder callback through which a result code and a bundle are delivered.
 */
public interface TrustedWebActivityCallback extends IInterface {
    void deliverResult(int resultCode, Bundle resultData) throws RemoteException;

    abstract class Stub extends Binder implements TrustedWebActivityCallback {
        public static TrustedWebActivityCallback asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(
                "android.support.customtabs.trusted.ITrustedWebActivityCallback");
            if (local != null && local instanceof TrustedWebActivityCallback) {
                return (TrustedWebActivityCallback) local;
            } else {
                return new Proxy(binder);
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        private static class Proxy implements TrustedWebActivityCallback {
            private IBinder binder;

            Proxy(IBinder binder) {
                this.binder = binder;
            }

            @Override
            public IBinder asBinder() {
                return binder;
            }

            // Forwards the result to the remote callback.
            @Override
            public void deliverResult(int resultCode, Bundle resultData) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("android.support.customtabs.trusted.ITrustedWebActivityCallback");
                    data.writeInt(resultCode);
                    if (resultData != null) {
                        data.writeInt(1);
                        resultData.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    binder.transact(IBinder.FIRST_CALL_TRANSACTION, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
