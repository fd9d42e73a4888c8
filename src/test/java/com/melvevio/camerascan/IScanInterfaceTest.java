package com.melvevio.camerascan;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.location.Location;
import android.os.Binder;
import android.os.IInterface;
import android.os.Parcel;

import com.renrazo.android.IDCReader.IDCardInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/** Job 12: a service built on IScanInterface.Stub, called through its Proxy over a binder that is not local. */
@RunWith(RobolectricTestRunner.class)
public class IScanInterfaceTest {
    private final ScanServiceStandIn device = new ScanServiceStandIn();
    private final IScanInterface proxy = IScanInterface.Stub.asInterface(new RemoteBinder(device));
    /**
     * Collects callback deliveries; in the first test only the NFC listener fires, so at the check
     * got holds just the type byte.
     */
    private final List<Object> got = new ArrayList<>();
    private final byte[] key = {(byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF};

    @Test
    public void serviceAnswersARemoteClientForAll32Calls() throws Exception {
        IScanResult scan = new IScanResult.Stub() {
            public void scanResult(String result) {
                got.add(result);
            }
        };
        ILocationResult location = new ILocationResult.Stub() {
            public void locationUpdate(Location l) {
                got.add(l);
            }
        };
        IDCardReadResult idCard = new IDCardReadResult.Stub() {
            public void result(IDCardInfo info) {
                got.add(info);
            }
        };
        assertEquals(0, proxy.openScan(2, scan));
        assertEquals(2, device.cameraId);
        assertSame(scan, device.scanResult);
        assertEquals(0, proxy.closeScan(2));
        assertNull(device.scanResult);
        proxy.startLocation(1500, 2.5f, location);
        assertEquals(1500, device.minTime);
        assertEquals(2.5f, device.minDistance, 0);
        assertSame(location, device.locationResult);
        proxy.startLocationWithTime(1600, 3.5f, location, 60000);
        assertEquals(60000, device.timems);
        proxy.stopLocation();
        assertNull(device.locationResult);
        assertEquals(0, proxy.gpioCtl(12, 1));
        assertEquals(Integer.valueOf(1), device.gpioLevels.get(12));
        proxy.setProperties("k", "v");
        assertEquals("v", proxy.getProperties("k", "d"));
        proxy.startReadIDCard(3000, idCard);
        assertSame(idCard, device.idCardReadResult);
        proxy.stopReadIDCard();
        assertNull(device.idCardReadResult);
        assertTrue(proxy.enableLight());
        assertTrue(proxy.disableLight());
        assertTrue(proxy.enableIRLight());
        assertTrue(proxy.disableIRLight());
        assertFalse(device.light || device.irLight);

        assertEquals(0, proxy.nfcOpen());
        assertEquals(0, proxy.nfcPcdconfig());
        proxy.nfcClose();
        assertFalse(device.nfcOpened);
        assertTrue(proxy.nfcQuery((byte) 0, new INfcWaitListenter.Stub() {
            public void updateNfcWaitResult(byte cType, byte[] cuuid) {
                got.add(cType);
            }
        }));
        // Placing the card fires the listener registered by nfcQuery just above, which adds type 2
        // to got.
        device.placeCard((byte) 2, (byte) 0x20, new byte[]{1, 2, 3, 4}, new byte[]{5, 6});
        assertEquals(List.of((byte) 2), got);
        assertEquals(2, proxy.nfcQuerySync((byte) 0));
        assertEquals(2, proxy.nfcPoll((byte) 0));
        byte[] serial = new byte[4];
        assertTrue(proxy.nfcSerial(serial));
        assertArrayEquals(new byte[]{1, 2, 3, 4}, serial);
        assertTrue(proxy.nfcAuthcard((byte) 1, (byte) 0x60, key));
        assertTrue(proxy.nfcWriteblock((byte) 1, (byte) 0x60, key, new byte[]{7, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}));
        byte[] sector = new byte[64];
        assertTrue(proxy.nfcReadsector((byte) 0, (byte) 0x60, key, sector));
        // Sector 0 spans blocks 0 to 3, so byte 0 of block 1, the 7 written above, is at offset
        // 16.
        assertEquals(7, sector[16]);
        assertTrue(proxy.nfcWritesector((byte) 0, (byte) 0x60, key, sector));
        byte[] value = {1};
        assertTrue(proxy.nfcValue((byte) 2, (byte) 1, value, (byte) 2));
        // This operation subtracts: block 1 holds 7, and 7 minus 1 gives 6, which is stored in
        // block 2 and returned in value[0].
        assertEquals(6, value[0]);
        assertTrue(proxy.nfcHalt());
        byte[] ats = new byte[2];
        assertEquals(0, proxy.nfcRats((byte) 0, ats));
        // The ATS bytes given to placeCard come back in the caller's two-byte array.
        assertArrayEquals(new byte[]{5, 6}, ats);
        assertTrue(proxy.nfsDeselect((byte) 0));
    }

    @Test
    public void arraysComeBackIntoTheCallersArrays() throws Exception {
        device.placeCard((byte) 2, (byte) 0x20, new byte[]{1, 2, 3, 4}, null);
        device.blocks[8][0] = 33;
        byte[] pKey = key.clone();
        byte[] pData = new byte[16];
        assertTrue(proxy.nfcReadblock((byte) 8, (byte) 0x60, pKey, pData));
        assertEquals(33, pData[0]);

        // out-only: what the caller's array held is not sent, and unwritten bytes come back as 0
        byte[] req = {9, 9, 9, 9, 9, 9, 9};
        // The array is laid out as the SAK, 0x20, followed by the uid bytes 1 to 4.
        assertEquals(0, proxy.nfcPiccreqInternal((byte) 0x52, req));
        assertArrayEquals(new byte[]{0x20, 1, 2, 3, 4, 0, 0}, req);

        // the reply is a new array; the command is not written back
        byte[] cmd = {0x00, (byte) 0x84};
        device.apduReply = new byte[]{(byte) 0x90, 0x00};
        assertArrayEquals(new byte[]{(byte) 0x90, 0x00}, proxy.nfcCpuprotocolInternal((byte) 0, (byte) 0, (byte) 0, (byte) 0x84, (byte) 0, (char) 300, cmd));
        // The char response length arrives as 300, beyond the range of one byte, so it is not cut
        // short on the way.
        assertEquals(300, device.respLen);
        assertArrayEquals(new byte[]{0x00, (byte) 0x84}, cmd);
        // A null default survives the parcel, so a missing key comes back as null.
        assertNull(proxy.getProperties("missing", null));
    }

    @Test
    public void defaultImplTakesOnlyTheFirstAndAnswersCodesTheRemoteDoesNotHandle() throws Exception {
        // sDefaultImpl is static and only the first set takes effect, so it is cleared before and
        // after this test to keep other tests unaffected.
        ReflectionHelpers.setStaticField(Class.forName("com.melvevio.camerascan.IScanInterface$Stub$Proxy"), "sDefaultImpl", null);
        IScanInterface first = new IScanInterface.Default() {
            public int gpioCtl(int gpio, int level) {
                return 77;
            }
        };
        try {
            assertTrue(IScanInterface.Stub.setDefaultImpl(first));
            assertFalse(IScanInterface.Stub.setDefaultImpl(new IScanInterface.Default()));
            assertSame(first, IScanInterface.Stub.getDefaultImpl());

            // A binder whose queryLocalInterface returns null forces a Proxy, and returning false
            // from onTransact reports every code as unhandled.
            IScanInterface old = IScanInterface.Stub.asInterface(new Binder() {
                public IInterface queryLocalInterface(String descriptor) {
                    return null;
                }

                protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                    return false;
                }
            });
            // Each unhandled call falls back to the default: the overridden gpioCtl gives 77, and
            // getProperties, which is not overridden, gives null.
            assertEquals(77, old.gpioCtl(1, 1));
            assertNull(old.getProperties("k", "d"));
            assertEquals(0, proxy.gpioCtl(1, 1));
        } finally {
            ReflectionHelpers.setStaticField(Class.forName("com.melvevio.camerascan.IScanInterface$Stub$Proxy"), "sDefaultImpl", null);
        }
    }
}
