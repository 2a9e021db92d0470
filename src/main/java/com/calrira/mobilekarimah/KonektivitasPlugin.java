/*
 * Exposes native Android functions to the Cordova web layer through a single action-dispatching
 * execute method. The actions cover login session data held by SessionManager, a one-row
 * activation record in the private SQLite database "dbalt", device, network and GPS details, and
 * QR or NFC scans. Most actions answer at once with a JSON object or a string. The two scan
 * actions instead store the callback in Public_callbackContext, start an activity and keep the
 * call open. onActivityResult then answers it by request code: 0 for the QR scanner and 1 for
 * NFCActivity.
 */
package com.calrira.mobilekarimah;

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

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.PluginResult;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class KonektivitasPlugin extends CordovaPlugin {
	/**
	 * Callback of the most recently started SCAN_QRCODE or SCAN_NFC call. onActivityResult sends
	 * through it, so it is assigned before the activity is launched, and only the latest scan's
	 * callback receives a result.
	 */
	private CallbackContext Public_callbackContext = null;

	private static NetworkInfo NetworkInfo;

	private GPSTracker gps;
	private double latitude;
	private double longitude;

	Cursor cursor; 

	/**
	 * Static, so the connection flags from one KONEKSI, HP_KONEKSI or HP_ISP call are shared by
	 * every plugin instance until the next such call overwrites them.
	 */
	private static Boolean konek_mobile, konek_wifi, Cepat; 
	private String IP_LOKAL, SERIHP1, MAC, KONEKSI, ISP, status_gps, operatorname, imei;
	SQLiteDatabase SQLITEDATABASE;
	SQLiteHelper SQLITEHELPER;
	String SQLiteQuery;
	Button EditData, DisplayData, Submit;
	EditText GetName, GetPhoneNumber, GetSubject;
	Boolean CheckEditTextEmpty;
	String Name, PhoneNumber, Subject;
	private Konektivitas konektivitas;
	SessionManager session;

	private IntentIntegrator scanIntegrator;
	/**
	 * Intent action that SCAN_QRCODE launches for an external scanner app, whose answer comes back
	 * to onActivityResult under request code 0.
	 */
	static final String ACTION_SCAN = "com.google.zxing.client.android.SCAN";

	/**
	 * Dispatches on the action name. A false return for an unknown name makes Cordova report an
	 * invalid action. Branches without their own return fall through to the final return true.
	 * Every non-scan branch answers callbackContext before returning.
	 */
	@Override
	public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {
		// Returns the stored session merged with five page values taken from args. args must hold
		// at least five entries, or getString throws JSONException.
		if (action.equals("BERANDA_SESSION")) {
			String beranda1 = args.getString(0);
			String beranda2 = args.getString(1);
			String beranda3 = args.getString(2);
			String beranda4 = args.getString(3);
			String beranda5 = args.getString(4);

			// Session class instance
			session = new SessionManager(cordova.getActivity().getApplicationContext());
			
			// A key missing from the map yields null, and org.json's put with a null value removes
			// the key, so absent session fields are simply left out of the reply.
			HashMap<String, String> user = session.getUserDetails();

			String nocif = user.get("NOCIF");
			String userid = user.get("USERID");
			String username = user.get("USERNAME");
			String user_type = user.get("USER_TYPE");
			String auth_api = user.get("AUTH_API");
			String nohp = user.get("NOHP");
			String imei = user.get("IMEI");
			String nama = user.get("NAMA");

			JSONObject r = new JSONObject();

			r.put("data_nocif", nocif);
			r.put("data_userid", userid);
			r.put("data_username", username);  				 
			r.put("data_user_type", user_type);
			r.put("data_auth_api", auth_api);
			r.put("data_nohp", nohp);
			r.put("data_imei", imei);
			r.put("data_nama", nama);
			
			r.put("data_beranda1", beranda1);
			r.put("data_beranda2", beranda2);
			r.put("data_beranda3", beranda3);
			r.put("data_beranda4", beranda4);
			r.put("data_beranda5", beranda5);

			callbackContext.success(r);
			return true;
		} else if (action.equals("CREATE_SESSION")) {
			session = new SessionManager(cordova.getActivity().getApplicationContext());
			String nocif = args.getString(0);
			String userid = args.getString(1);
			String username = args.getString(2);
			String user_type = args.getString(3);
			String auth_api = args.getString(4);
			String nohp = args.getString(5);
			String imei = args.getString(6);
			String nama = args.getString(7);
			
			// buat session login
			session.createLoginSession(nocif, userid, username, user_type, auth_api, nohp, imei, nama);

			// ambil data session
			HashMap<String, String> user = session.getUserDetails();

			String ses_nocif = user.get("NOCIF");
			String ses_userid = user.get("USERID");
			String ses_username = user.get("USERNAME");
			String ses_user_type = user.get("USER_TYPE");
			String ses_auth_api = user.get("AUTH_API");
			String ses_nohp = user.get("NOHP");
			String ses_imei = user.get("IMEI");
			String ses_nama = user.get("NAMA");

			JSONObject r = new JSONObject();

			r.put("data_nocif", ses_nocif);
			r.put("data_userid", ses_userid);
			r.put("data_username", ses_username);  				 
			r.put("data_user_type", ses_user_type);
			r.put("data_auth_api", ses_auth_api);
			r.put("data_nohp", ses_nohp);
			r.put("data_imei", ses_imei);
			r.put("data_nama", ses_nama);

			callbackContext.success(r);
			return true;
		} else if (action.equals("CEK_SESSION")) {
			// get user data from session
			session = new SessionManager(cordova.getActivity().getApplicationContext());
			// Same reply shape as BERANDA_SESSION, minus the five page values. This branch has no
			// return of its own and ends at the method's final return true.
			HashMap<String, String> user = session.getUserDetails();
			
			String nocif = user.get("NOCIF");
			String userid = user.get("USERID");
			String username = user.get("USERNAME");
			String user_type = user.get("USER_TYPE");
			String auth_api = user.get("AUTH_API");
			String nohp = user.get("NOHP");
			String imei = user.get("IMEI");
			String nama = user.get("NAMA");

			JSONObject r = new JSONObject();

			r.put("data_nocif", nocif);
			r.put("data_userid", userid);
			r.put("data_username", username);  				 
			r.put("data_user_type", user_type);
			r.put("data_auth_api", auth_api);
			r.put("data_nohp", nohp);
			r.put("data_imei", imei);
			r.put("data_nama", nama);

			callbackContext.success(r);
				} else if (action.equals("DELETE_SESSION")) {
					// Clears the session through SessionManager.logoutUser and replies with a
					// fixed text string.
					session = new SessionManager(cordova.getActivity().getApplicationContext());
					// clear session
					session.logoutUser();
					callbackContext.success("Alhamdulillah");
		} else if (action.equals("CREATE_DB")) {
			// Opens the private app database, creating it if needed, and makes sure the activation
			// table exists. The database is closed at once because each action opens it again.
			SQLITEDATABASE = this.cordova.getActivity().openOrCreateDatabase("dbalt", Context.MODE_PRIVATE, null);
			String table = "aktivasibasic";
			SQLITEDATABASE.execSQL("CREATE TABLE IF NOT EXISTS "+table+"(id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, norek VARCHAR, nohp VARCHAR, nocif VARCHAR, username VARCHAR, password1 VARCHAR, password2 VARCHAR);");
			SQLITEDATABASE.close();
			callbackContext.success("Alhamdulillah Create Database Berhasil");
		} else if (action.equals("CANCEL_AKTIVASI")) {
			// Resets the activation record: dropping and recreating the table empties it.
			SQLITEDATABASE = this.cordova.getActivity().openOrCreateDatabase("dbalt", Context.MODE_PRIVATE, null);

			String table = "aktivasibasic";
			SQLITEDATABASE.execSQL("DROP TABLE IF EXISTS " + table);
			SQLITEDATABASE.execSQL("CREATE TABLE IF NOT EXISTS "+table+"(id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, norek VARCHAR, nohp VARCHAR, nocif VARCHAR, username VARCHAR, password1 VARCHAR, password2 VARCHAR);");
			String query = "SELECT * FROM "+table;
			// The table was just recreated, so this query finds no rows, the else branch runs, and
			// all six reply fields are empty strings.
			cursor = SQLITEDATABASE.rawQuery(query, null);

			String TblNorek = "";
			String TblNohp = "";
			String TblNocif= "";
			String TblUsername = "";
			String TblPassword1 = "";
			String TblPassword2 = "";
			if (cursor.moveToFirst()){
				do {
					TblNorek = cursor.getString(cursor.getColumnIndex("norek"));
					TblNohp = cursor.getString(cursor.getColumnIndex("nohp"));
					TblNocif = cursor.getString(cursor.getColumnIndex("nocif"));
					TblUsername = cursor.getString(cursor.getColumnIndex("username"));
					TblPassword1 = cursor.getString(cursor.getColumnIndex("password1"));
					TblPassword2 = cursor.getString(cursor.getColumnIndex("password2"));
				}while (cursor.moveToNext());
			} else {
			    // 0 result
				TblNorek = "";
				TblNohp = "";
				TblNocif= "";
				TblUsername = "";
				TblPassword1 = "";
				TblPassword2 = "";
			}
			cursor.close();
			SQLITEDATABASE.close();

			JSONObject r = new JSONObject();

			r.put("data_norek", TblNorek);
			r.put("data_nohp", TblNohp);
			r.put("data_nocif", TblNocif);
			r.put("data_username", TblUsername);
			r.put("data_password1", TblPassword1);
			r.put("data_password2", TblPassword2);

			callbackContext.success(r);
			return true ;
		} else if (action.equals("INSERT_AKTIVASI")) {
			// Six args, in order: norek, nohp, nocif, username, password1, password2.
			String TblNorek = args.getString(0);
			String TblNohp = args.getString(1);
			String TblNocif = args.getString(2);
			String TblUsername = args.getString(3);
			String TblPassword1 = args.getString(4);
			String TblPassword2 = args.getString(5);

			SQLITEDATABASE = this.cordova.getActivity().openOrCreateDatabase("dbalt", Context.MODE_PRIVATE, null);

			String table = "aktivasibasic";
			// Dropping the table first keeps at most one activation row, so each insert replaces
			// the earlier record instead of adding to it.
			SQLITEDATABASE.execSQL("DROP TABLE IF EXISTS " + table);
			SQLITEDATABASE.execSQL("CREATE TABLE IF NOT EXISTS "+table+"(id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, norek VARCHAR, nohp VARCHAR, nocif VARCHAR, username VARCHAR, password1 VARCHAR, password2 VARCHAR);");
			SQLiteQuery = "INSERT INTO "+table+" (norek, nohp, nocif, username, password1, password2) VALUES(?, ?, ?, ?, ?, ?);";
			// Values are passed as bound arguments, so quotes inside them are stored as they are
			// rather than changing the SQL.
			SQLITEDATABASE.execSQL(SQLiteQuery, new Object[]{TblNorek, TblNohp, TblNocif, TblUsername, TblPassword1, TblPassword2});
			SQLITEDATABASE.close();
			callbackContext.success("Alhamdulillah Tersimpan");
		} else if (action.equals("LIHAT_AKTIVASI")) {
			SQLITEDATABASE = this.cordova.getActivity().openOrCreateDatabase("dbalt", Context.MODE_PRIVATE, null);

			String table = "aktivasibasic";
			// Creating the table first lets a read that comes before any CREATE_DB or
			// INSERT_AKTIVASI return empty fields instead of failing on a missing table.
			SQLITEDATABASE.execSQL("CREATE TABLE IF NOT EXISTS "+table+"(id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, norek VARCHAR, nohp VARCHAR, nocif VARCHAR, username VARCHAR, password1 VARCHAR, password2 VARCHAR);");
			String query = "SELECT * FROM "+table;
			cursor = SQLITEDATABASE.rawQuery(query, null);

			String TblNorek = "";
			String TblNohp = "";
			String TblNocif= "";
			String TblUsername = "";
			String TblPassword1 = "";
			String TblPassword2 = "";
			// The table normally holds one row, since INSERT_AKTIVASI drops it first. If several
			// rows existed, the loop would leave the last row's values.
			if (cursor.moveToFirst()){
				do {
					TblNorek = cursor.getString(cursor.getColumnIndex("norek"));
					TblNohp = cursor.getString(cursor.getColumnIndex("nohp"));
					TblNocif = cursor.getString(cursor.getColumnIndex("nocif"));
					TblUsername = cursor.getString(cursor.getColumnIndex("username"));
					TblPassword1 = cursor.getString(cursor.getColumnIndex("password1"));
					TblPassword2 = cursor.getString(cursor.getColumnIndex("password2"));
				}while (cursor.moveToNext());
			} else {
			    // 0 result
				TblNorek = "";
				TblNohp = "";
				TblNocif= "";
				TblUsername = "";
				TblPassword1 = "";
				TblPassword2 = "";
			}
			cursor.close();
			SQLITEDATABASE.close();

			JSONObject r = new JSONObject();

			r.put("data_norek", TblNorek);
			r.put("data_nohp", TblNohp);
			r.put("data_nocif", TblNocif);
			r.put("data_username", TblUsername);
			r.put("data_password1", TblPassword1);
			r.put("data_password2", TblPassword2);

			callbackContext.success(r);
			return true ;
		} else if (action.equals("UPDATE_AKTIVASI")) {
			// Same arg order as INSERT_AKTIVASI. Here nocif only selects the row, and it is bound
			// last to match the WHERE placeholder.
			String TblNorek = args.getString(0);
			String TblNohp = args.getString(1);
			String TblNocif = args.getString(2);
			String TblUsername = args.getString(3);
			String TblPassword1 = args.getString(4);
			String TblPassword2 = args.getString(5);

			SQLITEDATABASE = this.cordova.getActivity().openOrCreateDatabase("dbalt", Context.MODE_PRIVATE, null);

			String table = "aktivasibasic";

			SQLiteQuery = "UPDATE "+table+" SET norek=?, nohp=?, username=?, password1=?, password2=? WHERE nocif=?;";
			// When no row has this nocif, nothing changes, but the same success text is still
			// sent.
			SQLITEDATABASE.execSQL(SQLiteQuery, new Object[]{TblNorek, TblNohp, TblUsername, TblPassword1, TblPassword2, TblNocif});
			SQLITEDATABASE.close();
			callbackContext.success("Alhamdulillah Tersimpan");
		} else if (action.equals("KONEKSI")) {
			// Device label, for example MANUFACTURER "acme" and MODEL "x1" give "ACME X1".
			SERIHP1 = (Build.MANUFACTURER+" "+Build.MODEL).toUpperCase();
			MAC = Konektivitas.getMAC();

			// A new GPSTracker is built on each call. Latitude and longitude are read from it
			// whether or not location is available.
			gps = new GPSTracker(this.cordova.getActivity());
			latitude = gps.getLatitude();
			longitude = gps.getLongitude();

			IP_LOKAL = "";
			KONEKSI = "";
			konek_mobile = Konektivitas.isConnectedMobile(this.cordova.getActivity());
			konek_wifi = Konektivitas.isConnectedWifi(this.cordova.getActivity());
			// Mobile is checked after wifi. When both report connected, KONEKSI and ISP describe
			// the mobile link: the operator name followed by MobileExtraInfo in parentheses.
			if (konek_wifi.equals(true)) {
				KONEKSI = "wifi";
				ISP = Konektivitas.WifiExtraInfo(this.cordova.getActivity());
			}
			if (konek_mobile.equals(true)) {
				KONEKSI = "mobile";
				TelephonyManager tm = (TelephonyManager) this.cordova.getActivity().getSystemService(Context.TELEPHONY_SERVICE);
				operatorname = tm.getNetworkOperatorName();
				ISP = operatorname + " (" + Konektivitas.MobileExtraInfo(this.cordova.getActivity()) + ")";
			}
			// Neither link is connected, so both fields become unknown.
			if(KONEKSI.trim().equals("")){
				KONEKSI = "unknown";
				ISP = "unknown";
			}

			if(gps.canGetLocation()){
				status_gps = "Y";
			} else {
			// can't get location
			// GPS or Network is not enabled
			status_gps = "N";
		 }

		 JSONObject r = new JSONObject();

		 r.put("HP_MODEL", SERIHP1);
		 r.put("HP_MAC", MAC);
		 r.put("HP_IPLOKAL", IP_LOKAL);  				 
		 r.put("HP_KONEKSI", KONEKSI);
		 r.put("HP_ISP", ISP);
		 r.put("HP_GPS", status_gps);
		 // Put as numbers rather than strings in the JSON reply.
		 r.put("HP_GPS_LAT", latitude); 
		 r.put("HP_GPS_LONG", longitude); 

		 callbackContext.success(r);
		} else if (action.equals("Aktifkan_GPS")) {
			gps = new GPSTracker(this.cordova.getActivity());

			if(gps.canGetLocation()){
				status_gps = "Y";
			} else {
			// can't get location
			// GPS or Network is not enabled
			// Ask user to enable GPS/network in settings
			 status_gps = "N";
			 gps.showSettingsAlertBack();
			}
			latitude = gps.getLatitude();
			longitude = gps.getLongitude();
			
			callbackContext.success(status_gps.trim()+"#"+latitude+"#"+longitude);
		} else if (action.equals("Cek_GPS")) {
			// Same steps and reply format as Aktifkan_GPS.
			gps = new GPSTracker(this.cordova.getActivity());

			if(gps.canGetLocation()){
				status_gps = "Y";
			} else {
			// can't get location
			// GPS or Network is not enabled
			// Ask user to enable GPS/network in settings
			 status_gps = "N";
			 gps.showSettingsAlertBack();
			}
			latitude = gps.getLatitude();
			longitude = gps.getLongitude();
			
			callbackContext.success(status_gps.trim()+"#"+latitude+"#"+longitude);
		} else if (action.equals("HP_MODEL")) {
			SERIHP1 = (Build.MANUFACTURER+" "+Build.MODEL).toUpperCase();

			callbackContext.success(SERIHP1);
    		return true ;
		} else if (action.equals("HP_MAC")) {
			MAC = Konektivitas.getMAC();

			callbackContext.success(MAC);
    		return true ;
		} else if (action.equals("HP_IPLOKAL")) {
			IP_LOKAL = "";

			callbackContext.success(IP_LOKAL);
    		return true ;
		} else if (action.equals("HP_KONEKSI")) {
			// Connection type only, with the same rule as KONEKSI that mobile overrides wifi.
			KONEKSI = "";
			konek_mobile = Konektivitas.isConnectedMobile(this.cordova.getActivity());
			konek_wifi = Konektivitas.isConnectedWifi(this.cordova.getActivity());
			if (konek_wifi.equals(true)) {
				KONEKSI = "wifi";
			}
			if (konek_mobile.equals(true)) {
				KONEKSI = "mobile";
			}
			if(KONEKSI.trim().equals("")){
				KONEKSI = "unknown";
			}

			callbackContext.success(KONEKSI);
		} else if (action.equals("HP_ISP")) {
			// ISP only. KONEKSI is reset here but not filled in. Mobile operator information
			// overrides wifi information, and with no link up the value is unknown.
			KONEKSI = "";
				konek_mobile = Konektivitas.isConnectedMobile(this.cordova.getActivity());
				konek_wifi = Konektivitas.isConnectedWifi(this.cordova.getActivity());
				if (konek_wifi.equals(true)) {
					ISP = Konektivitas.WifiExtraInfo(this.cordova.getActivity());
				}
				if (konek_mobile.equals(true)) {
					TelephonyManager tm = (TelephonyManager) this.cordova.getActivity().getSystemService(Context.TELEPHONY_SERVICE);
					operatorname = tm.getNetworkOperatorName();
					ISP = operatorname + " (" + Konektivitas.MobileExtraInfo(this.cordova.getActivity()) + ")";
				}
				// no wifi and no mobile connection
				if(!konek_wifi.equals(true) && !konek_mobile.equals(true)){
					ISP = "unknown";
				}

			callbackContext.success(ISP);
		} else if (action.equals("SCAN_QRCODE")) {
			try {
				// Saved before launching, because the scanner's answer arrives later in
				// onActivityResult, not in this call.
				Public_callbackContext = callbackContext;

				Intent intent = new Intent(ACTION_SCAN);
				intent.putExtra("SCAN_MODE", "QR_CODE_MODE");
				// Passing this makes Cordova route the result to this plugin's onActivityResult
				// with request code 0.
				this.cordova.startActivityForResult(this, intent, 0);

				// A NO_RESULT with keepCallback tells Cordova to hold the JavaScript callback open
				// for the later answer.
				PluginResult mPlugin = new PluginResult(PluginResult.Status.NO_RESULT);
				mPlugin.setKeepCallback(true);
				callbackContext.sendPluginResult(mPlugin);

				return true;
			} catch (ActivityNotFoundException anfe) {
				// No activity handles the scan intent. The dialog offers a store search for the
				// scanner app, and the false return is reported to the caller as an invalid
				// action.
				showDialog(this.cordova.getActivity(), "No Scanner Found", "Download a scanner code activity?", "Yes", "No").show();
				return false;
			}
		} else if (action.equals("SCAN_NFC")) {
			// The NOCIF arg goes to NFCActivity and must come back in its result intent, or
			// onActivityResult treats the scan as cancelled.
			String nocif = args.getString(0);
			Public_callbackContext = callbackContext;

			Context context = cordova.getActivity().getApplicationContext();
			Intent intent = new Intent(context, NFCActivity.class);
			intent.putExtra("NOCIF", nocif);

			this.cordova.startActivityForResult(this, intent, 1);

			PluginResult mPlugin = new PluginResult(PluginResult.Status.NO_RESULT);
			mPlugin.setKeepCallback(true);
			callbackContext.sendPluginResult(mPlugin);

			return true;
		} else {
			return false;
		}

		return true;
	}

	/**
	 * Finishes the pending scan call; codes other than 0 and 1 are ignored. A cancelled or empty
	 * result is sent as an error. Otherwise a JSON object with keepCallback false closes the held
	 * callback.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		switch (requestCode) {
			case 0:
			if (requestCode == 0) {
				if (resultCode != Activity.RESULT_OK || intent == null) {
					Public_callbackContext.error("Scan dibatalkan");
					break;
				}
				// Extras written by the scanner app: the decoded text and the name of its barcode
				// format.
				String contents = intent.getStringExtra("SCAN_RESULT");
				String format = intent.getStringExtra("SCAN_RESULT_FORMAT");
				try {
					JSONObject obj = new JSONObject();
					obj.put("data_konten", contents);
					obj.put("data_format", format);

					PluginResult dataResult = new PluginResult(PluginResult.Status.OK, obj);
					dataResult.setKeepCallback(false);
					Public_callbackContext.sendPluginResult(dataResult);
				} catch (JSONException e) {
					AlertDialog.Builder alert = new AlertDialog.Builder(cordova.getActivity());
					alert.setMessage("Maaf Akses Result Gagal. Content:" + contents);
					alert.setTitle("Gagal");
					alert.create().show();
				}
			}
			break;
			case 1:
			if (requestCode == 1) {
				// A result without NOCIF counts as cancelled, which also keeps NOCIF.trim() below
				// from running on null.
				if (resultCode != Activity.RESULT_OK || intent == null || intent.getStringExtra("NOCIF") == null) {
					Public_callbackContext.error("Scan NFC dibatalkan");
					break;
				}
				String data = intent.getStringExtra("DATA");
				String NOCIF = intent.getStringExtra("NOCIF");

				try {
					JSONObject obj = new JSONObject();
					// Prefixes the NFC payload; for example, DATA "ABC" gives data_konten "NFC
					// #ABC".
					obj.put("data_konten", "NFC #" + data);
					obj.put("data_nocif", NOCIF.trim());

					PluginResult dataResult = new PluginResult(PluginResult.Status.OK, obj);
					dataResult.setKeepCallback(false);
					Public_callbackContext.sendPluginResult(dataResult);
				} catch (JSONException e) {
					AlertDialog.Builder alert = new AlertDialog.Builder(cordova.getActivity());
					alert.setMessage("NFC Content:" + data);
					alert.setTitle("Gagal");
					alert.create().show();
				}
			}
			break;
		}
	}

	/**
	 * Builds and shows a two-button dialog. Yes opens a market: search for the scanner package,
	 * and if no store app can handle that URI the exception is caught and nothing happens. No only
	 * dismisses the dialog.
	 */
	private static AlertDialog showDialog(final Activity act, CharSequence title,
		CharSequence message, CharSequence buttonYes, CharSequence buttonNo) {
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
						// Hmm, market is not installed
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
