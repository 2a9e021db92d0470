/*
 * Robolectric tests of the connection, provider and MAC answers, with the active network and
 * operator name set through shadow system services. They check how HP_KONEKSI and HP_ISP read the
 * network type, extra info and operator. They also check that KONEKSI gathers eight fields, and
 * that HP_MAC follows the wlan0 address of the machine running the test.
 */
package com.calrira.mobilekarimah;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.net.NetworkInterface;

@RunWith(RobolectricTestRunner.class)
public class KonektivitasTest {
    private final PluginHarness app = new PluginHarness();

    private void connect(int type, String extraInfo) {
        // A connected, available NetworkInfo of the given type, whose extra info is then replaced
        // by the given string.
        NetworkInfo info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED);
        shadowOf(info).setExtraInfo(extraInfo);
        shadowOf(app.activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(info);
    }

    @Test
    public void connectionTypeAndProvider() throws Exception {
        connect(ConnectivityManager.TYPE_WIFI, "\"KantorWifi\"");
        assertEquals("wifi", app.text("HP_KONEKSI"));
        // For wifi the extra info comes back unchanged, quotes included.
        assertEquals("\"KantorWifi\"", app.text("HP_ISP"));

        connect(ConnectivityManager.TYPE_MOBILE, "internet");
        shadowOf(app.activity.getSystemService(TelephonyManager.class)).setNetworkOperatorName("Telkomsel");
        assertEquals("mobile", app.text("HP_KONEKSI"));
        // For mobile the answer is the operator name with the extra info in brackets.
        assertEquals("Telkomsel (internet)", app.text("HP_ISP"));

        shadowOf(app.activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        // No active network gives "unknown" for both.
        assertEquals("unknown", app.text("HP_KONEKSI"));
        assertEquals("unknown", app.text("HP_ISP"));
    }

    @Test
    public void koneksiGathersEveryField() throws Exception {
        connect(ConnectivityManager.TYPE_MOBILE, "3gprs");
        shadowOf(app.activity.getSystemService(TelephonyManager.class)).setNetworkOperatorName("XL");
        JSONObject koneksi = app.json("KONEKSI");
        assertEquals(app.text("HP_MODEL"), koneksi.getString("HP_MODEL"));
        assertEquals(app.text("HP_MAC"), koneksi.getString("HP_MAC"));
        assertEquals("", koneksi.getString("HP_IPLOKAL"));
        assertEquals("mobile", koneksi.getString("HP_KONEKSI"));
        assertEquals("XL (3gprs)", koneksi.getString("HP_ISP"));
        // The five keys checked here plus HP_GPS, HP_GPS_LAT and HP_GPS_LONG make eight.
        assertEquals(8, koneksi.length());
    }

    @Test
    public void macIsTheWlan0HardwareAddress() throws Exception {
        String mac = app.text("HP_MAC");
        NetworkInterface wlan = NetworkInterface.getByName("wlan0");
        byte[] address = wlan == null ? null : wlan.getHardwareAddress();
        // The machine may have no wlan0, so the expected value comes from the same lookup getMAC
        // makes.
        if (address == null) {
            assertEquals("", mac);
        } else {
            assertTrue(mac, mac.matches("[0-9A-F]{2}(:[0-9A-F]{2})*"));
            // Each byte takes two hex digits plus a colon, except the last: 6 bytes give 17
            // characters.
            assertEquals(address.length * 3 - 1, mac.length());
        }
    }
}
