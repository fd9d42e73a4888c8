/*
 * Stand-in for the scanner device's own service, "melvevio_service". It is not part of the
 * library: the device and its service are not here, so under Robolectric this plain class takes
 * their place. It keeps what the library hands it, and its public methods play the hardware: a
 * barcode decoded, an ID card read, a location fix, a card in the NFC field. No card protocol,
 * no crypto.
 */
package com.melvevio.camerascan;

import android.location.Location;
import android.os.RemoteException;

import com.renrazo.android.IDCReader.IDCardInfo;

import org.robolectric.shadows.ShadowServiceManager;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class ScanServiceStandIn extends IScanInterface.Stub {
    public IScanResult scanResult;
    public IDCardReadResult idCardReadResult;
    public ILocationResult locationResult;
    public INfcWaitListenter nfcWaitListenter;
    public int cameraId = -1;
    public long idCardTimeout;
    public long minTime;
    public float minDistance;
    public long timems;
    public final Map<Integer, Integer> gpioLevels = new HashMap<>();
    public final Map<String, String> properties = new HashMap<>();
    public boolean light;
    public boolean irLight;
    public boolean nfcOpened;

    // The card in the NFC field: none while uid is null.
    public byte cardType;
    public byte sak;
    public byte[] uid;
    public byte[] ats;
    public final byte[][] blocks = new byte[64][16];
    public byte[] key = {(byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF};
    public byte[] apduReply;
    public byte[] lastApdu;
    public char respLen;

    /** Registers a new stand-in as "melvevio_service" inside Robolectric and returns it. */
    public static ScanServiceStandIn install() {
        ScanServiceStandIn service = new ScanServiceStandIn();
        ShadowServiceManager.addBinderService("melvevio_service", IScanInterface.class, service);
        return service;
    }

    /** The scan engine decodes a barcode while a scan is open. */
    public void decode(String barcode) throws RemoteException {
        if (scanResult != null) {
            scanResult.scanResult(barcode);
        }
    }

    /** The reader reads an ID card while a read is under way. */
    public void readIDCard(IDCardInfo info) throws RemoteException {
        if (idCardReadResult != null) {
            idCardReadResult.result(info);
        }
    }

    /** The receiver gets a fix while location updates are on. */
    public void fix(Location location) throws RemoteException {
        if (locationResult != null) {
            locationResult.locationUpdate(location);
        }
    }

    /** A card comes into the NFC field; a waiting nfcQuery hears of it. */
    public void placeCard(byte type, byte sak, byte[] uid, byte[] ats) throws RemoteException {
        this.cardType = type;
        this.sak = sak;
        this.uid = uid;
        this.ats = ats;
        reportCard();
    }

    private void reportCard() throws RemoteException {
        if (nfcWaitListenter != null && uid != null) {
            INfcWaitListenter listenter = nfcWaitListenter;
            nfcWaitListenter = null;
            listenter.updateNfcWaitResult(cardType, uid);
        }
    }

    private boolean cardKey(byte[] pKey) {
        return uid != null && Arrays.equals(pKey, key);
    }

    private static void copy(byte[] from, byte[] to) {
        System.arraycopy(from, 0, to, 0, Math.min(from.length, to.length));
    }

    @Override
    public int openScan(int cameraId, IScanResult callback) {
        this.cameraId = cameraId;
        this.scanResult = callback;
        return 0;
    }

    @Override
    public int closeScan(int cameraId) {
        this.scanResult = null;
        return 0;
    }

    @Override
    public void startLocation(long minTime, float minDistance, ILocationResult callback) {
        startLocationWithTime(minTime, minDistance, callback, 0);
    }

    @Override
    public void startLocationWithTime(long minTime, float minDistance, ILocationResult callback, long timems) {
        this.minTime = minTime;
        this.minDistance = minDistance;
        this.timems = timems;
        this.locationResult = callback;
    }

    @Override
    public void stopLocation() {
        locationResult = null;
    }

    @Override
    public int gpioCtl(int gpio, int level) {
        gpioLevels.put(gpio, level);
        return 0;
    }

    @Override
    public void setProperties(String key, String value) {
        properties.put(key, value);
    }

    @Override
    public String getProperties(String key, String defaultVal) {
        return properties.containsKey(key) ? properties.get(key) : defaultVal;
    }

    @Override
    public void startReadIDCard(long timeout, IDCardReadResult callback) {
        this.idCardTimeout = timeout;
        this.idCardReadResult = callback;
    }

    @Override
    public void stopReadIDCard() {
        idCardReadResult = null;
    }

    @Override
    public boolean enableLight() {
        return light = true;
    }

    @Override
    public boolean disableLight() {
        light = false;
        return true;
    }

    @Override
    public boolean enableIRLight() {
        return irLight = true;
    }

    @Override
    public boolean disableIRLight() {
        irLight = false;
        return true;
    }

    @Override
    public int nfcOpen() {
        nfcOpened = true;
        return 0;
    }

    @Override
    public void nfcClose() {
        nfcOpened = false;
    }

    @Override
    public int nfcPcdconfig() {
        return nfcOpened ? 0 : -1;
    }

    @Override
    public byte nfcQuerySync(byte cMode) {
        return uid != null ? cardType : 0;
    }

    @Override
    public boolean nfcQuery(byte cMode, INfcWaitListenter listenter) throws RemoteException {
        nfcWaitListenter = listenter;
        reportCard();
        return true;
    }

    @Override
    public byte nfcPoll(byte cMode) {
        return nfcQuerySync(cMode);
    }

    @Override
    public boolean nfcSerial(byte[] pData) {
        if (uid == null) {
            return false;
        }
        copy(uid, pData);
        return true;
    }

    @Override
    public boolean nfcAuthcard(byte cBlock, byte hKey, byte[] pKey) {
        return cardKey(pKey);
    }

    @Override
    public boolean nfcReadblock(byte cBlock, byte hKey, byte[] pKey, byte[] pData) {
        if (!cardKey(pKey)) {
            return false;
        }
        copy(blocks[cBlock], pData);
        return true;
    }

    @Override
    public boolean nfcWriteblock(byte cBlock, byte hKey, byte[] pKey, byte[] pData) {
        if (!cardKey(pKey)) {
            return false;
        }
        copy(pData, blocks[cBlock]);
        return true;
    }

    // A sector is four blocks, read into or written from 64 bytes of pData.
    @Override
    public boolean nfcReadsector(byte cSector, byte hKey, byte[] pKey, byte[] pData) {
        if (!cardKey(pKey)) {
            return false;
        }
        for (int i = 0; i < 4; i++) {
            System.arraycopy(blocks[cSector * 4 + i], 0, pData, i * 16, 16);
        }
        return true;
    }

    @Override
    public boolean nfcWritesector(byte cSector, byte hKey, byte[] pKey, byte[] pData) {
        if (!cardKey(pKey)) {
            return false;
        }
        for (int i = 0; i < 4; i++) {
            System.arraycopy(pData, i * 16, blocks[cSector * 4 + i], 0, 16);
        }
        return true;
    }

    // The first byte of block addr holds the value: cmd 1 adds value[0] to it, any other cmd
    // takes it away; the sum goes to block trans_addr and back into value[0].
    @Override
    public boolean nfcValue(byte cmd, byte addr, byte[] value, byte trans_addr) {
        if (uid == null) {
            return false;
        }
        value[0] = (byte) (blocks[addr][0] + (cmd == 1 ? value[0] : -value[0]));
        blocks[trans_addr][0] = value[0];
        return true;
    }

    @Override
    public boolean nfcHalt() {
        return uid != null;
    }

    @Override
    public byte nfcPiccreqInternal(byte cReq, byte[] pstCpuCardReq) {
        if (uid == null) {
            return -1;
        }
        pstCpuCardReq[0] = sak;
        System.arraycopy(uid, 0, pstCpuCardReq, 1, uid.length);
        return 0;
    }

    @Override
    public byte nfcRats(byte cType, byte[] pATS) {
        if (uid == null || ats == null) {
            return -1;
        }
        copy(ats, pATS);
        return 0;
    }

    @Override
    public boolean nfsDeselect(byte cid) {
        return uid != null;
    }

    @Override
    public byte[] nfcCpuprotocolInternal(byte unCartType, byte ucCid, byte ucCla, byte ucIns, byte ucDataLen, char usRespLen, byte[] pucCmd) {
        lastApdu = pucCmd;
        respLen = usRespLen;
        byte[] reply = apduReply;
        apduReply = null;
        return reply;
    }
}
