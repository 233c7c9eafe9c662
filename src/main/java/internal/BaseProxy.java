/*
 * Wraps a binder for subclasses that build calls: obtainData starts a parcel with the interface
 * token, transactAndGetReply sends it and returns the reply, and transact makes the same call but
 * discards the reply.
 */
package internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Client end of a binder interface: each call's data starts with the interface token; a
 * RemoteException from the binder passes through to the caller unchanged.
 */
public class BaseProxy implements IInterface {
    private final IBinder binder;
    private final String descriptor;

    protected BaseProxy(IBinder binder, String descriptor) {
        this.binder = binder;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }

    protected final Parcel obtainData() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    protected final Parcel transactAndGetReply(Parcel data, int code) {
        Parcel reply = Parcel.obtain();
        try {
            binder.transact(code, data, reply, 0);
            // Throws here if the remote side wrote an exception into the reply instead of a
            // result.
            reply.readException();
        } catch (RemoteException e) {
            throw BaseProxy.<RuntimeException>rethrow(e);
        } finally {
            // Data is recycled in every case, so callers must not touch it after this call, while
            // the returned reply is theirs to recycle.
            data.recycle();
        }
        return reply;
    }

    protected final void transact(Parcel data, int code) {
        transactAndGetReply(data, code).recycle();
    }

    private static <T extends Throwable> T rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
