/*
 * Checks that a ResultReceiver subclass delivers results three ways. Without a Handler, a result
 * arrives at once on the calling thread. With one, the result is posted to the main looper. A copy
 * rebuilt from a Parcel, or a raw binder transaction on its callback, still reaches the original
 * receiver. Recorder logs each delivery as code:value, so the test can compare order and content
 * as one list.
 */
package app.result.parcel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;

import app.trusted.callback.TrustedWebActivityCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ResultReceiverTest {

    static class Recorder extends ResultReceiver {
        final List<String> received = new ArrayList<>();

        Recorder(Handler handler) {
            super(handler);
        }

        @Override
        protected void onReceiveResult(int resultCode, Bundle resultData) {
            // Records a code and the "k" entry, for example "1:v", or "2:null" when no Bundle was
            // sent.
            received.add(resultCode + ":" + (resultData == null ? null : resultData.getString("k")));
        }
    }

    @Test
    public void resultsReachTheReceiverThroughItsHandlerOrAtOnceAndThroughAParcel() throws Exception {
        Bundle data = new Bundle();
        data.putString("k", "v");

        Recorder direct = new Recorder(null);
        direct.send(1, data);
        assertEquals(List.of("1:v"), direct.received);

        Recorder receiver = new Recorder(new Handler(Looper.getMainLooper()));
        receiver.send(2, null);
        // With a Handler, send only posts the delivery, so nothing is recorded until the main
        // looper is idled.
        assertEquals(List.of(), receiver.received);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("2:null"), receiver.received);

        Parcel parcel = Parcel.obtain();
        receiver.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        ResultReceiver sent = ResultReceiver.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        sent.send(5, data);
        // The copy sent through its own send, but delivery still waits on the original receiver's
        // Handler.
        assertEquals(List.of("2:null"), receiver.received);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("2:null", "5:v"), receiver.received);

        // A transaction as another process's Proxy sends it reaches the same receiver.
        Parcel call = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        call.writeInterfaceToken(TrustedWebActivityCallback.DESCRIPTOR);
        // After the interface token come result code 9 and then 0, which the receiver reads as no
        // Bundle, giving "9:null".
        call.writeInt(9);
        call.writeInt(0);
        call.setDataPosition(0);
        assertTrue(receiver.callback.asBinder().transact(IBinder.FIRST_CALL_TRANSACTION, call, reply, 0));
        reply.setDataPosition(0);
        // readException throws if the callback wrote an exception into the reply, so passing it
        // means the call succeeded.
        reply.readException();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("2:null", "5:v", "9:null"), receiver.received);
    }
}
