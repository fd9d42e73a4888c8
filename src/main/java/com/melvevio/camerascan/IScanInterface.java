/*
 * Carries calls for camera scanning, location updates, GPIO, string properties, ID-card reading,
 * lights and an NFC reader across a Binder connection between processes. A client holds the
 * interface through Proxy, which writes the interface token and each argument into a Parcel and
 * sends it with a numeric code. On the service side, Stub.onTransact reads the same fields in the
 * same order, calls the service's implementation, and writes back an exception marker, the result
 * and any array arguments. Proxy then reads these back into the caller's values. When the remote
 * side does not handle a code, Proxy can fall back to one process-wide default implementation.
 */
package com.melvevio.camerascan;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Declares the operations both ends share, and the service-side Stub and client-side Proxy keep
 * their parameter order in step with these signatures. Every method can throw RemoteException
 * because a call through Proxy may fail in transport.
 */
public interface IScanInterface extends IInterface {
    /**
     * Sends the camera id and a callback binder. The service receives the callback as an
     * IScanResult built from that binder, or as null when the caller passes null, and the int
     * returned is whatever the implementation chooses.
     */
    public int openScan(int cameraId, IScanResult callback) throws RemoteException;

    /**
     * Only the camera id travels, and the int coming back is the service's result, passed through
     * with no interpretation on the client side.
     */
    public int closeScan(int cameraId) throws RemoteException;

    /**
     * Returns nothing and the reply carries only the exception marker, so an exception thrown by
     * the service is the only failure a caller can see through this call.
     */
    public void startLocation(long minTime, float minDistance, ILocationResult callback) throws RemoteException;

    /**
     * Works like startLocation with one extra long, timems, which is written after the callback
     * binder in the request and must be read back in that same position.
     */
    public void startLocationWithTime(long minTime, float minDistance, ILocationResult callback, long timems) throws RemoteException;

    /**
     * Takes no arguments, so the request holds only the interface token.
     */
    public void stopLocation() throws RemoteException;

    /**
     * Both ints are sent unchanged and the service's int is returned unchanged; the client applies
     * no range check to either value.
     */
    public int gpioCtl(int gpio, int level) throws RemoteException;

    public void setProperties(String key, String value) throws RemoteException;

    /**
     * defaultVal is sent to the service along with the key rather than applied in the client.
     * Whether it comes back for a missing key is decided by the implementation, and the result may
     * be null.
     */
    public String getProperties(String key, String defaultVal) throws RemoteException;

    //扫描身份证
    public void startReadIDCard(long timeout, IDCardReadResult callback) throws RemoteException;

    /**
     * Like stopLocation, the request carries only the token and the reply only the exception
     * marker.
     */
    public void stopReadIDCard() throws RemoteException;

    public boolean enableLight() throws RemoteException;

    public boolean disableLight() throws RemoteException;

    public boolean enableIRLight() throws RemoteException;

    public boolean disableIRLight() throws RemoteException;

    /**
     * The only NFC call besides nfcPcdconfig that returns a full 32-bit int; the other
     * value-returning NFC calls return a byte, a boolean or an array.
     */
    public int nfcOpen() throws RemoteException;

    public void nfcClose() throws RemoteException;

    public int nfcPcdconfig() throws RemoteException;

    /**
     * The mode byte goes out and a single byte comes back as the whole result, with no listener
     * involved.
     */
    public byte nfcQuerySync(byte cMode) throws RemoteException;

    /**
     * Takes a listener binder in addition to the mode. The reply holds only the boolean, and the
     * listener is handed to the service as a binder it may keep or call.
     */
    public boolean nfcQuery(byte cMode, INfcWaitListenter listenter) throws RemoteException;

    public byte nfcPoll(byte cMode) throws RemoteException;

    /**
     * pData is an in-out array: its contents are sent, the service may change them, and the
     * returned bytes are copied back into the caller's array after the boolean result.
     */
    public boolean nfcSerial(byte[] pData) throws RemoteException;

    /**
     * pKey is sent and returned like an in-out array, so any change the service makes to the key
     * bytes lands in the caller's array.
     */
    public boolean nfcAuthcard(byte cBlock, byte hKey, byte[] pKey) throws RemoteException;

    /**
     * Both arrays are in-out and come back in the order pKey, then pData; the caller's arrays
     * receive the service's bytes in place.
     */
    public boolean nfcReadblock(byte cBlock, byte hKey, byte[] pKey, byte[] pData) throws RemoteException;

    /**
     * Uses the same wire layout as nfcReadblock, including returning both arrays after the
     * boolean.
     */
    public boolean nfcWriteblock(byte cBlock, byte hKey, byte[] pKey, byte[] pData) throws RemoteException;

    /**
     * Uses the same layout as the block calls, with the sector byte in place of the block byte.
     */
    public boolean nfcReadsector(byte cSector, byte hKey, byte[] pKey, byte[] pData) throws RemoteException;

    public boolean nfcWritesector(byte cSector, byte hKey, byte[] pKey, byte[] pData) throws RemoteException;

    /**
     * value is in-out and trans_addr is written after it, so the bytes on the wire run cmd, addr,
     * value, trans_addr.
     */
    public boolean nfcValue(byte cmd, byte addr, byte[] value, byte trans_addr) throws RemoteException;

    public boolean nfcHalt() throws RemoteException;

    /**
     * The caller must pass an array of the size it wants filled, because the service gets a buffer
     * of that length and its bytes end up in the caller's array.
     */
    public byte nfcPiccreqInternal(byte cReq, byte[] pstCpuCardReq) throws RemoteException;

    /**
     * ats is in-out, and the byte result is written before the array in the reply.
     */
    public byte nfcRats(byte cType, byte[] ats) throws RemoteException;

    /**
     * A single byte goes out and a boolean comes back; no arrays are involved.
     */
    public boolean nfsDeselect(byte cid) throws RemoteException;

    /**
     * The result is a new array built from the reply, or null. usRespLen is a 16-bit char carried
     * as an int, and pucCmd is sent but not copied back.
     */
    public byte[] nfcCpuprotocolInternal(
            byte unCartType,
            byte ucCid,
            byte ucCla,
            byte ucIns,
            byte ucDataLen,
            char usRespLen,
            byte[] pucCmd) throws RemoteException;

    /**
     * Service-side base: a Binder that decodes incoming transactions and calls the abstract
     * methods a concrete service supplies. It also holds the static default-implementation hook
     * used by Proxy.
     */
    public static abstract class Stub extends Binder implements IScanInterface {
        /**
         * Interface token written first in every request and checked by enforceInterface. It is
         * also the key that attachInterface and queryLocalInterface use to find a same-process
         * object.
         */
        private static final String DESCRIPTOR = "com.melvevio.camerascan.IScanInterface";
        /**
         * These codes identify each method on the wire; the switch in onTransact and the Proxy
         * calls both use them. Both ends of the connection must agree on every number,
         * or a call lands in the wrong method. A new method needs a new code after 32. A peer that
         * does not know a code returns false from onTransact, and the Proxy turns that into the
         * default-implementation fallback.
         */
        static final int TRANSACTION_openScan = 1;
        static final int TRANSACTION_closeScan = 2;
        static final int TRANSACTION_startLocation = 3;
        static final int TRANSACTION_startLocationWithTime = 4;
        static final int TRANSACTION_stopLocation = 5;
        static final int TRANSACTION_gpioCtl = 6;
        static final int TRANSACTION_setProperties = 7;
        static final int TRANSACTION_getProperties = 8;
        static final int TRANSACTION_startReadIDCard = 9;
        static final int TRANSACTION_stopReadIDCard = 10;
        static final int TRANSACTION_enableLight = 11;
        static final int TRANSACTION_disableLight = 12;
        static final int TRANSACTION_enableIRLight = 13;
        static final int TRANSACTION_disableIRLight = 14;
        static final int TRANSACTION_nfcOpen = 15;
        static final int TRANSACTION_nfcClose = 16;
        static final int TRANSACTION_nfcPcdconfig = 17;
        static final int TRANSACTION_nfcQuerySync = 18;
        static final int TRANSACTION_nfcQuery = 19;
        static final int TRANSACTION_nfcPoll = 20;
        static final int TRANSACTION_nfcSerial = 21;
        static final int TRANSACTION_nfcAuthcard = 22;
        static final int TRANSACTION_nfcReadblock = 23;
        static final int TRANSACTION_nfcWriteblock = 24;
        static final int TRANSACTION_nfcReadsector = 25;
        static final int TRANSACTION_nfcWritesector = 26;
        static final int TRANSACTION_nfcValue = 27;
        static final int TRANSACTION_nfcHalt = 28;
        static final int TRANSACTION_nfcPiccreqInternal = 29;
        static final int TRANSACTION_nfcRats = 30;
        static final int TRANSACTION_nfsDeselect = 31;
        static final int TRANSACTION_nfcCpuprotocolInternal = 32;

        /**
         * Registering this object under DESCRIPTOR lets queryLocalInterface on the same Binder
         * return it. This is how asInterface avoids a Proxy inside the service's own process.
         */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Turns a raw binder into the interface. A null binder gives null. A binder whose process
         * holds a local IScanInterface yields that object directly, so calls skip parcels. Any
         * other binder is wrapped in a new Proxy on each call.
         */
        public static IScanInterface asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
                // The instanceof test also covers a local object registered under this descriptor
                // that is not an IScanInterface; such a binder still gets a Proxy.
                return iin instanceof IScanInterface ? (IScanInterface) iin : new Proxy(obj);
            }
        }

        public IBinder asBinder() {
            return this;
        }

        /**
         * Runs on the service side for each incoming transaction. Each numbered case checks the
         * token, reads the arguments in the exact order the matching Proxy method wrote them, and
         * calls the implementation. It then writes the no-exception marker, the result and any
         * array arguments. Returning true tells Binder the code was handled. If the implementation
         * throws, nothing after the call is written and the exception leaves this method.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case TRANSACTION_openScan: {
                    // enforceInterface reads the token the Proxy wrote and throws if it does not
                    // match DESCRIPTOR, so a request built for another interface is rejected
                    // before any argument is read.
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    // A null binder from the client becomes a null callback here, because
                    // asInterface returns null for null, so the implementation must accept a null
                    // callback.
                    IScanResult _arg1 = IScanResult.Stub.asInterface(data.readStrongBinder());
                    int _result = this.openScan(_arg0, _arg1);
                    // writeNoException must come before the result, because the Proxy calls
                    // readException first and only then reads the value.
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_closeScan: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    int _result = this.closeScan(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_startLocation: {
                    data.enforceInterface(DESCRIPTOR);
                    long _arg0 = data.readLong();
                    float _arg1 = data.readFloat();
                    // Fields are read as long, float, then binder, the order the Proxy wrote them;
                    // swapping any two would misread every later field.
                    ILocationResult _arg2 = ILocationResult.Stub.asInterface(data.readStrongBinder());
                    this.startLocation(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_startLocationWithTime: {
                    data.enforceInterface(DESCRIPTOR);
                    long _arg0 = data.readLong();
                    float _arg1 = data.readFloat();
                    ILocationResult _arg2 = ILocationResult.Stub.asInterface(data.readStrongBinder());
                    // timems follows the binder here because that is where startLocationWithTime
                    // in the Proxy places it.
                    long _arg3 = data.readLong();
                    this.startLocationWithTime(_arg0, _arg1, _arg2, _arg3);
                    reply.writeNoException();
                    return true;
                }
                // No locals are declared, so this case needs no braces; it still returns before
                // reaching the next case.
                case TRANSACTION_stopLocation:
                    data.enforceInterface(DESCRIPTOR);
                    this.stopLocation();
                    reply.writeNoException();
                    return true;
                case TRANSACTION_gpioCtl: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    int _arg1 = data.readInt();
                    int _result = this.gpioCtl(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_setProperties: {
                    data.enforceInterface(DESCRIPTOR);
                    // readString returns null when the client wrote null, so setProperties can
                    // receive a null key or value.
                    String _arg0 = data.readString();
                    String _arg1 = data.readString();
                    this.setProperties(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getProperties: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0 = data.readString();
                    String _arg1 = data.readString();
                    String _result = this.getProperties(_arg0, _arg1);
                    reply.writeNoException();
                    // A null result is written as a null string, and the Proxy's readString
                    // returns null for it.
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_startReadIDCard: {
                    data.enforceInterface(DESCRIPTOR);
                    long _arg0 = data.readLong();
                    // The same null rule as the other callbacks applies: a missing
                    // IDCardReadResult arrives as null.
                    IDCardReadResult _arg1 = IDCardReadResult.Stub.asInterface(data.readStrongBinder());
                    this.startReadIDCard(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_stopReadIDCard:
                    data.enforceInterface(DESCRIPTOR);
                    this.stopReadIDCard();
                    reply.writeNoException();
                    return true;
                case TRANSACTION_enableLight: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.enableLight();
                    reply.writeNoException();
                    // Booleans travel as ints, true as 1 and false as 0, and the Proxy treats any
                    // nonzero int as true.
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_disableLight: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.disableLight();
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_enableIRLight: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.enableIRLight();
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_disableIRLight: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.disableIRLight();
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_nfcOpen: {
                    data.enforceInterface(DESCRIPTOR);
                    // The int from nfcOpen is sent back unchanged for the client to interpret.
                    int _result = this.nfcOpen();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_nfcClose:
                    data.enforceInterface(DESCRIPTOR);
                    this.nfcClose();
                    reply.writeNoException();
                    return true;
                case TRANSACTION_nfcPcdconfig: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.nfcPcdconfig();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_nfcQuerySync: {
                    data.enforceInterface(DESCRIPTOR);
                    byte _arg0 = data.readByte();
                    byte _result = this.nfcQuerySync(_arg0);
                    reply.writeNoException();
                    // The byte result is written with writeByte and read with readByte in the
                    // Proxy; both sides must use matching calls or the reply is misread.
                    reply.writeByte(_result);
                    return true;
                }
                case TRANSACTION_nfcQuery: {
                    data.enforceInterface(DESCRIPTOR);
                    byte _arg0 = data.readByte();
                    // The listener binder follows the mode byte. The implementation gets an
                    // INfcWaitListenter proxy, or the local object when client and service share a
                    // process.
                    INfcWaitListenter _arg1 = INfcWaitListenter.Stub.asInterface(data.readStrongBinder());
                    boolean _result = this.nfcQuery(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_nfcPoll: {
                    data.enforceInterface(DESCRIPTOR);
                    byte _arg0 = data.readByte();
                    byte _result = this.nfcPoll(_arg0);
                    reply.writeNoException();
                    reply.writeByte(_result);
                    return true;
                }
                case TRANSACTION_nfcSerial: {
                    data.enforceInterface(DESCRIPTOR);
                    // createByteArray returns a new array holding the client's bytes, or null when
                    // the client sent a null array.
                    byte[] _arg0 = data.createByteArray();
                    boolean _result = this.nfcSerial(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    // The same array object passed to the implementation is written back after the
                    // result, so any change the implementation makes reaches the caller. The Proxy
                    // reads the result first and then the array.
                    reply.writeByteArray(_arg0);
                    return true;
                }
                case TRANSACTION_nfcAuthcard: {
                    data.enforceInterface(DESCRIPTOR);
                    byte _arg0 = data.readByte();
                    byte _arg1 = data.readByte();
                    // pKey is copied in from the request and echoed back after the boolean, even
                    // though authentication returns no data.
                    byte[] _arg2 = data.createByteArray();
                    boolean _result = this.nfcAuthcard(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    reply.writeByteArray(_arg2);
                    return true;
                }
                case TRANSACTION_nfcReadblock: {
                    data.enforceInterface(DESCRIPTOR);
                    byte _arg0 = data.readByte();
                    byte _arg1 = data.readByte();
                    byte[] _arg2 = data.createByteArray();
                    // The two arrays are read in the order key, then data, as the Proxy wrote
                    // them.
                    byte[] _arg3 = data.createByteArray();
                    boolean _result = this.nfcReadblock(_arg0, _arg1, _arg2, _arg3);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    // Writing pKey before pData mirrors the order in which the Proxy reads them
                    // back. Changing one side alone would swap the arrays' contents between the
                    // caller's two buffers.
                    reply.writeByteArray(_arg2);
                    reply.writeByteArray(_arg3);
                    return true;
                }
                case TRANSACTION_nfcWriteblock: {
                    data.enforceInterface(DESCRIPTOR);
                    byte _arg0 = data.readByte();
                    byte _arg1 = data.readByte();
                    byte[] _arg2 = data.createByteArray();
                    byte[] _arg3 = data.createByteArray();
                    boolean _result = this.nfcWriteblock(_arg0, _arg1, _arg2, _arg3);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    reply.writeByteArray(_arg2);
                    reply.writeByteArray(_arg3);
                    return true;
                }
                case TRANSACTION_nfcReadsector: {
                    data.enforceInterface(DESCRIPTOR);
                    byte _arg0 = data.readByte();
                    byte _arg1 = data.readByte();
                    byte[] _arg2 = data.createByteArray();
                    byte[] _arg3 = data.createByteArray();
                    boolean _result = this.nfcReadsector(_arg0, _arg1, _arg2, _arg3);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    // Sector reads follow the same reply layout as block reads: boolean, key, then
                    // data.
                    reply.writeByteArray(_arg2);
                    reply.writeByteArray(_arg3);
                    return true;
                }
                case TRANSACTION_nfcWritesector: {
                    data.enforceInterface(DESCRIPTOR);
                    byte _arg0 = data.readByte();
                    byte _arg1 = data.readByte();
                    byte[] _arg2 = data.createByteArray();
                    byte[] _arg3 = data.createByteArray();
                    boolean _result = this.nfcWritesector(_arg0, _arg1, _arg2, _arg3);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    reply.writeByteArray(_arg2);
                    reply.writeByteArray(_arg3);
                    return true;
                }
                case TRANSACTION_nfcValue: {
                    data.enforceInterface(DESCRIPTOR);
                    byte _arg0 = data.readByte();
                    byte _arg1 = data.readByte();
                    byte[] _arg2 = data.createByteArray();
                    // trans_addr is read after the array because the Proxy writes it after value.
                    byte _arg3 = data.readByte();
                    boolean _result = this.nfcValue(_arg0, _arg1, _arg2, _arg3);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    // Only value is returned; cmd, addr and trans_addr are plain bytes and are not
                    // echoed.
                    reply.writeByteArray(_arg2);
                    return true;
                }
                case TRANSACTION_nfcHalt: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.nfcHalt();
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_nfcPiccreqInternal: {
                    data.enforceInterface(DESCRIPTOR);
                    byte _arg0 = data.readByte();
                    // out-only array: only its length is sent, the contents come back in the reply
                    int _arg1_length = data.readInt();
                    byte[] _arg1;
                    // A negative length means the client passed null, so the implementation also
                    // receives null.
                    if (_arg1_length < 0) {
                        _arg1 = null;
                    } else {
                        // For example, a client array of length 16 gives the implementation a new
                        // 16-byte array of zeros to fill, whatever the client's array held.
                        _arg1 = new byte[_arg1_length];
                    }

                    byte _result = this.nfcPiccreqInternal(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeByte(_result);
                    // The array filled by the implementation follows the result byte, and a null
                    // array is written as null.
                    reply.writeByteArray(_arg1);
                    return true;
                }
                case TRANSACTION_nfcRats: {
                    data.enforceInterface(DESCRIPTOR);
                    byte _arg0 = data.readByte();
                    // Unlike the length-only array in nfcPiccreqInternal, ats arrives with its
                    // contents and is returned after the result.
                    byte[] _arg1 = data.createByteArray();
                    byte _result = this.nfcRats(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeByte(_result);
                    reply.writeByteArray(_arg1);
                    return true;
                }
                case TRANSACTION_nfsDeselect: {
                    data.enforceInterface(DESCRIPTOR);
                    byte _arg0 = data.readByte();
                    boolean _result = this.nfsDeselect(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_nfcCpuprotocolInternal: {
                    data.enforceInterface(DESCRIPTOR);
                    byte _arg0 = data.readByte();
                    byte _arg1 = data.readByte();
                    byte _arg2 = data.readByte();
                    byte _arg3 = data.readByte();
                    byte _arg4 = data.readByte();
                    // usRespLen was widened to an int by the Proxy, and the char cast restores it.
                    // For example, 300 is sent as int 300 and comes back as char 300.
                    char _arg5 = (char) data.readInt();
                    // pucCmd is the last field read, matching its last position in the request.
                    byte[] _arg6 = data.createByteArray();
                    byte[] _result = this.nfcCpuprotocolInternal(_arg0, _arg1, _arg2, _arg3, _arg4, _arg5, _arg6);
                    reply.writeNoException();
                    // Only the returned array is written. pucCmd is not sent back, and a null
                    // result is written as null.
                    reply.writeByteArray(_result);
                    return true;
                }
                // The reply is the descriptor string. The request carries no interface token, so
                // enforceInterface is not called here.
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
            }
            // Codes not handled above go to Binder.onTransact, which handles codes the framework
            // defines and returns false for others. A false return is what leads the Proxy to try
            // the default implementation.
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IScanInterface {
            /**
             * The remote binder that all calls go through; it is set once in the constructor.
             */
            private IBinder mRemote;
            /**
             * Process-wide fallback shared by every Proxy. It is written only through
             * Stub.setDefaultImpl and read through Stub.getDefaultImpl.
             */
            public static IScanInterface sDefaultImpl;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            /**
             * Returns the remote binder rather than this object, so passing the proxy to another
             * call sends the service's own binder.
             */
            public IBinder asBinder() {
                return this.mRemote;
            }

            /**
             * Returns the same token that every request carries.
             */
            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public int openScan(int cameraId, IScanResult iScanResult) throws RemoteException {
                // Parcels come from a pool and must be returned with recycle, which the finally
                // block does.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(cameraId);
                    // A null callback is sent as a null binder, which the Stub turns back into
                    // null.
                    _data.writeStrongBinder(iScanResult != null ? iScanResult.asBinder() : null);
                    // transact returns false when the remote side did not handle the code. A
                    // transport failure reaches the caller as a RemoteException thrown from here.
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_openScan, _data, _reply, 0);
                    // The fallback is used only when the code was not handled and a default
                    // exists. The later methods write the same test in inverted form, with the
                    // same outcome.
                    if (!_status && Stub.getDefaultImpl() != null) {
                        _result = Stub.getDefaultImpl().openScan(cameraId, iScanResult);
                        return _result;
                    }

                    // readException rethrows an exception the service reported in its reply; only
                    // after it returns normally is the int result read.
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    // Runs on the fallback return, on the normal path and when an exception is
                    // thrown, so neither parcel is lost from the pool.
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            @Override
            public int closeScan(int cameraId) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(cameraId);
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_closeScan, _data, _reply, 0);
                    // Follows the same fallback rule as openScan and is reached only when transact
                    // returns false.
                    if (!_status && IScanInterface.Stub.getDefaultImpl() != null) {
                        _result = IScanInterface.Stub.getDefaultImpl().closeScan(cameraId);
                        return _result;
                    }

                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            @Override
            public void startLocation(long minTime, float minDistance, ILocationResult iLocationResult) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeLong(minTime);
                    _data.writeFloat(minDistance);
                    // minTime, minDistance and the listener go out in the order the Stub reads
                    // them; changing the order here without changing the Stub would misread every
                    // field.
                    _data.writeStrongBinder(iLocationResult != null ? iLocationResult.asBinder() : null);
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_startLocation, _data, _reply, 0);
                    // This is the normal path: either the code was handled or there is no default
                    // to use, so the reply is checked for a service exception and the call ends.
                    if (_status || IScanInterface.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }

                    // Reached only when the remote did not handle the code and a default exists.
                    // The default receives the original arguments, including the listener object
                    // itself rather than its binder.
                    IScanInterface.Stub.getDefaultImpl().startLocation(minTime, minDistance, iLocationResult);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }

            @Override
            public void startLocationWithTime(long minTime, float minDistance, ILocationResult iLocationResult, long timems) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeLong(minTime);
                    _data.writeFloat(minDistance);
                    _data.writeStrongBinder(iLocationResult != null ? iLocationResult.asBinder() : null);
                    // timems goes last, after the binder, where the Stub expects it.
                    _data.writeLong(timems);
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_startLocationWithTime, _data, _reply, 0);
                    if (_status || IScanInterface.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }

                    IScanInterface.Stub.getDefaultImpl().startLocationWithTime(minTime, minDistance, iLocationResult, timems);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }

            @Override
            public void stopLocation() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_stopLocation, _data, _reply, 0);
                    if (_status || IScanInterface.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }

                    // Hands the call to the default when the remote did not handle stopLocation.
                    IScanInterface.Stub.getDefaultImpl().stopLocation();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }

            @Override
            public int gpioCtl(int gpio, int level) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(gpio);
                    _data.writeInt(level);
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_gpioCtl, _data, _reply, 0);
                    // When transact succeeded, or no default exists, the int is taken from the
                    // reply; otherwise the default's result is returned below.
                    if (_status || IScanInterface.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        _result = _reply.readInt();
                        return _result;
                    }

                    // The default's value is held here and returned once both parcels have been
                    // recycled.
                    _result = IScanInterface.Stub.getDefaultImpl().gpioCtl(gpio, level);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            @Override
            public void setProperties(String prop, String value) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Either string may be null; writeString encodes null so that the service also
                    // sees null.
                    _data.writeString(prop);
                    _data.writeString(value);
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_setProperties, _data, _reply, 0);
                    if (_status || IScanInterface.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }

                    IScanInterface.Stub.getDefaultImpl().setProperties(prop, value);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }

            @Override
            public String getProperties(String prop, String defaultVal) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(prop);
                    _data.writeString(defaultVal);
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_getProperties, _data, _reply, 0);
                    if (_status || IScanInterface.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        // May be null when the service returned null for this key.
                        _result = _reply.readString();
                        return _result;
                    }

                    _result = IScanInterface.Stub.getDefaultImpl().getProperties(prop, defaultVal);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            @Override
            public void startReadIDCard(long timeout, IDCardReadResult callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeLong(timeout);
                    // A null callback is sent as a null binder.
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_startReadIDCard, _data, _reply, 0);
                    if (_status || IScanInterface.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }

                    IScanInterface.Stub.getDefaultImpl().startReadIDCard(timeout, callback);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }

            @Override
            public void stopReadIDCard() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_stopReadIDCard, _data, _reply, 0);
                    if (_status || IScanInterface.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }

                    IScanInterface.Stub.getDefaultImpl().stopReadIDCard();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }

            @Override
            public boolean enableLight() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_enableLight, _data, _reply, 0);
                    if (_status || IScanInterface.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        // Any nonzero int reads as true, matching the 1/0 encoding in the Stub.
                        _result = 0 != _reply.readInt();
                        return _result;
                    }

                    _result = IScanInterface.Stub.getDefaultImpl().enableLight();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            @Override
            public boolean disableLight() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_disableLight, _data, _reply, 0);
                    if (_status || IScanInterface.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        _result = 0 != _reply.readInt();
                        return _result;
                    }

                    _result = IScanInterface.Stub.getDefaultImpl().disableLight();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            @Override
            public boolean enableIRLight() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_enableIRLight, _data, _reply, 0);
                    if (_status || IScanInterface.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        _result = 0 != _reply.readInt();
                        return _result;
                    }

                    _result = IScanInterface.Stub.getDefaultImpl().enableIRLight();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            @Override
            public boolean disableIRLight() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_disableIRLight, _data, _reply, 0);
                    if (_status || IScanInterface.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        _result = 0 != _reply.readInt();
                        return _result;
                    }

                    _result = IScanInterface.Stub.getDefaultImpl().disableIRLight();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            @Override
            public int nfcOpen() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_nfcOpen, _data, _reply, 0);
                    if (_status || IScanInterface.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        // The int is passed through unchanged from the reply.
                        _result = _reply.readInt();
                        return _result;
                    }

                    _result = IScanInterface.Stub.getDefaultImpl().nfcOpen();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            @Override
            public void nfcClose() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_nfcClose, _data, _reply, 0);
                    if (_status || IScanInterface.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }

                    IScanInterface.Stub.getDefaultImpl().nfcClose();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }

            @Override
            public int nfcPcdconfig() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_nfcPcdconfig, _data, _reply, 0);
                    if (_status || IScanInterface.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        _result = _reply.readInt();
                        return _result;
                    }

                    _result = IScanInterface.Stub.getDefaultImpl().nfcPcdconfig();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            @Override
            public byte nfcQuerySync(byte mode) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                byte _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The mode is sent as a single byte.
                    _data.writeByte(mode);
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_nfcQuerySync, _data, _reply, 0);
                    if (_status || IScanInterface.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        _result = _reply.readByte();
                        return _result;
                    }

                    _result = IScanInterface.Stub.getDefaultImpl().nfcQuerySync(mode);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            @Override
            public boolean nfcQuery(byte mode, INfcWaitListenter iNfcWaitListenter) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeByte(mode);
                    // The listener is passed as a binder, so the service can call back into this
                    // process through it.
                    _data.writeStrongBinder(iNfcWaitListenter != null ? iNfcWaitListenter.asBinder() : null);
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_nfcQuery, _data, _reply, 0);
                    if (_status || IScanInterface.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        _result = 0 != _reply.readInt();
                        return _result;
                    }

                    _result = IScanInterface.Stub.getDefaultImpl().nfcQuery(mode, iNfcWaitListenter);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            @Override
            public byte nfcPoll(byte cMode) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                byte _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeByte(cMode);
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_nfcPoll, _data, _reply, 0);
                    if (_status || IScanInterface.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        _result = _reply.readByte();
                        return _result;
                    }

                    _result = IScanInterface.Stub.getDefaultImpl().nfcPoll(cMode);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            @Override
            public boolean nfcSerial(byte[] sernr) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The caller's array contents are sent; a null array is sent as null and
                    // reaches the service as null.
                    _data.writeByteArray(sernr);
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_nfcSerial, _data, _reply, 0);
                    if (_status || IScanInterface.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        _result = 0 != _reply.readInt();
                        // Copies the bytes the service wrote back into the caller's existing array
                        // in place, after the result is read. The array keeps its identity, so the
                        // caller sees the update.
                        _reply.readByteArray(sernr);
                        return _result;
                    }

                    // On the fallback path the default receives the same array object and may
                    // change it directly.
                    _result = IScanInterface.Stub.getDefaultImpl().nfcSerial(sernr);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            @Override
            public boolean nfcAuthcard(byte cSec, byte cMode, byte[] pKey) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeByte(cSec);
                    _data.writeByte(cMode);
                    _data.writeByteArray(pKey);
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_nfcAuthcard, _data, _reply, 0);
                    if (_status || IScanInterface.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        _result = 0 != _reply.readInt();
                        // pKey is refreshed from the reply even though this method returns only a
                        // boolean.
                        _reply.readByteArray(pKey);
                        return _result;
                    }

                    _result = IScanInterface.Stub.getDefaultImpl().nfcAuthcard(cSec, cMode, pKey);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            @Override
            public boolean nfcReadblock(byte cAdr, byte cMode, byte[] pKey, byte[] pData) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeByte(cAdr);
                    _data.writeByte(cMode);
                    _data.writeByteArray(pKey);
                    _data.writeByteArray(pData);
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_nfcReadblock, _data, _reply, 0);
                    if (_status || IScanInterface.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        _result = 0 != _reply.readInt();
                        // Arrays are read back in the order the Stub wrote them, key first and
                        // then data.
                        _reply.readByteArray(pKey);
                        _reply.readByteArray(pData);
                        return _result;
                    }

                    _result = IScanInterface.Stub.getDefaultImpl().nfcReadblock(cAdr, cMode, pKey, pData);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            @Override
            public boolean nfcWriteblock(byte cAdr, byte cMode, byte[] pKey, byte[] pData) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeByte(cAdr);
                    _data.writeByte(cMode);
                    _data.writeByteArray(pKey);
                    _data.writeByteArray(pData);
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_nfcWriteblock, _data, _reply, 0);
                    if (_status || IScanInterface.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        _result = 0 != _reply.readInt();
                        // The written data is also copied back, so the caller's pData reflects
                        // whatever the service left in its copy.
                        _reply.readByteArray(pKey);
                        _reply.readByteArray(pData);
                        return _result;
                    }

                    _result = IScanInterface.Stub.getDefaultImpl().nfcWriteblock(cAdr, cMode, pKey, pData);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            @Override
            public boolean nfcReadsector(byte cSec, byte cMode, byte[] pKey, byte[] pData) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeByte(cSec);
                    _data.writeByte(cMode);
                    _data.writeByteArray(pKey);
                    _data.writeByteArray(pData);
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_nfcReadsector, _data, _reply, 0);
                    if (_status || IScanInterface.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        _result = 0 != _reply.readInt();
                        // Sector data comes back into the caller's pData after the key.
                        _reply.readByteArray(pKey);
                        _reply.readByteArray(pData);
                        return _result;
                    }

                    _result = IScanInterface.Stub.getDefaultImpl().nfcReadsector(cSec, cMode, pKey, pData);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            @Override
            public boolean nfcWritesector(byte cSec, byte cMode, byte[] pKey, byte[] pData) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeByte(cSec);
                    _data.writeByte(cMode);
                    _data.writeByteArray(pKey);
                    _data.writeByteArray(pData);
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_nfcWritesector, _data, _reply, 0);
                    if (_status || IScanInterface.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        _result = 0 != _reply.readInt();
                        // Same read-back order as the other block and sector calls.
                        _reply.readByteArray(pKey);
                        _reply.readByteArray(pData);
                        return _result;
                    }

                    _result = IScanInterface.Stub.getDefaultImpl().nfcWritesector(cSec, cMode, pKey, pData);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            @Override
            public boolean nfcValue(byte cmd, byte addr, byte[] value, byte trans_addr) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeByte(cmd);
                    _data.writeByte(addr);
                    _data.writeByteArray(value);
                    // trans_addr is written after the array to match the order the Stub reads.
                    _data.writeByte(trans_addr);
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_nfcValue, _data, _reply, 0);
                    if (_status || IScanInterface.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        _result = 0 != _reply.readInt();
                        // Only value is copied back into the caller's array.
                        _reply.readByteArray(value);
                        return _result;
                    }

                    _result = IScanInterface.Stub.getDefaultImpl().nfcValue(cmd, addr, value, trans_addr);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            @Override
            public boolean nfcHalt() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_nfcHalt, _data, _reply, 0);
                    if (_status || IScanInterface.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        // nfcHalt sends no arguments; the only value read is the boolean.
                        _result = 0 != _reply.readInt();
                        return _result;
                    }

                    _result = IScanInterface.Stub.getDefaultImpl().nfcHalt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            @Override
            public byte nfcPiccreqInternal(byte cType, byte[] pstCpuCardReq) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                byte _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeByte(cType);
                    // A null array is marked by -1, and otherwise only the size is sent so the
                    // service can allocate a buffer of that length.
                    if (pstCpuCardReq == null) {
                        _data.writeInt(-1);
                    } else {
                        _data.writeInt(pstCpuCardReq.length);
                    }

                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_nfcPiccreqInternal, _data, _reply, 0);
                    if (_status || IScanInterface.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        _result = _reply.readByte();
                        // Fills the caller's array with what the service wrote into its own copy.
                        _reply.readByteArray(pstCpuCardReq);
                        return _result;
                    }

                    _result = IScanInterface.Stub.getDefaultImpl().nfcPiccreqInternal(cType, pstCpuCardReq);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            @Override
            public byte nfcRats(byte fsd, byte[] ats) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                byte _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeByte(fsd);
                    // ats is sent with its contents, unlike the length-only array in
                    // nfcPiccreqInternal.
                    _data.writeByteArray(ats);
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_nfcRats, _data, _reply, 0);
                    if (_status || IScanInterface.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        _result = _reply.readByte();
                        // Read after the result byte, matching the Stub's write order.
                        _reply.readByteArray(ats);
                        return _result;
                    }

                    _result = IScanInterface.Stub.getDefaultImpl().nfcRats(fsd, ats);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            @Override
            public boolean nfsDeselect(byte cid) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The cid is sent as one byte and a boolean comes back.
                    _data.writeByte(cid);
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_nfsDeselect, _data, _reply, 0);
                    if (_status || IScanInterface.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        _result = 0 != _reply.readInt();
                        return _result;
                    }

                    _result = IScanInterface.Stub.getDefaultImpl().nfsDeselect(cid);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            @Override
            public byte[] nfcCpuprotocolInternal(byte unCartType, byte ucCid, byte ucCla, byte ucIns, byte ucDataLen, char usRespLen, byte[] pucCmd) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                byte[] _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeByte(unCartType);
                    _data.writeByte(ucCid);
                    _data.writeByte(ucCla);
                    _data.writeByte(ucIns);
                    _data.writeByte(ucDataLen);
                    // The char is widened to an int, giving a value from 0 to 65535, and the Stub
                    // casts it back to char.
                    _data.writeInt(usRespLen);
                    // pucCmd is written last, and the Stub reads it after the response length.
                    _data.writeByteArray(pucCmd);
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_nfcCpuprotocolInternal, _data, _reply, 0);
                    if (_status || IScanInterface.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        // createByteArray builds a new array from the reply, or returns null if
                        // the service returned null; no argument array is touched.
                        _result = _reply.createByteArray();
                        return _result;
                    }

                    // On fallback the default's array, possibly null, is returned as is.
                    _result = IScanInterface.Stub.getDefaultImpl().nfcCpuprotocolInternal(unCartType, ucCid, ucCla, ucIns, ucDataLen, usRespLen, pucCmd);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }
        }

        /**
         * Installs the process-wide fallback once. The first non-null impl is kept and true is
         * returned; a later call, or a null impl, returns false and changes nothing. For example,
         * setDefaultImpl(a) returns true, then setDefaultImpl(b) returns false and a stays in
         * place.
         */
        public static boolean setDefaultImpl(IScanInterface impl) {
            if (Proxy.sDefaultImpl == null && impl != null) {
                Proxy.sDefaultImpl = impl;
                return true;
            } else {
                return false;
            }
        }

        /**
         * Returns the installed fallback, or null before any successful setDefaultImpl. Every
         * Proxy method consults it when transact returns false.
         */
        public static IScanInterface getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }
    }

    /**
     * Implementation with neutral results: int and byte methods return 0, boolean methods return
     * false, getProperties, nfcCpuprotocolInternal and asBinder return null, and void methods do
     * nothing. Array arguments are left as passed in. It can be installed with setDefaultImpl as
     * the fallback.
     */
    public static class Default implements IScanInterface {
        public Default() {
        }

        @Override
        public int openScan(int cameraId, IScanResult iScanResult) throws RemoteException {
            return 0;
        }

        @Override
        public int closeScan(int cameraId) throws RemoteException {
            return 0;
        }

        @Override
        public void startLocation(long minTime, float minDistance, ILocationResult iLocationResult) throws RemoteException {
        }

        @Override
        public void startLocationWithTime(long minTime, float minDistance, ILocationResult iLocationResult, long timems) throws RemoteException {
        }

        @Override
        public void stopLocation() throws RemoteException {
        }

        @Override
        public int gpioCtl(int gpio, int level) throws RemoteException {
            return 0;
        }

        @Override
        public void setProperties(String prop, String value) throws RemoteException {
        }

        @Override
        public String getProperties(String prop, String defaultVal) throws RemoteException {
            // Returns null rather than defaultVal.
            return null;
        }

        @Override
        public void startReadIDCard(long timeout, IDCardReadResult callback) throws RemoteException {
        }

        @Override
        public void stopReadIDCard() throws RemoteException {
        }

        @Override
        public boolean enableLight() throws RemoteException {
            return false;
        }

        @Override
        public boolean disableLight() throws RemoteException {
            return false;
        }

        @Override
        public boolean enableIRLight() throws RemoteException {
            return false;
        }

        @Override
        public boolean disableIRLight() throws RemoteException {
            return false;
        }

        @Override
        public int nfcOpen() throws RemoteException {
            return 0;
        }

        @Override
        public void nfcClose() throws RemoteException {
        }

        @Override
        public int nfcPcdconfig() throws RemoteException {
            return 0;
        }

        @Override
        public byte nfcQuerySync(byte cMode) throws RemoteException {
            return 0;
        }

        @Override
        public boolean nfcQuery(byte cMode, INfcWaitListenter listenter) throws RemoteException {
            return false;
        }

        @Override
        public byte nfcPoll(byte cMode) throws RemoteException {
            return 0;
        }

        /**
         * sernr is left untouched, so after a fallback the caller's array keeps its original
         * bytes.
         */
        @Override
        public boolean nfcSerial(byte[] sernr) throws RemoteException {
            return false;
        }

        @Override
        public boolean nfcAuthcard(byte cSec, byte cMode, byte[] pKey) throws RemoteException {
            return false;
        }

        @Override
        public boolean nfcReadblock(byte cAdr, byte cMode, byte[] pKey, byte[] pData) throws RemoteException {
            return false;
        }

        @Override
        public boolean nfcWriteblock(byte cAdr, byte cMode, byte[] pKey, byte[] pData) throws RemoteException {
            return false;
        }

        @Override
        public boolean nfcReadsector(byte cSec, byte cMode, byte[] pKey, byte[] pData) throws RemoteException {
            return false;
        }

        @Override
        public boolean nfcWritesector(byte cSec, byte cMode, byte[] pKey, byte[] pData) throws RemoteException {
            return false;
        }

        @Override
        public boolean nfcValue(byte cmd, byte addr, byte[] value, byte trans_addr) throws RemoteException {
            return false;
        }

        @Override
        public boolean nfcHalt() throws RemoteException {
            return false;
        }

        /**
         * The out array is not filled, so the caller's buffer keeps whatever it held before the
         * call.
         */
        @Override
        public byte nfcPiccreqInternal(byte cType, byte[] pstCpuCardReq) throws RemoteException {
            return 0;
        }

        @Override
        public byte nfcRats(byte fsd, byte[] ats) throws RemoteException {
            return 0;
        }

        @Override
        public boolean nfsDeselect(byte cid) throws RemoteException {
            return false;
        }

        @Override
        public byte[] nfcCpuprotocolInternal(byte unCartType, byte ucCid, byte ucCla, byte ucIns, byte ucDataLen, char usRespLen, byte[] pucCmd) throws RemoteException {
            // Returning null here matches what the Proxy returns when the service sends a null
            // array.
            return null;
        }

        @Override
        public IBinder asBinder() {
            // Null because this object is not tied to any binder.
            return null;
        }
    }
}
