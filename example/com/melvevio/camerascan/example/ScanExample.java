package com.melvevio.camerascan.example;

import android.location.Location;

import com.melvevio.camerascan.BzApiManager;
import com.melvevio.camerascan.ScanServiceStandIn;
import com.renrazo.android.IDCReader.IDCardInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * What an app does to scan one barcode, run under Robolectric with the device's service played
 * by the stand-in: mvn -q test -Dtest=ScanExample -Dbarcode=4006381333931
 */
@RunWith(RobolectricTestRunner.class)
public class ScanExample {
    @Test
    public void scan() throws Exception {
        // The device's part: its service, and the barcode under its camera.
        ScanServiceStandIn device = ScanServiceStandIn.install();

        BzApiManager api = BzApiManager.getInstance(RuntimeEnvironment.getApplication());
        api.startScan(new BzApiManager.ScanResultCallback() {
            public void scanResult(String str) {
                System.out.println("scanned: " + str);
            }

            public void updateLocationResult(Location memLoc) {
            }

            public void notifyIdcard(IDCardInfo info) {
            }
        });
        device.decode(System.getProperty("barcode", "4006381333931"));
        api.stopScan();
    }
}
