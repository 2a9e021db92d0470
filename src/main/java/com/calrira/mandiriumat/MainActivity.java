/*
 * Starts the Cordova web app only once the four runtime permissions in REQUIRED_SDK_PERMISSIONS
 * are granted. onCreate collects the missing ones and requests them, leaving page loading to
 * onRequestPermissionsResult. If none are missing, it loads launchUrl and passes a synthesized
 * all-granted result through the same handler.
 */
package com.calrira.mandiriumat;

import android.Manifest;
import android.app.PendingIntent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.calrira.mobilekarimah.*;
import org.apache.cordova.CordovaActivity;

public class MainActivity extends CordovaActivity {

    private PendingIntent pendingIntent2;

    public final String[] permissions = new String[]{"", ""};

    private static final String[] REQUIRED_SDK_PERMISSIONS = new String[] {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.READ_PHONE_STATE,
    };
    private static final int REQUEST_CODE_ASK_PERMISSIONS = 1;
    private PendingIntent MpendingIntent;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only the permissions not yet granted are requested, so the arrays the system returns may
        // be shorter than REQUIRED_SDK_PERMISSIONS.
        final List<String> missingPermissions = new ArrayList<String>();
        // check all required dynamic permissions
        for ( final String permission : REQUIRED_SDK_PERMISSIONS ) {
            final int result = ContextCompat.checkSelfPermission(this, permission);
            if ( result != PackageManager.PERMISSION_GRANTED ) {
                missingPermissions.add(permission);
            }
        }
        if (!missingPermissions.isEmpty()) {
            // request all missing permissions
            final String[] permissions = missingPermissions
                    .toArray( new String[missingPermissions.size()] );
            ActivityCompat.requestPermissions(this, permissions, REQUEST_CODE_ASK_PERMISSIONS);
        } else {
            loadUrl(launchUrl);
            final int[] grantResults = new int[REQUIRED_SDK_PERMISSIONS.length];
            Arrays.fill(grantResults, PackageManager.PERMISSION_GRANTED);
            onRequestPermissionsResult(REQUEST_CODE_ASK_PERMISSIONS, REQUIRED_SDK_PERMISSIONS, grantResults);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_CODE_ASK_PERMISSIONS: {
                // Scans from the last entry and stops at the first denial found, naming that
                // permission in a toast and not loading the page. For example, with CAMERA and
                // READ_PHONE_STATE both denied, the toast names READ_PHONE_STATE. An empty result
                // array, as a cancelled request returns, skips the loop and loads the page.
                for (int index = permissions.length - 1; index >= 0; --index) {
                    if (grantResults[index] != PackageManager.PERMISSION_GRANTED) {
                        Toast.makeText(this, "Mohon maaf, Anda harus mengaktifkan Perijinan '" + permissions[index] + "' aplikasi ini. Pada Pengaturan > Aplikasi > Perijinan.", Toast.LENGTH_LONG).show();
                        return;
                    }
                }
                // all permissions were granted
                loadUrl(launchUrl);
            } break;
        }
    }
}
