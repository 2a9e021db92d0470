/*
 * Serves as a Cordova plugin whose execute method dispatches on the action string sent from
 * JavaScript and answers through the given CallbackContext. The session actions wrap
 * SessionManager and return its stored user fields as JSON. The CREATE_DB and *_AKTIVASI actions
 * open the private SQLite database dbalt, work on its aktivasibasic table and close it again
 * within the same call. The device actions report model, MAC, connection type, ISP and GPS status.
 * The two scan actions start another activity, keep the callback open, and are finished later in
 * onActivityResult, which tells them apart by request code 0 (QR) or 1 (NFC) and replies through
 * the saved Public_callbackContext.
 */
package com.calrira.mandiriumat;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.widget.Button;
import android.widget.EditText;

import com.google.zxing.integration.android.IntentIntegrator;

import java.util.HashMap;

import com.calrira.mobilekarimah.*;
import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.PluginResult;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class KonektivitasPlugin extends CordovaPlugin {

    /**
     * Callback of the most recent scan request, which onActivityResult replies through; starting a
     * second scan before the first returns replaces it, so the earlier callback gets no final
     * result from this class.
     */
    private CallbackContext Public_callbackContext = null;

    private GPSTracker gps;
    private Konektivitas konektivitas;
    private static Boolean Cepat;
    private static Boolean konek_wifi;
    private static Boolean konek_mobile;
    private static NetworkInfo NetworkInfo;
    /**
     * Intent action of the external barcode scanner app launched by SCAN_QRCODE; showDialog's
     * store search looks for the same package name.
     */
    static final String ACTION_SCAN = "com.google.zxing.client.android.SCAN";

    /**
     * Written by the device actions just before each reply rather than kept as a cache; only what
     * the current action sets is meaningful.
     */
    private String ISP, IP_LOKAL, KONEKSI, imei, MAC, status_gps, operatorname, SERIHP1;
    private double latitude;
    private double longitude;

    private IntentIntegrator scanIntegrator;
    /**
     * Reopened and closed inside each database action, so no handle stays open between calls.
     */
    SQLiteDatabase SQLITEDATABASE;

    SQLiteHelper SQLITEHELPER;

    Cursor cursor;

    String SQLiteQuery;

    SessionManager session;

    Button EditData, DisplayData, Submit;
    EditText GetName, GetPhoneNumber, GetSubject;

    String PhoneNumber,Name,Subject;

    Boolean CheckEditTextEmpty ;

    @Override
    public boolean execute(String action, JSONArray args, final CallbackContext callbackContext) throws JSONException {
        if (action.equals("BERANDA_SESSION")) {
            // The five caller-supplied values are echoed back untouched as data_beranda1 to
            // data_beranda5 next to the stored session fields.
            String beranda1 = args.getString(0);
            String beranda2 = args.getString(1);
            String beranda3 = args.getString(2);
            String beranda4 = args.getString(3);
            String beranda5 = args.getString(4);
            // Retrieve user data from session
            session = new SessionManager(cordova.getActivity().getApplicationContext());
            HashMap<String, String> user = session.getUserDetails();
            // Access each key-value pair
            String data_nocif = user.get("NOCIF");
            String data_userid = user.get("USERID");
            String data_username = user.get("USERNAME");
            String data_user_type = user.get("USER_TYPE");
            String data_auth_api = user.get("AUTH_API");
            String data_nohp = user.get("NOHP");
            String data_imei = user.get("IMEI");
            String data_nama = user.get("NAMA");
            // A key missing from the session gives null, and JSONObject.put with a null value adds
            // nothing, so absent session fields are simply left out of the reply.
            JSONObject obj = new JSONObject();
            obj.put("data_nocif", data_nocif);
            obj.put("data_userid", data_userid);
            obj.put("data_username", data_username);
            obj.put("data_user_type", data_user_type);
            obj.put("data_auth_api", data_auth_api);
            obj.put("data_nohp", data_nohp);
            obj.put("data_imei", data_imei);
            obj.put("data_nama", data_nama);
            obj.put("data_beranda1", beranda1);
            obj.put("data_beranda2", beranda2);
            obj.put("data_beranda3", beranda3);
            obj.put("data_beranda4", beranda4);
            obj.put("data_beranda5", beranda5);
            callbackContext.success(obj);
        } else if (action.equals("CREATE_SESSION")) {
            session = new SessionManager(cordova.getActivity().getApplicationContext());
            // Argument order must match createLoginSession: nocif, userid, username, user_type,
            // auth_api, nohp, imei, nama.
            String nocif = args.getString(0);
            String userid = args.getString(1);
            String username = args.getString(2);
            String user_type = args.getString(3);
            String auth_api = args.getString(4);
            String nohp = args.getString(5);
            String imei = args.getString(6);
            String nama = args.getString(7);
            session.createLoginSession(nocif, userid, username, user_type, auth_api, nohp, imei, nama);
            // Reads the session back after writing it, so the reply shows what SessionManager
            // stored rather than echoing the arguments.
            HashMap<String, String> user = session.getUserDetails();
            // Access each key-value pair
            String data_nocif = user.get("NOCIF");
            String data_userid = user.get("USERID");
            String data_username = user.get("USERNAME");
            String data_user_type = user.get("USER_TYPE");
            String data_auth_api = user.get("AUTH_API");
            String data_nohp = user.get("NOHP");
            String data_imei = user.get("IMEI");
            String data_nama = user.get("NAMA");
            JSONObject obj = new JSONObject();
            obj.put("data_nocif", data_nocif);
            obj.put("data_userid", data_userid);
            obj.put("data_username", data_username);
            obj.put("data_user_type", data_user_type);
            obj.put("data_auth_api", data_auth_api);
            obj.put("data_nohp", data_nohp);
            obj.put("data_imei", data_imei);
            obj.put("data_nama", data_nama);
            callbackContext.success(obj);
        } else if (action.equals("CEK_SESSION")) {
            // Read the stored session
            session = new SessionManager(cordova.getActivity().getApplicationContext());
            HashMap<String, String> user = session.getUserDetails();
            // Access each key-value pair
            String data_nocif = user.get("NOCIF");
            String data_userid = user.get("USERID");
            String data_username = user.get("USERNAME");
            String data_user_type = user.get("USER_TYPE");
            String data_auth_api = user.get("AUTH_API");
            String data_nohp = user.get("NOHP");
            String data_imei = user.get("IMEI");
            String data_nama = user.get("NAMA");
            JSONObject obj = new JSONObject();
            obj.put("data_nocif", data_nocif);
            obj.put("data_userid", data_userid);
            obj.put("data_username", data_username);
            obj.put("data_user_type", data_user_type);
            obj.put("data_auth_api", data_auth_api);
            obj.put("data_nohp", data_nohp);
            obj.put("data_imei", data_imei);
            obj.put("data_nama", data_nama);
            callbackContext.success(obj);
        } else if (action.equals("DELETE_SESSION")) {
            // Clear session data from Java side
            session = new SessionManager(cordova.getActivity().getApplicationContext());
            session.logoutUser();
            // Replies with a fixed string rather than JSON.
            callbackContext.success("Alhamdulillah");
        } else if (action.equals("CREATE_DB")) {
            // MODE_PRIVATE keeps dbalt in the app's own storage. The same table definition is
            // repeated in CANCEL_AKTIVASI, INSERT_AKTIVASI and LIHAT_AKTIVASI, so a column change
            // has to be made in all four places.
            SQLITEDATABASE = cordova.getActivity().openOrCreateDatabase("dbalt", Context.MODE_PRIVATE, null);
            SQLITEDATABASE.execSQL("CREATE TABLE IF NOT EXISTS aktivasibasic(id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, norek VARCHAR, nohp VARCHAR, nocif VARCHAR, username VARCHAR, password1 VARCHAR, password2 VARCHAR);");
            SQLITEDATABASE.close();
            callbackContext.success("Alhamdulillah Create Database Berhasil");
        } else if (action.equals("CANCEL_AKTIVASI")) {
            SQLITEDATABASE = cordova.getActivity().openOrCreateDatabase("dbalt", Context.MODE_PRIVATE, null);
            // Dropping and recreating empties the table, so the SELECT below finds no rows and the
            // reply carries six empty strings.
            SQLITEDATABASE.execSQL("DROP TABLE IF EXISTS aktivasibasic");
            SQLITEDATABASE.execSQL("CREATE TABLE IF NOT EXISTS aktivasibasic(id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, norek VARCHAR, nohp VARCHAR, nocif VARCHAR, username VARCHAR, password1 VARCHAR, password2 VARCHAR);");
            // Defaults sent when the table has no row.
            String data_norek = "";
            String data_nohp ="";
            String data_nocif = "";
            String data_username = "";
            String data_password1 = "";
            String data_password2 = "";

            cursor = SQLITEDATABASE.rawQuery("SELECT * FROM aktivasibasic", null);

            if (cursor.moveToFirst()) {
                do {
                    // Columns are looked up by name, so their order in the CREATE statement does
                    // not matter here.
                    data_norek = cursor.getString(cursor.getColumnIndex("norek"));
                    data_nohp = cursor.getString(cursor.getColumnIndex("nohp"));
                    data_nocif = cursor.getString(cursor.getColumnIndex("nocif"));
                    data_username = cursor.getString(cursor.getColumnIndex("username"));
                    data_password1 = cursor.getString(cursor.getColumnIndex("password1"));
                    data_password2 = cursor.getString(cursor.getColumnIndex("password2"));
                } while (cursor.moveToNext());
            }

            cursor.close();
            SQLITEDATABASE.close();

            JSONObject obj = new JSONObject();
            obj.put("data_norek", data_norek);
            obj.put("data_nohp", data_nohp);
            obj.put("data_nocif", data_nocif);
            obj.put("data_username", data_username);
            obj.put("data_password1", data_password1);
            obj.put("data_password2", data_password2);
            callbackContext.success(obj);
        } else if (action.equals("INSERT_AKTIVASI")) {
            String norek = args.getString(0);
            String nohp = args.getString(1);
            String nocif = args.getString(2);
            String username = args.getString(3);
            String password1 = args.getString(4);
            String password2 = args.getString(5);
            SQLITEDATABASE = cordova.getActivity().openOrCreateDatabase("dbalt", Context.MODE_PRIVATE, null);
            // Drop then create before inserting, so after each insert the table holds exactly one
            // row, which LIHAT_AKTIVASI then reads.
            SQLITEDATABASE.execSQL("DROP TABLE IF EXISTS aktivasibasic");
            SQLITEDATABASE.execSQL("CREATE TABLE IF NOT EXISTS aktivasibasic(id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, norek VARCHAR, nohp VARCHAR, nocif VARCHAR, username VARCHAR, password1 VARCHAR, password2 VARCHAR);");
            SQLiteQuery = "INSERT INTO aktivasibasic (norek, nohp, nocif, username, password1, password2) VALUES(?, ?, ?, ?, ?, ?);";
            // Bound in the order of the column list: args 0 to 5 map to norek, nohp, nocif,
            // username, password1, password2.
            SQLITEDATABASE.execSQL(SQLiteQuery, new Object[]{norek, nohp, nocif, username, password1, password2});
            SQLITEDATABASE.close();
            callbackContext.success("Alhamdulillah Tersimpan");
        } else if (action.equals("LIHAT_AKTIVASI")) {
            SQLITEDATABASE = cordova.getActivity().openOrCreateDatabase("dbalt", Context.MODE_PRIVATE, null);
            // Creating the table if absent lets a read before any insert return empty strings
            // instead of failing on a missing table.
            SQLITEDATABASE.execSQL("CREATE TABLE IF NOT EXISTS aktivasibasic(id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, norek VARCHAR, nohp VARCHAR, nocif VARCHAR, username VARCHAR, password1 VARCHAR, password2 VARCHAR);");
            String data_norek = "";
            String data_nohp ="";
            String data_nocif = "";
            String data_username = "";
            String data_password1 = "";
            String data_password2 = "";

            cursor = SQLITEDATABASE.rawQuery("SELECT * FROM aktivasibasic", null);

            // With several rows each pass overwrites the locals, so only the last row's values
            // reach the reply; INSERT_AKTIVASI keeps the table at one row.
            if (cursor.moveToFirst()) {
                do {
                    data_norek = cursor.getString(cursor.getColumnIndex("norek"));
                    data_nohp = cursor.getString(cursor.getColumnIndex("nohp"));
                    data_nocif = cursor.getString(cursor.getColumnIndex("nocif"));
                    data_username = cursor.getString(cursor.getColumnIndex("username"));
                    data_password1 = cursor.getString(cursor.getColumnIndex("password1"));
                    data_password2 = cursor.getString(cursor.getColumnIndex("password2"));
                } while (cursor.moveToNext());
            }

            cursor.close();
            SQLITEDATABASE.close();

            JSONObject obj = new JSONObject();
            obj.put("data_norek", data_norek);
            obj.put("data_nohp", data_nohp);
            obj.put("data_nocif", data_nocif);
            obj.put("data_username", data_username);
            obj.put("data_password1", data_password1);
            obj.put("data_password2", data_password2);
            callbackContext.success(obj);
        } else if (action.equals("UPDATE_AKTIVASI")) {
            String norek = args.getString(0);
            String nohp = args.getString(1);
            String nocif = args.getString(2);
            String username = args.getString(3);
            String password1 = args.getString(4);
            String password2 = args.getString(5);
            SQLITEDATABASE = cordova.getActivity().openOrCreateDatabase("dbalt", Context.MODE_PRIVATE, null);
            // Rows are matched on nocif, so nocif itself is never changed and is bound last. When
            // no row has that nocif nothing is updated and success is still reported.
            SQLiteQuery = "UPDATE aktivasibasic SET norek=?, nohp=?, username=?, password1=?, password2=? WHERE nocif=?;";
            SQLITEDATABASE.execSQL(SQLiteQuery, new Object[]{norek, nohp, username, password1, password2, nocif});
            SQLITEDATABASE.close();
            callbackContext.success("Alhamdulillah Tersimpan");
        } else if (action.equals("KONEKSI")) {
            // Manufacturer and model joined and uppercased, e.g. "abc" and "Model1" give "ABC
            // MODEL1".
            SERIHP1 = Build.MANUFACTURER + " " + Build.MODEL;
            SERIHP1 = SERIHP1.toUpperCase();
            MAC = Konektivitas.getMAC();
            gps = new GPSTracker(cordova.getActivity());
            latitude = gps.getLatitude();
            longitude = gps.getLongitude();
            // The local IP is always sent as an empty string.
            IP_LOKAL = "";
            KONEKSI = "";
            konek_mobile = Konektivitas.isConnectedMobile(cordova.getActivity());
            konek_wifi = Konektivitas.isConnectedWifi(cordova.getActivity());
            // Wifi is checked before mobile, so when both report connected the mobile branch
            // overwrites KONEKSI with "mobile" and ISP with the operator name plus MobileExtraInfo
            // in parentheses.
            if (konek_wifi.equals(true)) {
                KONEKSI = "wifi";
                ISP = Konektivitas.WifiExtraInfo(cordova.getActivity());
            }
            if (konek_mobile.equals(true)) {
                KONEKSI = "mobile";
                TelephonyManager manager = (TelephonyManager) cordova.getActivity().getSystemService(Context.TELEPHONY_SERVICE);
                operatorname = manager.getNetworkOperatorName();
                ISP = operatorname + " (" + Konektivitas.MobileExtraInfo(cordova.getActivity()) + ")";
            }
            // Neither connection leaves KONEKSI empty, and both fields then become "unknown".
            if (KONEKSI.trim().equals("")) {
                KONEKSI = "unknown";
                ISP = "unknown";
            }
            // HP_GPS is "Y" or "N" from canGetLocation; the coordinates read above are sent in
            // either case.
            if (gps.canGetLocation()) {
                status_gps = "Y";
            } else {
                status_gps = "N";
            }
            JSONObject obj = new JSONObject();
            obj.put("HP_MODEL", SERIHP1);
            obj.put("HP_MAC", MAC);
            obj.put("HP_IPLOKAL", IP_LOKAL);
            obj.put("HP_KONEKSI", KONEKSI);
            obj.put("HP_ISP", ISP);
            obj.put("HP_GPS", status_gps);
            obj.put("HP_GPS_LAT", latitude);
            obj.put("HP_GPS_LONG", longitude);
            callbackContext.success(obj);
        } else if (action.equals("Aktifkan_GPS")) {
            // When location is unavailable this also calls showSettingsAlertBack, yet it still
            // replies at once with the current coordinates instead of waiting for the user.
            gps = new GPSTracker(cordova.getActivity());
            if (gps.canGetLocation()) {
                status_gps = "Y";
            } else {
                status_gps = "N";
                gps.showSettingsAlertBack();
            }
            latitude = gps.getLatitude();
            longitude = gps.getLongitude();
            // Reply format is status#latitude#longitude, e.g. status Y, latitude -6.2 and
            // longitude 106.8 give "Y#-6.2#106.8".
            callbackContext.success(status_gps.trim() + "#" + latitude + "#" + longitude);
        } else if (action.equals("Cek_GPS")) {
            // Same steps and reply as Aktifkan_GPS.
            gps = new GPSTracker(cordova.getActivity());
            if (gps.canGetLocation()) {
                status_gps = "Y";
            } else {
                status_gps = "N";
                gps.showSettingsAlertBack();
            }
            latitude = gps.getLatitude();
            longitude = gps.getLongitude();
            callbackContext.success(status_gps.trim() + "#" + latitude + "#" + longitude);
        } else if (action.equals("HP_MODEL")) {
            SERIHP1 = Build.MANUFACTURER + " " + Build.MODEL;
            SERIHP1 = SERIHP1.toUpperCase();
            callbackContext.success(SERIHP1);
        } else if (action.equals("HP_MAC")) {
            MAC = Konektivitas.getMAC();
            callbackContext.success(MAC);
        } else if (action.equals("HP_IPLOKAL")) {
            IP_LOKAL = "";
            // Always an empty string.
            callbackContext.success(IP_LOKAL);
        } else if (action.equals("HP_KONEKSI")) {
            // Same wifi-then-mobile precedence as KONEKSI, but only the connection type is
            // returned and ISP is left as it was.
            KONEKSI = "";
            konek_mobile = Konektivitas.isConnectedMobile(cordova.getActivity());
            konek_wifi = Konektivitas.isConnectedWifi(cordova.getActivity());
            if (konek_wifi.equals(true)) {
                KONEKSI = "wifi";
            }
            if (konek_mobile.equals(true)) {
                KONEKSI = "mobile";
            }
            if (KONEKSI.trim().equals("")) {
                KONEKSI = "unknown";
            }
            callbackContext.success(KONEKSI);
        } else if (action.equals("HP_ISP")) {
            // Resolves ISP with the same precedence as KONEKSI; when neither connection is up the
            // reply is "unknown".
            KONEKSI = "";
            konek_mobile = Konektivitas.isConnectedMobile(cordova.getActivity());
            konek_wifi = Konektivitas.isConnectedWifi(cordova.getActivity());
            if (konek_wifi.equals(true)) {
                KONEKSI = "wifi";
                ISP = Konektivitas.WifiExtraInfo(cordova.getActivity());
            }
            if (konek_mobile.equals(true)) {
                KONEKSI = "mobile";
                TelephonyManager manager = (TelephonyManager) cordova.getActivity().getSystemService(Context.TELEPHONY_SERVICE);
                operatorname = manager.getNetworkOperatorName();
                ISP = operatorname + " (" + Konektivitas.MobileExtraInfo(cordova.getActivity()) + ")";
            }
            if (KONEKSI.trim().equals("")) {
                ISP = "unknown";
            }
            callbackContext.success(ISP);
        } else if (action.equals("SCAN_QRCODE")) {
            try {
                // Saved before launching so onActivityResult can answer this call later.
                Public_callbackContext = callbackContext;
                Intent intent = new Intent(ACTION_SCAN);
                intent.putExtra("SCAN_MODE", "QR_CODE_MODE");
                // Request code 0 routes the result to the QR branch of onActivityResult.
                cordova.startActivityForResult(this, intent, 0);
                // NO_RESULT with keepCallback holds the JavaScript callback open until the scanner
                // activity returns.
                PluginResult r = new PluginResult(PluginResult.Status.NO_RESULT);
                r.setKeepCallback(true);
                callbackContext.sendPluginResult(r);
                return true;
            } catch (ActivityNotFoundException anfe) {
                // No activity handles ACTION_SCAN: the dialog offers a store search for the
                // scanner, and returning false makes Cordova treat the call like an unknown
                // action.
                showDialog(cordova.getActivity(), "No Scanner Found", "Download a scanner code activity?", "Yes", "No").show();
                return false;
            }
        } else if (action.equals("SCAN_NFC")) {
            // NOCIF is handed to NFCActivity and expected back in its result Intent. Request code
            // 1 routes that result to the NFC branch of onActivityResult.
            String nocif = args.getString(0);
            Public_callbackContext = callbackContext;
            Context context = this.cordova.getActivity().getApplicationContext();
            Intent intent = new Intent(context, NFCActivity.class);
            intent.putExtra("NOCIF", nocif);
            cordova.startActivityForResult(this, intent, 1);
            PluginResult r = new PluginResult(PluginResult.Status.NO_RESULT);
            r.setKeepCallback(true);
            callbackContext.sendPluginResult(r);
            return true;
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == 0) {
            // A cancelled scan or an empty result Intent ends the JavaScript call with an error
            // string instead of data.
            if (resultCode != Activity.RESULT_OK || intent == null) {
                Public_callbackContext.error("Scan dibatalkan");
                return;
            }
            // Extras set by the scanner app: the decoded text and the name of its barcode format.
            String result = intent.getStringExtra("SCAN_RESULT");
            String format = intent.getStringExtra("SCAN_RESULT_FORMAT");
            try {
                JSONObject obj = new JSONObject();
                obj.put("data_konten", result);
                obj.put("data_format", format);
                PluginResult r = new PluginResult(PluginResult.Status.OK, obj);
                r.setKeepCallback(false);
                Public_callbackContext.sendPluginResult(r);
            } catch (JSONException e) {
                AlertDialog.Builder builder = new AlertDialog.Builder(cordova.getActivity());
                builder.setMessage("Maaf Akses Result Gagal. Content:" + result);
                builder.setTitle("Gagal");
                builder.create().show();
            }
        } else if (requestCode == 1) {
            // A result without a NOCIF extra counts as cancelled too, since nocif.trim() below
            // needs a value.
            if (resultCode != Activity.RESULT_OK || intent == null || intent.getStringExtra("NOCIF") == null) {
                Public_callbackContext.error("Scan NFC dibatalkan");
                return;
            }
            String data = intent.getStringExtra("DATA");
            String nocif = intent.getStringExtra("NOCIF");
            try {
                JSONObject obj = new JSONObject();
                // Content gets a prefix, e.g. DATA "1234" becomes "NFC #1234", and a null DATA
                // becomes "NFC #null".
                obj.put("data_konten", "NFC #" + data);
                obj.put("data_nocif", nocif.trim());
                PluginResult r = new PluginResult(PluginResult.Status.OK, obj);
                r.setKeepCallback(false);
                Public_callbackContext.sendPluginResult(r);
            } catch (JSONException e) {
                AlertDialog.Builder builder = new AlertDialog.Builder(cordova.getActivity());
                builder.setMessage("NFC Content:" + data);
                builder.setTitle("Gagal");
                builder.create().show();
            }
        }
    }

    /**
     * Builds and shows the no-scanner dialog. Yes opens a market: search for the scanner package
     * and ignores the case where no app can handle it. No only dismisses the dialog.
     */
    private static AlertDialog showDialog(final Activity act, CharSequence title, CharSequence message, CharSequence buttonYes, CharSequence buttonNo) {
        AlertDialog.Builder downloadDialog = new AlertDialog.Builder(act);
        downloadDialog.setTitle(title);
        downloadDialog.setMessage(message);
        downloadDialog.setPositiveButton(buttonYes, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                Uri uri = Uri.parse("market://search?q=pname:" + "com.google.zxing.client.android");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    act.startActivity(intent);
                } catch (ActivityNotFoundException anfe) {

                }
            }
        });
        downloadDialog.setNegativeButton(buttonNo, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {

            }
        });
        return downloadDialog.show();
    }
}
