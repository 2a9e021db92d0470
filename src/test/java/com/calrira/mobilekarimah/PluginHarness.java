/*
 * Test helper that launches MainActivity with its permissions granted and takes the
 * KonektivitasPlugin instance held by the activity's plugin manager. It runs actions on that
 * instance with a callback that keeps the latest PluginResult. text and json read that result
 * right after execute returns, so they only suit actions that answer before execute returns.
 */
package com.calrira.mobilekarimah;

import static org.robolectric.Shadows.shadowOf;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaWebView;
import org.apache.cordova.PluginResult;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

/** MainActivity launched with its permissions granted, and the plugin that its config.xml registers. */
class PluginHarness {
    final MainActivity activity = launch();
    final CordovaWebView appView = ReflectionHelpers.getField(activity, "appView");
    /**
     * The registered instance, already initialised by Cordova, rather than a new one.
     */
    final KonektivitasPlugin plugin = (KonektivitasPlugin) appView.getPluginManager().getPlugin("KonektivitasPlugin");
    PluginResult result;
    final CallbackContext callback = new CallbackContext("test", appView) {
        @Override
        public void sendPluginResult(PluginResult pluginResult) {
            // Overwritten on every answer; if an action sends nothing, the previous result stays.
            result = pluginResult;
        }
    };

    static MainActivity launch() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(MainActivityTest.PERMISSIONS);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    boolean exec(String action, Object... args) throws JSONException {
        return plugin.execute(action, new JSONArray(Arrays.asList(args)), callback);
    }

    String text(String action, Object... args) throws JSONException {
        exec(action, args);
        return result.getStrMessage();
    }

    JSONObject json(String action, Object... args) throws JSONException {
        exec(action, args);
        // Throws JSONException when the answer is not a JSON object.
        return new JSONObject(result.getMessage());
    }
}
