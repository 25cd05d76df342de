/*
 * Client-side base for Binder calls. A subclass takes a request parcel that already starts with
 * the interface token, writes its arguments, then sends it either as a blocking call that rethrows
 * any exception the remote side reported, or as a one-way call with no reply. Both send paths
 * recycle the request parcel, so each parcel from obtainRequestParcel goes to one send call and is
 * not touched afterwards.
 */
package app.ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class RemoteProxy implements IInterface {
    private final IBinder remote;
    private final String descriptor;

    protected RemoteProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    protected final Parcel obtainRequestParcel() {
        Parcel request = Parcel.obtain();
        // The stub checks this token before dispatching any code at or below
        // LAST_CALL_TRANSACTION, so every request parcel must start with it.
        request.writeInterfaceToken(descriptor);
        return request;
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    protected final void transactWithReply(
            int code,
            final Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            // Flags 0 makes this a blocking call that returns once the stub has filled reply.
            remote.transact(code, data, reply, 0);
            // Rethrows an exception the remote side wrote into reply; the reply's other contents
            // are discarded, so this path only suits calls with no return value.
            reply.readException();
        } finally {
            data.recycle();
            reply.recycle();
        }
    }

    protected final void transactOneWay(
            int code,
            final Parcel data) {
        try {
            try {
                remote.transact(code, data, null, IBinder.FLAG_ONEWAY);
            } finally {
                data.recycle();
            }
        } catch (Throwable thrown) {
            // Any failure from transact, including the checked RemoteException, escapes even
            // though this method declares no throws clause.
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows any throwable, including checked ones, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
