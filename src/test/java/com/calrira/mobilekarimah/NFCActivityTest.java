/*
 * Robolectric tests of the two scan actions. SCAN_NFC starts NFCActivity for request code 1, and
 * SCAN_QRCODE starts an external scanner intent for request code 0. Each test plays the started
 * activity's result back into MainActivity and reads the answer the plugin sends through
 * PluginHarness's callback. They also cover a missing scanner app and scans cancelled in either
 * flow.
 */
package com.calrira.mobilekarimah;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Bundle;

import org.apache.cordova.PluginResult;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class NFCActivityTest {
    private final PluginHarness app = new PluginHarness();

    @Test
    public void scanNfcRelaysTheTagThatNfcActivityReads() throws Exception {
        app.exec("SCAN_NFC", "CIF01");
        ShadowActivity.IntentForResult started = shadowOf(app.activity).getNextStartedActivityForResult();
        assertEquals(NFCActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(1, started.requestCode);

        // Declaring the NFC feature gives NFCActivity a default adapter, so onResume turns on
        // foreground dispatch, which the next assertion checks.
        shadowOf(app.activity.getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        ActivityController<NFCActivity> controller = Robolectric.buildActivity(NFCActivity.class, started.intent).setup();
        NFCActivity nfc = controller.get();
        assertEquals(nfc, shadowOf(NfcAdapter.getDefaultAdapter(nfc)).getEnabledActivity());
        Intent discovered = new Intent(NfcAdapter.ACTION_TAG_DISCOVERED);
        // A mock tag whose ID bytes are 04 A1 3F, with no technologies or extras.
        discovered.putExtra(NfcAdapter.EXTRA_TAG, Tag.createMockTag(new byte[]{0x04, (byte) 0xA1, 0x3F}, new int[0], new Bundle[0], 0L));
        controller.newIntent(discovered);
        // Reading a tag finishes NFCActivity with RESULT_OK straight away.
        assertTrue(nfc.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(nfc).getResultCode());

        // Hands NFCActivity's result to MainActivity for the intent that started it.
        shadowOf(app.activity).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(nfc).getResultIntent());
        JSONObject answer = new JSONObject(app.result.getMessage());
        // The plugin prefixes the hex ID with "NFC #" and passes back unchanged the CIF given to
        // SCAN_NFC.
        assertEquals("NFC #04A13F", answer.getString("data_konten"));
        assertEquals("CIF01", answer.getString("data_nocif"));
    }

    @Test
    public void scanQrCodeRelaysTheScannerAnswer() throws Exception {
        assertTrue(app.exec("SCAN_QRCODE"));
        ShadowActivity.IntentForResult started = shadowOf(app.activity).getNextStartedActivityForResult();
        assertEquals("com.google.zxing.client.android.SCAN", started.intent.getAction());
        assertEquals("QR_CODE_MODE", started.intent.getStringExtra("SCAN_MODE"));
        assertEquals(0, started.requestCode);

        // The scanner's SCAN_RESULT and SCAN_RESULT_FORMAT extras become data_konten and
        // data_format.
        Intent answer = new Intent().putExtra("SCAN_RESULT", "REK-0001").putExtra("SCAN_RESULT_FORMAT", "QR_CODE");
        shadowOf(app.activity).receiveResult(started.intent, Activity.RESULT_OK, answer);
        JSONObject result = new JSONObject(app.result.getMessage());
        assertEquals("REK-0001", result.getString("data_konten"));
        assertEquals("QR_CODE", result.getString("data_format"));
    }

    @Test
    public void scanQrCodeWithoutScannerOffersOne() throws Exception {
        // With activity checking on, starting an intent that no installed activity resolves fails,
        // standing in for a phone without a scanner app.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // execute then returns false, and a dialog is shown instead of a result.
        assertFalse(app.exec("SCAN_QRCODE"));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("No Scanner Found", shadowOf(dialog).getTitle().toString());
    }

    @Test
    public void cancelledScansAnswerWithAnError() throws Exception {
        app.exec("SCAN_QRCODE");
        ShadowActivity.IntentForResult started = shadowOf(app.activity).getNextStartedActivityForResult();
        shadowOf(app.activity).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
        assertEquals(PluginResult.Status.ERROR.ordinal(), app.result.getStatus());
        assertEquals("Scan dibatalkan", app.result.getStrMessage());

        app.exec("SCAN_NFC", "CIF01");
        started = shadowOf(app.activity).getNextStartedActivityForResult();
        // Built without the NFC feature declared; the back press alone ends it, and its result
        // code and intent are relayed as they are.
        NFCActivity nfc = Robolectric.buildActivity(NFCActivity.class, started.intent).setup().get();
        nfc.onBackPressed();
        shadowOf(app.activity).receiveResult(started.intent, shadowOf(nfc).getResultCode(), shadowOf(nfc).getResultIntent());
        assertEquals(PluginResult.Status.ERROR.ordinal(), app.result.getStatus());
        // The NFC flow reports its own cancel message, distinct from the QR one.
        assertEquals("Scan NFC dibatalkan", app.result.getStrMessage());
    }
}
