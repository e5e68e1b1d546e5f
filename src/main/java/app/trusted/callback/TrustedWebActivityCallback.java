/*
 * Defines a one-method binder interface that passes a result code and an optional Bundle, with
 * Stub on the receiving side and Proxy on the calling side. asInterface returns the local Stub
 * when the binder lives in this process, so calls go straight to deliverResult; otherwise it wraps
 * the binder in a Proxy. Proxy.deliverResult writes the code, a presence flag and the bundle under
 * FIRST_CALL_TRANSACTION, and Stub.onTransact reads them back in the same order. The two sides
 * must keep that order in step.
 */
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
    String DESCRIPTOR = "android.support.customtabs.trusted.ITrustedWebActivityCallback";

    void deliverResult(int resultCode, Bundle resultData) throws RemoteException;

    abstract class Stub extends Binder implements TrustedWebActivityCallback {
        public Stub() {
            // Registering under DESCRIPTOR lets queryLocalInterface on this binder return this
            // stub within the same process.
            attachInterface(this, DESCRIPTOR);
        }

        public static TrustedWebActivityCallback asInterface(IBinder binder) {
            // A null binder yields a null callback rather than a Proxy.
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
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

        // Reads what Proxy.deliverResult writes and delivers it here.
        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Any other transaction code falls back to Binder's default handling.
            if (code != IBinder.FIRST_CALL_TRANSACTION) {
                return super.onTransact(code, data, reply, flags);
            }
            // Throws SecurityException if the caller wrote a different interface token.
            data.enforceInterface(DESCRIPTOR);
            int resultCode = data.readInt();
            // A flag of 1 means a bundle follows and 0 means null, matching what Proxy writes.
            Bundle resultData = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
            deliverResult(resultCode, resultData);
            // Writes the no-exception marker that Proxy's readException expects.
            reply.writeNoException();
            return true;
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
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(resultCode);
                    if (resultData != null) {
                        data.writeInt(1);
                        resultData.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // Flags 0 make the call wait for the reply, and readException then rethrows
                    // any exception the remote side wrote.
                    binder.transact(IBinder.FIRST_CALL_TRANSACTION, data, reply, 0);
                    reply.readException();
                } finally {
                    // Both parcels come from a pool and are returned in finally, even when
                    // transact throws.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
