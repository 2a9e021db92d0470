/*
 * Robolectric tests of the location answers the plugin gives, with providers and last known
 * locations set through the shadow LocationManager. One test shows GPS taking priority over
 * network, and network being used once GPS is off. The other shows that KONEKSI only reports "N",
 * while Aktifkan_GPS also raises the settings dialog.
 */
package com.calrira.mobilekarimah;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLocationManager;

@RunWith(RobolectricTestRunner.class)
public class GPSTrackerTest {
    private final PluginHarness app = new PluginHarness();
    private final ShadowLocationManager location = shadowOf(app.activity.getSystemService(LocationManager.class));

    /**
     * Enables the provider and gives it a last known location, the two things GPSTracker's
     * constructor reads.
     */
    private void known(String provider, double lat, double lng) {
        location.setProviderEnabled(provider, true);
        Location known = new Location(provider);
        known.setLatitude(lat);
        known.setLongitude(lng);
        location.setLastKnownLocation(provider, known);
    }

    @Test
    public void cekGpsAnswersTheKnownLocation() throws Exception {
        known(LocationManager.GPS_PROVIDER, -6.2, 106.8);
        known(LocationManager.NETWORK_PROVIDER, 1.5, 1.5);
        // The answer is "Y", latitude and longitude joined by '#'. The network value (1.5, 1.5) is
        // ignored because GPS already has a location.
        assertEquals("Y#-6.2#106.8", app.text("Cek_GPS"));

        location.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        known(LocationManager.NETWORK_PROVIDER, -7.25, 112.75);
        JSONObject koneksi = app.json("KONEKSI");
        assertEquals("Y", koneksi.getString("HP_GPS"));
        assertEquals(-7.25, koneksi.getDouble("HP_GPS_LAT"), 0);
        assertEquals(112.75, koneksi.getDouble("HP_GPS_LONG"), 0);
    }

    @Test
    public void locationOffAsksToOpenTheSettings() throws Exception {
        location.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        location.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        assertEquals("N", app.json("KONEKSI").getString("HP_GPS"));
        // No dialog is shown for KONEKSI, even with location off.
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());

        // Both providers off leaves the coordinates at their default 0.0.
        assertEquals("N#0.0#0.0", app.text("Aktifkan_GPS"));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling the main looper lets the click handling run before the started activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(app.activity).getNextStartedActivity().getAction());
    }
}
