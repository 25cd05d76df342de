/*
 * Server-side base for Binder objects: it registers itself under a descriptor, then sends each
 * incoming transaction to the subclass's dispatchTransact. Codes up to LAST_CALL_TRANSACTION must
 * begin with the descriptor token that RemoteProxy writes, or enforceInterface rejects them.
 */
package app.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class RemoteStub extends Binder implements IInterface {

    protected RemoteStub(String descriptor) {
        // Registering here lets queryLocalInterface return this object for the descriptor, so
        // in-process callers can skip parceling.
        this.attachInterface(this, descriptor);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(
            int code,
            Parcel data,
            Parcel reply,
            int flags
    ) throws RemoteException {
        // Codes above LAST_CALL_TRANSACTION are system transactions that Binder handles first. Any
        // it does not claim still reach dispatchTransact.
        if (code > IBinder.LAST_CALL_TRANSACTION) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            data.enforceInterface(this.getInterfaceDescriptor());
        }
        return this.dispatchTransact(code, data, reply, flags);
    }

    /**
     * The return value becomes onTransact's result; false tells Binder the code was not handled.
     */
    protected abstract boolean dispatchTransact(int code, Parcel data, Parcel reply, int flags);
}
