/*
 * Robolectric tests of MainActivity's start-up. With all four permissions granted it loads the
 * local index page and registers KonektivitasPlugin. Without them it asks with request code 1 and
 * loads nothing; a denial brings a toast naming the denied permission, and the page loads only
 * once every answer is a grant. A last test checks that a permission request made by a plugin
 * through the Cordova interface is answered back to that plugin.
 */
package com.calrira.mobilekarimah;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.webkit.WebView;

import org.apache.cordova.CordovaInterface;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.CordovaWebView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Order matters: the request is compared element by element with this array.
     */
    static final String[] PERMISSIONS = {
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.CAMERA,
        Manifest.permission.READ_PHONE_STATE};

    static String loadedUrl(MainActivity activity) {
        CordovaWebView appView = ReflectionHelpers.getField(activity, "appView");
        // A null appView counts as no page loaded; otherwise the WebView's last loaded URL is
        // returned.
        return appView == null ? null : shadowOf((WebView) appView.getView()).getLastLoadedUrl();
    }

    @Test
    public void grantedPermissionsLoadThePageAndRegisterThePlugin() {
        MainActivity activity = PluginHarness.launch();
        assertEquals("https://localhost/index.html", loadedUrl(activity));
        CordovaWebView appView = ReflectionHelpers.getField(activity, "appView");
        assertTrue(appView.getPluginManager().getPlugin("KonektivitasPlugin") instanceof KonektivitasPlugin);
    }

    @Test
    public void missingPermissionsAreAskedForAndTheAnswerDecides() {
        // No permissions are granted here, unlike PluginHarness.launch.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(1, request.requestCode);
        assertArrayEquals(PERMISSIONS, request.requestedPermissions);
        assertNull(loadedUrl(activity));

        // Only the second permission, READ_EXTERNAL_STORAGE, is denied.
        int[] answers = {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED,
            PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED};
        activity.onRequestPermissionsResult(1, PERMISSIONS, answers);
        assertEquals("Mohon maaf, Anda harus mengaktifkan Perijinan '" + Manifest.permission.READ_EXTERNAL_STORAGE
            + "' aplikasi ini. Pada Pengaturan > Aplikasi > Perijinan.", ShadowToast.getTextOfLatestToast());
        // A single denial keeps the page unloaded.
        assertNull(loadedUrl(activity));

        answers[1] = PackageManager.PERMISSION_GRANTED;
        // The same request code, now with all four granted, loads the page.
        activity.onRequestPermissionsResult(1, PERMISSIONS, answers);
        assertEquals("https://localhost/index.html", loadedUrl(activity));
    }

    @Test
    public void aPluginsOwnPermissionAnswerReachesThePlugin() {
        MainActivity activity = PluginHarness.launch();
        final int[] answered = {-1};
        CordovaPlugin asker = new CordovaPlugin() {
            @Override
            public void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
                answered[0] = requestCode;
            }
        };
        CordovaInterface cordova = ReflectionHelpers.getField(activity, "cordovaInterface");
        cordova.requestPermission(asker, 42, Manifest.permission.CAMERA);
        int code = shadowOf(activity).getLastRequestedPermission().requestCode;
        // Replays a grant for the code the system actually received; 42 arriving at the plugin
        // shows the activity handed the answer on.
        activity.onRequestPermissionsResult(code, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(42, answered[0]);
    }
}
