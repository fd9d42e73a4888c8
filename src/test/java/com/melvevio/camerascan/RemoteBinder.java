package com.melvevio.camerascan;

import android.os.Binder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Looks like another process's binder: it hides the Stub's local interface, so asInterface wraps
 * it in a Proxy and every call is parceled, transacted and decoded by the Stub's onTransact.
 */
class RemoteBinder extends Binder {
    private final Binder stub;

    RemoteBinder(Binder stub) {
        this.stub = stub;
    }

    @Override
    public IInterface queryLocalInterface(String descriptor) {
        return null;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        return stub.transact(code, data, reply, flags);
    }
}
