package com.melvevio.camerascan;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.location.Location;
import android.os.Looper;

import com.renrazo.android.IDCReader.IDCardInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Jobs 1 to 11, through BzApiManager.getInstance as an app calls it, the stand-in playing the device. */
@RunWith(RobolectricTestRunner.class)
public class BzApiManagerTest {
    /**
     * Holds deliveries in arrival order, so a value delivered twice, or after a stop, shows up as
     * an extra element.
     */
    private final List<Object> got = new ArrayList<>();
    private final BzApiManager.ScanResultCallback callback = new BzApiManager.ScanResultCallback() {
        public void scanResult(String str) {
            got.add(str);
        }

        public void updateLocationResult(Location memLoc) {
            got.add(memLoc);
        }

        public void notifyIdcard(IDCardInfo info) {
            got.add(info);
        }
    };
    private ScanServiceStandIn device;
    private BzApiManager api;

    @Before
    public void setUp() {
        ReflectionHelpers.setStaticField(BzApiManager.class, "manager", null);
        device = ScanServiceStandIn.install();
        api = BzApiManager.getInstance(RuntimeEnvironment.getApplication());
    }

    /**
     * The card that the NFC assertions below expect back: type 4, SAK 0x08, a four-byte uid and
     * three ATS bytes.
     */
    private void card() throws Exception {
        device.placeCard((byte) 4, (byte) 0x08, new byte[]{(byte) 0xA1, (byte) 0xB2, (byte) 0xC3, (byte) 0xD4}, new byte[]{5, 0x78, 0x33});
    }

    @Test
    public void missingServiceGivesEachUnavailableValueThenIsLookedUpAgain() {
        // Makes the lookup of this service name fail, then rebuilds the manager so that it starts
        // with no service.
        ShadowServiceManager.setServiceAvailability("melvevio_service", false);
        ReflectionHelpers.setStaticField(BzApiManager.class, "manager", null);
        api = BzApiManager.getInstance(RuntimeEnvironment.getApplication());
        // Each call returns its own unavailable value instead of throwing: -1 for scanning, -10001
        // for gpio and nfcOpen, -100 for nfcQuerySync, -101 for poll, rats and piccreq, false for
        // booleans, the caller's default for getProperties and null for nfcCpuprotocol.
        assertEquals(-1, api.startScan(callback));
        assertEquals(-1, api.stopScan());
        assertEquals(-10001, api.gpioCtl(1, 1));
        assertEquals(-10001, api.nfcOpen());
        assertEquals(-100, api.nfcQuerySync((byte) 0));
        assertEquals(-101, api.nfcPoll((byte) 0));
        assertEquals(-101, api.nfcRats((byte) 0, new byte[4]));
        assertEquals(-101, api.nfcPiccreq((byte) 0, api.new NfcCpuCardRespond()));
        assertFalse(api.enableLight());
        assertFalse(api.nfcHalt());
        assertEquals("dflt", api.getProperties("k", "dflt"));
        assertNull(api.nfcCpuprotocol((byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (char) 0, new byte[0]));

        // With the service back and no rebuild, the same manager reaches it, so a failed lookup is
        // retried on a later call rather than kept.
        ShadowServiceManager.setServiceAvailability("melvevio_service", true);
        assertEquals(0, api.gpioCtl(7, 1));
        assertEquals(Integer.valueOf(1), device.gpioLevels.get(7));
    }

    @Test
    public void scanResultReachesTheCallbackThroughIScanResult() throws Exception {
        assertEquals(0, api.startScan(callback));
        device.decode("6901234567892");
        // The decode after stopScan must not reach got, so the list holds only the first barcode.
        assertEquals(0, api.stopScan());
        device.decode("after stop");
        assertEquals(List.of("6901234567892"), got);
        assertEquals(0, device.cameraId);
    }

    @Test
    public void scanBroadcastReachesTheCallbackOnlyWhileScanning() {
        api.startScan(callback);
        api.startScan(callback); // a repeated start still delivers each broadcast once
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("melvevio.action.scan.RESULT").putExtra("result", "ABC-1"));
        // A broadcast with an empty result extra is dropped, so only ABC-1 is expected.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("melvevio.action.scan.RESULT").putExtra("result", ""));
        // Broadcast receivers run on the main looper, so it must be idled before asserting, or got
        // would still be empty.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("ABC-1"), got);

        api.stopScan();
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("melvevio.action.scan.RESULT").putExtra("result", "ABC-2"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("ABC-1"), got);
    }

    @Test
    public void idCardReachesNotifyIdcardAndPrints() throws Exception {
        api.startReadIDCard(5000, callback);
        IDCardInfo info = new IDCardInfo();
        info.name = "张三";
        info.idCardNo = "110101199003071234";
        device.readIDCard(info);
        device.readIDCard(null); // a read that ends with no card reaches the app too
        api.stopReadIDCard();
        device.readIDCard(info);
        assertEquals(Arrays.asList(info, null), got);
        assertEquals(5000, device.idCardTimeout);
        // IDCardInfo.toString writes one line per field: the label left-justified in 24
        // characters, then the value, then a newline; a field that was never set prints as null.
        String printed = info.toString();
        assertTrue(printed.startsWith(String.format("%-24s", "姓名") + "张三\n"));
        assertTrue(printed.contains(String.format("%-24s", "身份证号码") + "110101199003071234\n"));
        assertTrue(printed.contains(String.format("%-24s", "民族") + "null\n"));
    }

    @Test
    public void locationOverloadsPassTheirValuesAndFixesReachTheCallback() throws Exception {
        api.startLocation(callback);
        // startLocation(callback) passes defaults of 1000 and 1f.
        assertEquals(1000, device.minTime);
        assertEquals(1f, device.minDistance, 0);
        api.startLocation(9000, callback);
        // The timed overload sets timems to 9000 while minTime still reads 1000.
        assertEquals(1000, device.minTime);
        assertEquals(9000, device.timems);
        api.startLocation(2000, 5f, callback);
        assertEquals(2000, device.minTime);
        assertEquals(5f, device.minDistance, 0);
        // The four-argument form passes minTime, minDistance and the timeout, in that order.
        api.startLocation(3000, 7f, 4000, callback);
        assertEquals(3000, device.minTime);
        assertEquals(7f, device.minDistance, 0);
        assertEquals(4000, device.timems);

        Location fix = new Location("gps");
        device.fix(fix);
        api.stopLocation();
        device.fix(fix);
        assertEquals(List.of(fix), got);
    }

    @Test
    public void gpioPropertiesAndLightsReachTheService() {
        assertEquals(0, api.gpioCtl(3, 1));
        assertEquals(Integer.valueOf(1), device.gpioLevels.get(3));

        assertEquals("dflt", api.getProperties("persist.scan.mode", "dflt"));
        api.setProperties("persist.scan.mode", "2");
        assertEquals("2", api.getProperties("persist.scan.mode", "dflt"));

        assertTrue(api.enableLight());
        assertTrue(device.light);
        assertTrue(api.disableLight());
        assertFalse(device.light);
        assertTrue(api.enableIRLight());
        assertTrue(device.irLight);
        assertTrue(api.disableIRLight());
        assertFalse(device.irLight);
    }

    @Test
    public void nfcReaderOpensConfiguresAndCloses() {
        assertEquals(0, api.nfcOpen());
        assertEquals(0, api.nfcPcdconfig());
        api.nfcClose();
        // After nfcClose, configuring the reader returns -1.
        assertEquals(-1, api.nfcPcdconfig());
    }

    @Test
    public void nfcCardDetectionGivesTheCardType() throws Exception {
        // With no card present the synchronous query returns 0; once a card is found it returns
        // the card's type byte.
        assertEquals(0, api.nfcQuerySync((byte) 0));
        // The listener fires once when card() places the card; nfcQuerySync and nfcPoll add
        // nothing to got, so got ends up holding a single 4.
        assertTrue(api.nfcQuery((byte) 0, cType -> got.add(cType)));
        card();
        assertEquals(4, api.nfcQuerySync((byte) 0));
        assertEquals(4, api.nfcPoll((byte) 0));
        assertEquals(List.of((byte) 4), got);
    }

    @Test
    public void memoryCardBytesComeBackInTheCallersArrays() throws Exception {
        card();
        byte[] key = {(byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF};
        byte[] serial = new byte[4];
        assertTrue(api.nfcSerial(serial));
        assertArrayEquals(new byte[]{(byte) 0xA1, (byte) 0xB2, (byte) 0xC3, (byte) 0xD4}, serial);
        assertTrue(api.nfcAuthcard((byte) 4, (byte) 0x60, key));
        assertFalse(api.nfcAuthcard((byte) 4, (byte) 0x60, new byte[6]));

        byte[] block = new byte[16];
        block[0] = 10;
        block[15] = 42;
        assertTrue(api.nfcWriteblock((byte) 5, (byte) 0x60, key, block));
        byte[] read = new byte[16];
        assertTrue(api.nfcReadblock((byte) 5, (byte) 0x60, key, read));
        assertArrayEquals(block, read);
        byte[] sector = new byte[64];
        // A 64-byte sector read returns its four 16-byte blocks. Sector 1 holds blocks 4 to 7, so
        // block 5's last byte, 42, sits at offset 16 + 15.
        assertTrue(api.nfcReadsector((byte) 1, (byte) 0x60, key, sector));
        assertEquals(42, sector[16 + 15]);
        sector[0] = 9;
        assertTrue(api.nfcWritesector((byte) 1, (byte) 0x60, key, sector));
        assertEquals(9, device.blocks[4][0]);

        byte[] value = {3};
        // Here the operation adds: byte 0 of block 5 is 10, plus the 3 passed in gives 13, which
        // is written to block 6 and returned in value.
        assertTrue(api.nfcValue((byte) 1, (byte) 5, value, (byte) 6));
        assertEquals(13, value[0]);
        assertEquals(13, device.blocks[6][0]);
        assertTrue(api.nfcHalt());
    }

    @Test
    public void cpuCardRequestAtsAndApduAreParsed() throws Exception {
        card();
        BzApiManager.NfcCpuCardRespond respond = api.new NfcCpuCardRespond();
        assertEquals(0, api.nfcPiccreq((byte) 0x52, respond));
        assertEquals(0x08, respond.cSAK);
        assertArrayEquals(device.uid, respond.pcSerial);

        byte[] ats = new byte[3];
        assertEquals(0, api.nfcRats((byte) 0, ats));
        assertArrayEquals(new byte[]{5, 0x78, 0x33}, ats);

        byte[] select = {0x00, (byte) 0xA4, 0x04, 0x00};
        device.apduReply = new byte[]{0x00, 0x6F, 0x10};
        // The first reply byte becomes the status iSW and the remaining bytes become pData, so
        // {0x00, 0x6F, 0x10} gives 0 and {0x6F, 0x10}.
        BzApiManager.NfcCpuCardRecvFramRespond reply = api.nfcCpuprotocol((byte) 0, (byte) 0xA4, (byte) 4, (byte) 0, (byte) 4, (char) 256, select);
        assertEquals(0, reply.iSW);
        assertArrayEquals(new byte[]{0x6F, 0x10}, reply.pData);
        assertArrayEquals(select, device.lastApdu);
        assertTrue(api.nfsDeselect((byte) 0));
    }

    @Test
    public void nfcPiccreqSerialEndsAtZeroAndZeroSakOrEmptySerialKeepEarlierValues() throws Exception {
        BzApiManager.NfcCpuCardRespond respond = api.new NfcCpuCardRespond();
        device.placeCard((byte) 4, (byte) 0x08, new byte[]{(byte) 0xA1, 0, (byte) 0xB2}, null);
        // A uid of A1, 00, B2 yields a serial of only A1, because copying stops at the first zero
        // byte.
        api.nfcPiccreq((byte) 0x52, respond);
        assertEquals(0x08, respond.cSAK);
        assertArrayEquals(new byte[]{(byte) 0xA1}, respond.pcSerial);

        device.placeCard((byte) 4, (byte) 0, new byte[0], null);
        // A card with SAK 0 and an empty uid changes nothing, so the values from the previous
        // request remain.
        api.nfcPiccreq((byte) 0x52, respond);
        assertEquals(0x08, respond.cSAK);
        assertArrayEquals(new byte[]{(byte) 0xA1}, respond.pcSerial);
    }

    @Test
    public void nfcCpuprotocolSignExtendsStatusAndHandlesShortReplies() {
        device.apduReply = new byte[]{(byte) 0x90};
        BzApiManager.NfcCpuCardRecvFramRespond reply = api.nfcCpuprotocol((byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (char) 0, new byte[0]);
        // The one-byte reply 0x90 is read as a signed byte, so iSW is -112; with no bytes left
        // after it, pData is null.
        assertEquals(-112, reply.iSW);
        assertNull(reply.pData);

        device.apduReply = new byte[0];
        // An empty reply, like a null one, carries no status at all, so the whole result is null.
        assertNull(api.nfcCpuprotocol((byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (char) 0, new byte[0]));
        device.apduReply = null;
        assertNull(api.nfcCpuprotocol((byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (char) 0, new byte[0]));
    }
}
