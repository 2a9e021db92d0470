/*
 * Keeps the signed-in user's session in the private shared preferences file "Sesi", so it survives
 * app restarts. The constructor opens that file and one editor, and every write goes through that
 * editor. createLoginSession sets the login flag and eight string fields, getUserDetails reads the
 * strings back into a map, checkLogin reports the flag, and logoutUser empties the file.
 */
package com.calrira.mobilekarimah;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;

public class SessionManager {
    // Shared Preferences
    SharedPreferences pref;
    // Editor for Shared preferences
    SharedPreferences.Editor editor;
    // Context
    Context _context;
    // Shared pref mode
    int PRIVATE_MODE = Context.MODE_PRIVATE;
    // Shared preferences file name
    private static final String PREF_NAME = "Sesi";
    /**
     * Kept private, so callers read it only through checkLogin.
     */
    private static final String IS_LOGIN = "IsLoggedIn";
    /**
     * These public keys are also the keys of the map returned by getUserDetails.
     */
    public static final String KEY_NOCIF = "NOCIF";
    public static final String KEY_USERID = "USERID";
    public static final String KEY_USERNAME = "USERNAME";
    public static final String KEY_USER_TYPE = "USER_TYPE";
    public static final String KEY_AUTH_API = "AUTH_API";
    public static final String KEY_NOHP = "NOHP";
    public static final String KEY_IMEI = "IMEI";
    public static final String KEY_NAMA = "NAMA";
    public SessionManager(Context context){
        this._context = context;
        pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        // Created once and shared by createLoginSession and logoutUser rather than fetched per
        // call.
        editor = pref.edit();
    }
    /**
     * commit writes synchronously, so the values are readable as soon as this returns; a null
     * argument leaves that key absent.
     */
    public void createLoginSession(String nocif, String userId, String username, String user_type, String auth_api, String nohp, String imei, String nama){

        // Storing session details in pref
        editor.putBoolean(IS_LOGIN, true);
        editor.putString(KEY_NOCIF, nocif);
        editor.putString(KEY_USERID, userId);
        editor.putString(KEY_USERNAME, username);
        editor.putString(KEY_USER_TYPE, user_type);
        editor.putString(KEY_AUTH_API, auth_api);
        editor.putString(KEY_NOHP, nohp);
        editor.putString(KEY_IMEI, imei);
        editor.putString(KEY_NAMA, nama);
        // commit changes
        editor.commit();
    }
    public HashMap<String, String> getUserDetails(){
        // Every key is present in the map, with null for any value never stored or erased by
        // logout.
        HashMap<String, String> user = new HashMap<String, String>();
        user.put(KEY_NOCIF, pref.getString(KEY_NOCIF, null));
        user.put(KEY_USERID, pref.getString(KEY_USERID, null));
        user.put(KEY_USERNAME, pref.getString(KEY_USERNAME, null));
        user.put(KEY_USER_TYPE, pref.getString(KEY_USER_TYPE,null));
        user.put(KEY_AUTH_API, pref.getString(KEY_AUTH_API,null));
        user.put(KEY_NOHP, pref.getString(KEY_NOHP,null));
        user.put(KEY_IMEI, pref.getString(KEY_IMEI,null));
        user.put(KEY_NAMA, pref.getString(KEY_NAMA,null));
        return user;
    }
    public void logoutUser(){
        // Clearing also removes the login flag, so checkLogin returns false afterwards.
        editor.clear();
        editor.commit();
    }

    public boolean checkLogin(){
        // Defaults to false when no session was ever created.
        return this.pref.getBoolean(IS_LOGIN, false);
    }
}
