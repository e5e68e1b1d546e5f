package app.result.parcel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import app.trusted.callback.TrustedWebActivityCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ResultReceiverTest {

    @Test
    public void receiverThatCameThroughAParcelDeliversItsResults() throws Exception {
        List<String> received = new ArrayList<>();
        Parcel empty = Parcel.obtain();
        ResultReceiver receiver = new ResultReceiver(empty) {
            @Override
            protected void onReceiveResult(int resultCode, Bundle resultData) {
                received.add(resultCode + ":" + (resultData == null ? null : resultData.getString("k")));
            }
        };
        empty.recycle();

        Parcel parcel = Parcel.obtain();
        receiver.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        ResultReceiver sent = ResultReceiver.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        Bundle data = new Bundle();
        data.putString("k", "v");
        sent.send(7, data);
        sent.send(3, null);
        assertEquals(List.of("7:v", "3:null"), received);

        // A transaction as another process's Proxy sends it reaches the same receiver.
        Parcel call = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        call.writeInterfaceToken(TrustedWebActivityCallback.DESCRIPTOR);
        call.writeInt(9);
        call.writeInt(0);
        call.setDataPosition(0);
        assertTrue(receiver.callback.asBinder().transact(IBinder.FIRST_CALL_TRANSACTION, call, reply, 0));
        reply.setDataPosition(0);
        reply.readException();
        assertEquals(List.of("7:v", "3:null", "9:null"), received);
    }
}
