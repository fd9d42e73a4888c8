/*
 * Reports a found NFC card back to the client. A Proxy writes the interface token, the card type
 * byte and the uid array, then sends transaction code 1. The receiving Stub subclass reads them in
 * that same order and calls its own updateNfcWaitResult. asInterface returns the Stub itself for a
 * binder in this process and wraps any other binder in a Proxy.
 */
package com.melvevio.camerascan;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder callback through which the scan service reports a card found by nfcQuery: its type and
 * its uid.
 */
public interface INfcWaitListenter extends IInterface {
    public void updateNfcWaitResult(byte cType, byte[] cuuid) throws RemoteException;

    public static abstract class Stub extends Binder implements INfcWaitListenter {
        public Stub() {
            // Attaching under the descriptor lets asInterface find this object locally and skip
            // the Proxy.
            this.attachInterface(this, "com.melvevio.camerascan.INfcWaitListenter");
        }

        public static INfcWaitListenter asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                IInterface iin = obj.queryLocalInterface("com.melvevio.camerascan.INfcWaitListenter");
                return iin instanceof INfcWaitListenter ? (INfcWaitListenter) iin : new Proxy(obj);
            }
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case 1: {
                    data.enforceInterface("com.melvevio.camerascan.INfcWaitListenter");
                    // The type must be read before the array to match the proxy's write order.
                    byte _arg0 = data.readByte();
                    // No presence flag is needed here: writeByteArray records either a null array,
                    // which createByteArray turns back into null, or a length followed by the
                    // bytes.
                    byte[] _arg1 = data.createByteArray();
                    this.updateNfcWaitResult(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case INTERFACE_TRANSACTION:
                    reply.writeString("com.melvevio.camerascan.INfcWaitListenter");
                    return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements INfcWaitListenter {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            @Override
            public void updateNfcWaitResult(byte cType, byte[] cuuid) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken("com.melvevio.camerascan.INfcWaitListenter");
                    _data.writeByte(cType);
                    _data.writeByteArray(cuuid);
                    // Blocks until the receiver has finished; readException then rethrows anything
                    // that side reported.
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
