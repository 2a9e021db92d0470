/*
 * Robolectric tests of KonektivitasPlugin actions run through PluginHarness: session create, read,
 * update and delete; the activation record kept in the dbalt database; device model and local IP;
 * and an unknown action. One test goes through the plugin manager instead of execute, to see how a
 * call with too few arguments is reported back to JavaScript.
 */
package com.calrira.mobilekarimah;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;

import org.apache.cordova.CordovaWebViewImpl;
import org.apache.cordova.NativeToJsMessageQueue;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class KonektivitasPluginTest {
    private final PluginHarness app = new PluginHarness();

    @Test
    public void sessionIsCreatedReadAndDeleted() throws Exception {
        // Argument 0 becomes data_nocif, 1 data_userid, 3 data_user_type, 4 data_auth_api, 5
        // data_nohp and 7 data_nama, as the assertions check.
        JSONObject created = app.json("CREATE_SESSION", "CIF01", "U7", "budi", "nasabah", "tok3n", "0812", "3579", "Budi Santoso");
        assertEquals("CIF01", created.getString("data_nocif"));
        assertEquals("Budi Santoso", created.getString("data_nama"));

        JSONObject cek = app.json("CEK_SESSION");
        assertEquals("U7", cek.getString("data_userid"));
        assertEquals("tok3n", cek.getString("data_auth_api"));
        assertEquals("0812", cek.getString("data_nohp"));

        // Takes five values and answers with them plus the stored user ID and user type.
        JSONObject beranda = app.json("BERANDA_SESSION", "b1", "b2", "b3", "b4", "b5");
        assertEquals("U7", beranda.getString("data_userid"));
        assertEquals("nasabah", beranda.getString("data_user_type"));
        assertEquals("b5", beranda.getString("data_beranda5"));

        assertEquals("Alhamdulillah", app.text("DELETE_SESSION"));
        cek = app.json("CEK_SESSION");
        // After DELETE_SESSION the session keys are absent rather than empty.
        assertFalse(cek.has("data_nocif"));
        assertFalse(cek.has("data_userid"));
    }

    @Test
    public void sessionWithTooFewArgumentsIsAJsonErrorAndStoresNothing() throws Exception {
        CordovaWebViewImpl appView = (CordovaWebViewImpl) app.appView;
        NativeToJsMessageQueue queue = ReflectionHelpers.getField(appView, "nativeToJsMessageQueue");
        // With bridge mode 0 set, the error result is read straight from the queue by
        // popAndEncode.
        queue.setBridgeMode(0);
        // PluginManager.exec turns the JSONException caused by only two arguments into a JSON
        // error result for callback cb7.
        appView.getPluginManager().exec("KonektivitasPlugin", "CREATE_SESSION", "cb7", "[\"CIF01\",\"U7\"]");
        // status 8 is Cordova's JSON_EXCEPTION
        assertTrue(queue.popAndEncode(false).contains("F08 cb7 sJSON error"));
        // The failed call must leave no session behind.
        assertFalse(app.json("CEK_SESSION").has("data_nocif"));
    }

    @Test
    public void activationRecordIsStoredReadUpdatedAndCancelled() throws Exception {
        assertEquals("Alhamdulillah Create Database Berhasil", app.text("CREATE_DB"));
        app.exec("INSERT_AKTIVASI", "111", "0811", "CIF01", "ani", "p1", "q1");
        assertEquals("Alhamdulillah Tersimpan", app.text("INSERT_AKTIVASI", "222", "0822", "CIF02", "budi", "p2", "q2"));
        SQLiteDatabase db = app.activity.openOrCreateDatabase("dbalt", Context.MODE_PRIVATE, null);
        // Two inserts leave a single row in aktivasibasic, and it holds the later values.
        assertEquals(1, DatabaseUtils.queryNumEntries(db, "aktivasibasic"));
        JSONObject lihat = app.json("LIHAT_AKTIVASI");
        assertEquals("222", lihat.getString("data_norek"));
        assertEquals("CIF02", lihat.getString("data_nocif"));
        assertEquals("q2", lihat.getString("data_password2"));

        app.exec("UPDATE_AKTIVASI", "333", "0833", "CIF02", "budi2", "p3", "q3");
        lihat = app.json("LIHAT_AKTIVASI");
        assertEquals("333", lihat.getString("data_norek"));
        assertEquals("budi2", lihat.getString("data_username"));
        assertEquals("CIF02", lihat.getString("data_nocif"));

        JSONObject cancel = app.json("CANCEL_AKTIVASI");
        // CANCEL_AKTIVASI answers with empty strings, and a later LIHAT_AKTIVASI reads them as
        // empty too.
        assertEquals("", cancel.getString("data_norek"));
        assertEquals("", cancel.getString("data_password1"));
        assertEquals("", app.json("LIHAT_AKTIVASI").getString("data_nocif"));
    }

    @Test
    public void deviceModelLocalIpAndUnknownAction() throws Exception {
        assertEquals((Build.MANUFACTURER + " " + Build.MODEL).toUpperCase(), app.text("HP_MODEL"));
        // The test expects an empty local IP here.
        assertEquals("", app.text("HP_IPLOKAL"));
        // An action the plugin does not handle makes execute return false.
        assertFalse(app.exec("HAPUS_SEMUA"));
    }
}
