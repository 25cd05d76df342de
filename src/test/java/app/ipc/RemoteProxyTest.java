/*
 * Sends a one-way call from a RemoteProxy subclass to a RemoteStub subclass over the stub's own
 * binder, then checks that the stub received the transaction code and the written string.
 */
package app.ipc;

import static org.junit.Assert.assertEquals;

import android.os.IBinder;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RemoteProxyTest {
    private static final String DESCRIPTOR = "app.ipc.Test";

    /**
     * Records the code and the first string of each incoming parcel, so the test can read them
     * once send returns.
     */
    static class Stub extends RemoteStub {
        int code;
        String text;

        Stub() {
            super(DESCRIPTOR);
        }

        @Override
        protected boolean dispatchTransact(int code, Parcel data, Parcel reply, int flags) {
            this.code = code;
            this.text = data.readString();
            return true;
        }
    }

    static class Proxy extends RemoteProxy {
        Proxy(IBinder remote) {
            super(remote, DESCRIPTOR);
        }

        void send(int code, String text) {
            Parcel data = obtainRequestParcel();
            data.writeString(text);
            // The binder is local to the process, so the stub has run dispatchTransact by the time
            // this returns, even though the call is one-way.
            transactOneWay(code, data);
        }
    }

    @Test
    public void carriesACallWithItsCodeThroughABinder() {
        Stub stub = new Stub();
        new Proxy(stub.asBinder()).send(7, "hello");
        assertEquals(7, stub.code);
        assertEquals("hello", stub.text);
    }
}
