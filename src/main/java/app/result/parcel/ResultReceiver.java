/*
 * Carries a result callback across processes. The side that creates it with a Handler parcels it,
 * and the side that unparcels it sends results back through a binder. writeToParcel creates a
 * ResultCallback stub on first use and writes its binder, and the Parcel constructor turns that
 * binder back into a callback. On the creating side, both send and incoming binder calls end in
 * onReceiveResult, which is posted to the handler when there is one and otherwise run on the
 * calling thread. Subclasses override onReceiveResult to handle results.
 */
package app.result.parcel;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import app.trusted.callback.TrustedWebActivityCallback;

/**
 * Receives results that may come from another process through a binder callback.
 */
@SuppressLint("BanParcelableUsage")
public class ResultReceiver implements Parcelable {
    /**
     * Set by the Parcel constructor on the receiving side, or created in writeToParcel on the
     * creating side; it stays null until one of these runs.
     */
    TrustedWebActivityCallback callback;
    /**
     * True only for instances built with a Handler; it decides whether send delivers locally or
     * goes through the binder callback.
     */
    final boolean useHandler;
    final Handler handler;
    public static final Creator<ResultReceiver> CREATOR = new Creator<ResultReceiver>() {
        @Override
        public ResultReceiver createFromParcel(Parcel in) {
            return new ResultReceiver(in);
        }

        @Override
        public ResultReceiver[] newArray(int size) {
            return new ResultReceiver[size];
        }
    };

    public ResultReceiver(Handler handler) {
        this.useHandler = true;
        this.handler = handler;
    }

    /**
     * Receiving side: there is no handler, and the callback wraps the binder read from the parcel.
     * A null binder leaves callback null, so send then does nothing.
     */
    ResultReceiver(Parcel in) {
        this.useHandler = false;
        this.handler = null;
        callback = TrustedWebActivityCallback.Stub.asInterface(in.readStrongBinder());
    }

    public void send(int resultCode, Bundle resultData) {
        if (useHandler) {
            if (handler != null) {
                // A null handler passed to the public constructor still counts as local, and the
                // result is delivered synchronously below.
                handler.post(new ReceiveRunnable(resultCode, resultData));
            } else {
                onReceiveResult(resultCode, resultData);
            }
            return;
        }
        if (callback != null) {
            try {
                callback.deliverResult(resultCode, resultData);
            } catch (RemoteException e) {
                // The result is dropped if the remote call fails.
            }
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Synchronized so that concurrent calls to writeToParcel share one stub and therefore one
        // binder.
        synchronized (this) {
            if (callback == null) {
                callback = new ResultCallback();
            }
            dest.writeStrongBinder(callback.asBinder());
        }
    }

    protected void onReceiveResult(int resultCode, Bundle resultData) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    class ResultCallback extends TrustedWebActivityCallback.Stub {
        @Override
        public void deliverResult(int resultCode, Bundle resultData) {
            if (handler != null) {
                handler.post(new ReceiveRunnable(resultCode, resultData));
            } else {
                onReceiveResult(resultCode, resultData);
            }
        }
    }

    class ReceiveRunnable implements Runnable {
        final int resultCode;
        final Bundle resultData;

        ReceiveRunnable(int resultCode, Bundle resultData) {
            this.resultCode = resultCode;
            this.resultData = resultData;
        }

        @Override
        public void run() {
            onReceiveResult(resultCode, resultData);
        }
    }
}
