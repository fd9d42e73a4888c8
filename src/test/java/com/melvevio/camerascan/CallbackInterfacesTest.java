/*
 * Checks that each of the four callback interfaces survives a parcel round trip. Each test wraps
 * an anonymous Stub in RemoteBinder, gets a Proxy back from asInterface, calls the proxy and then
 * reads what the stub recorded in got. Because the call passes through the Proxy, its arguments
 * are written with writeToParcel or writeString and rebuilt on the stub side. A field missing from
 * either half of that parcel code therefore shows up here as a mismatch.
 */
package com.melvevio.camerascan;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.location.Location;

import com.renrazo.android.IDCReader.IDCardInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Each callback carried from a Proxy over a binder that is not local to its Stub. */
@RunWith(RobolectricTestRunner.class)
public class CallbackInterfacesTest {
    /**
     * Filled by the stubs in call order, so index 0 holds the first argument delivered.
     */
    private final List<Object> got = new ArrayList<>();

    @Test
    public void scanResultCarriesTheBarcode() throws Exception {
        IScanResult proxy = IScanResult.Stub.asInterface(new RemoteBinder(new IScanResult.Stub() {
            public void scanResult(String result) {
                got.add(result);
            }
        }));
        proxy.scanResult("6901234567892");
        assertEquals("6901234567892", got.get(0));
    }

    @Test
    public void idCardReadResultCarriesAllNineFieldsAndNull() throws Exception {
        IDCardReadResult proxy = IDCardReadResult.Stub.asInterface(new RemoteBinder(new IDCardReadResult.Stub() {
            public void result(IDCardInfo info) {
                got.add(info);
            }
        }));
        IDCardInfo info = new IDCardInfo();
        info.name = "n";
        info.sex = "s";
        info.brithDay = "b";
        info.address = "a";
        info.idCardNo = "i";
        info.sina = "o";
        info.startTime = "t0";
        info.endTime = "t1";
        info.nation = "e";
        // Each field gets a distinct value, so two fields swapped in the parcel order would fail
        // the array comparison below.
        proxy.result(info);
        // A null card travels as the 0 flag and must come out as null, not as an empty IDCardInfo.
        proxy.result(null);
        IDCardInfo back = (IDCardInfo) got.get(0);
        assertArrayEquals(new String[]{"n", "s", "b", "a", "i", "o", "t0", "t1", "e"},
                new String[]{back.name, back.sex, back.brithDay, back.address, back.idCardNo,
                        back.sina, back.startTime, back.endTime, back.nation});
        assertNull(got.get(1));
    }

    @Test
    public void locationResultCarriesTheFix() throws Exception {
        ILocationResult proxy = ILocationResult.Stub.asInterface(new RemoteBinder(new ILocationResult.Stub() {
            public void locationUpdate(Location location) {
                got.add(location);
            }
        }));
        Location fix = new Location("gps");
        // Non-zero coordinates show that latitude and longitude really cross the parcel rather
        // than being left at their default.
        fix.setLatitude(22.5);
        fix.setLongitude(113.9);
        proxy.locationUpdate(fix);
        Location back = (Location) got.get(0);
        assertEquals("gps", back.getProvider());
        assertEquals(22.5, back.getLatitude(), 0);
        assertEquals(113.9, back.getLongitude(), 0);
    }

    @Test
    public void nfcWaitListenterCarriesTypeAndUid() throws Exception {
        INfcWaitListenter proxy = INfcWaitListenter.Stub.asInterface(new RemoteBinder(new INfcWaitListenter.Stub() {
            public void updateNfcWaitResult(byte cType, byte[] cuuid) {
                got.add(cType);
                got.add(cuuid);
            }
        }));
        proxy.updateNfcWaitResult((byte) 4, new byte[]{1, 2, 3, 4});
        assertEquals((byte) 4, got.get(0));
        assertArrayEquals(new byte[]{1, 2, 3, 4}, (byte[]) got.get(1));
    }
}
