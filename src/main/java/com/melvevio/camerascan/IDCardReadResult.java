/*
 * Carries one ID card result across a binder. The sending side calls result on a Proxy, which
 * writes the interface token, a presence flag and the card into a Parcel and sends transaction
 * code 1. The receiving Stub subclass handles it in onTransact, rebuilds the card with
 * IDCardInfo.CREATOR and calls its own result. asInterface chooses between the two: a binder in
 * this process yields the local Stub object itself, and any other binder is wrapped in a Proxy.
 * The proxy's write order and the stub's read order must stay identical, or the card arrives
 * garbled.
 */
package com.melvevio.camerascan;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.renrazo.android.IDCReader.IDCardInfo;

/**
 * Binder callback through which the scan service hands the ID card it has read back to the client.
 */
public interface IDCardReadResult extends IInterface {
    public void result(IDCardInfo info) throws RemoteException;

    public static abstract class Stub extends Binder implements IDCardReadResult {
        public Stub() {
            // Registering under the descriptor lets queryLocalInterface on this binder return this
            // object, so asInterface skips the Proxy in-process.
            this.attachInterface(this, "com.melvevio.camerascan.IDCardReadResult");
        }

        public static IDCardReadResult asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                IInterface iin = obj.queryLocalInterface("com.melvevio.camerascan.IDCardReadResult");
                return iin instanceof IDCardReadResult ? (IDCardReadResult) iin : new Proxy(obj);
            }
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case 1: {
                    // Throws if the parcel's leading token names another interface, so a call
                    // built for a different interface never reaches result.
                    data.enforceInterface("com.melvevio.camerascan.IDCardReadResult");
                    // An int 0 stands for a null card, 1 for a card parceled after it.
                    IDCardInfo _arg0;
                    if (0 != data.readInt()) {
                        _arg0 = IDCardInfo.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }

                    this.result(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case INTERFACE_TRANSACTION:
                    reply.writeString("com.melvevio.camerascan.IDCardReadResult");
                    return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IDCardReadResult {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            @Override
            public void result(IDCardInfo info) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken("com.melvevio.camerascan.IDCardReadResult");
                    // Must mirror the stub's reads: the flag first, then the card fields in
                    // writeToParcel order, which createFromParcel reads back in the same order.
                    if (info != null) {
                        _data.writeInt(1);
                        info.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }

                    this.mRemote.transact(1, _data, _reply, 0);
                    // Rethrows here an exception that the stub side recorded in the reply; after
                    // writeNoException nothing is thrown.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }
        }
    }
}
