/*
 * Carries one decoded barcode string across a binder. A Proxy writes the interface token and the
 * string and sends transaction code 1, and the receiving Stub reads them back in that order and
 * calls its own scanResult. asInterface hands back the Stub object itself when the binder lives in
 * this process and a Proxy otherwise, so callers use the same interface either way.
 */
package com.melvevio.camerascan;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder callback through which the scan service hands each decoded barcode back to the client.
 */
public interface IScanResult extends IInterface {
    public void scanResult(String result) throws RemoteException;

    public static abstract class Stub extends Binder implements IScanResult {
        public Stub() {
            this.attachInterface(this, "com.melvevio.camerascan.IScanResult");
        }

        public static IScanResult asInterface(IBinder obj) {
            // A null binder yields null, so callers must check the result before calling
            // scanResult.
            if (obj == null) {
                return null;
            } else {
                IInterface iin = obj.queryLocalInterface("com.melvevio.camerascan.IScanResult");
                return iin instanceof IScanResult ? (IScanResult) iin : new Proxy(obj);
            }
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case 1: {
                    // Throws if the parcel's token was written for another interface, before any
                    // argument is read.
                    data.enforceInterface("com.melvevio.camerascan.IScanResult");
                    // No presence flag is needed: writeString encodes null itself, so a null
                    // result arrives as null.
                    String _arg0 = data.readString();
                    this.scanResult(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case INTERFACE_TRANSACTION:
                    reply.writeString("com.melvevio.camerascan.IScanResult");
                    return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IScanResult {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            @Override
            public void scanResult(String result) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken("com.melvevio.camerascan.IScanResult");
                    _data.writeString(result);
                    // Flags 0 makes this a two-way call that waits until the stub has run
                    // scanResult and written its reply.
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
