/*
 * Robolectric tests that launch MainActivity with its runtime permissions granted, attach a newly
 * built KonektivitasPlugin to the activity's web view and Cordova interface, and drive it through
 * execute. A stub CallbackContext keeps the last PluginResult, so each test reads what the plugin
 * answered. The tests cover the stored session, cancelled QR and NFC scans, and routing a plugin's
 * own permission request back through the activity.
 */
package com.calrira.mandiriumat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaInterface;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.CordovaWebView;
import org.apache.cordova.PluginResult;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

/** The mandiriumat copy: its activity launched with the permissions granted, its plugin joined to it as Cordova joins one. */
@RunWith(RobolectricTestRunner.class)
public class KonektivitasPluginTest {
    private final MainActivity activity = launch();
    private final CordovaWebView appView = ReflectionHelpers.getField(activity, "appView");
    /**
     * appView and cordovaInterface are private fields of the activity, read by reflection.
     */
    private final CordovaInterface cordova = ReflectionHelpers.getField(activity, "cordovaInterface");
    private final KonektivitasPlugin plugin = new KonektivitasPlugin();
    private PluginResult result;
    private final CallbackContext callback = new CallbackContext("test", appView) {
        @Override
        public void sendPluginResult(PluginResult pluginResult) {
            // Overwritten on every answer, so assertions see only the newest result.
            result = pluginResult;
        }
    };

    {
        // Runs after the field initializers above, in textual order, so activity, appView, cordova
        // and plugin already exist. The plugin then has its service name, Cordova interface, web
        // view and preferences before any execute.
        plugin.privateInitialize("KonektivitasPlugin", cordova, appView, appView.getPreferences());
    }

    private static MainActivity launch() {
        // Granting these before launch keeps the activity from stopping to ask for them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private void exec(String action, String... args) throws Exception {
        plugin.execute(action, new JSONArray(args), callback);
    }

    @Test
    public void sessionCheckGivesTheStoredUserId() throws Exception {
        // Arguments are positional; the second one is the user ID that CEK_SESSION returns.
        exec("CREATE_SESSION", "CIF01", "U7", "budi", "nasabah", "tok3n", "0812", "3579", "Budi Santoso");
        exec("CEK_SESSION");
        assertEquals("U7", new JSONObject(result.getMessage()).getString("data_userid"));
    }

    @Test
    public void cancelledScansAnswerWithAnError() throws Exception {
        exec("SCAN_QRCODE");
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        // Feeds a cancelled result, with no data, back to the activity for the intent the plugin
        // started.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
        // getStatus returns an int, so the expected enum is compared by ordinal.
        assertEquals(PluginResult.Status.ERROR.ordinal(), result.getStatus());

        exec("SCAN_NFC", "CIF01");
        started = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
        assertEquals("Scan NFC dibatalkan", result.getStrMessage());
    }

    @Test
    public void aPluginsOwnPermissionAnswerReachesThePlugin() {
        final int[] answered = {-1};
        CordovaPlugin asker = new CordovaPlugin() {
            @Override
            public void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
                answered[0] = requestCode;
            }
        };
        cordova.requestPermission(asker, 42, Manifest.permission.CAMERA);
        // The code actually sent to the system is read back rather than assumed. The test then
        // replays a grant for it through the activity and expects 42 to reach the plugin.
        int code = shadowOf(activity).getLastRequestedPermission().requestCode;
        activity.onRequestPermissionsResult(code, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(42, answered[0]);
    }
}
