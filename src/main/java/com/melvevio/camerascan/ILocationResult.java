/*
 * Carries location fixes from the scan service to a client across a binder. The sending side calls
 * locationUpdate on a Proxy, which writes the interface token, a 1 or 0 presence flag and, when
 * present, the Location's own parcel form, then sends transaction code 1. The receiving Stub
 * subclass rebuilds the Location with Location.CREATOR and passes it to its own locationUpdate.
 * asInterface decides which side a caller gets: the local Stub when the binder lives in this
 * process, and a Proxy otherwise.
 */
package com.melvevio.camerascan;

import android.location.Location;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder callback through which the scan service hands each location fix back to the client.
 */
public interface ILocationResult extends IInterface {
    public void locationUpdate(Location location) throws RemoteException;

    public static abstract class Stub extends Binder implements ILocationResult {
        public Stub() {
            this.attachInterface(this, "com.melvevio.camerascan.ILocationResult");
        }

        public static ILocationResult asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                IInterface iin = obj.queryLocalInterface("com.melvevio.camerascan.ILocationResult");
                // When this process holds the Stub, the call becomes a plain method call with no
                // parceling, so the receiver gets the very Location object that was passed.
                return iin instanceof ILocationResult ? (ILocationResult) iin : new Proxy(obj);
            }
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case 1: {
                    data.enforceInterface("com.melvevio.camerascan.ILocationResult");
                    // An int 0 stands for a null location, 1 for a location parceled after it.
                    Location _arg0;
                    if (0 != data.readInt()) {
                        // createFromParcel must consume exactly what writeToParcel wrote on the
                        // proxy side, because both use the platform Location format.
                        _arg0 = Location.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }

                    this.locationUpdate(_arg0);
                    reply.writeNoException();
                    return true;
                }
                // Answers a descriptor query with this interface's name, so a caller can check
                // what the binder implements.
                case INTERFACE_TRANSACTION:
                    reply.writeString("com.melvevio.camerascan.ILocationResult");
                    return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements ILocationResult {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            @Override
            public void locationUpdate(Location location) throws RemoteException {
                Parcel _data = Parcel.obtain();
                // A reply parcel is needed even though locationUpdate returns nothing, because it
                // carries any exception thrown on the stub side.
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken("com.melvevio.camerascan.ILocationResult");
                    if (location != null) {
                        _data.writeInt(1);
                        location.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }

                    this.mRemote.transact(1, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }
        }
    }
}
