/*
 * Static helpers that classify the active network as wifi or mobile, read its extra info string,
 * and format the wlan0 hardware address as colon-separated hex.
 */
package com.calrira.mobilekarimah;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.net.NetworkInterface;
import java.net.SocketException;

public class Konektivitas {

	private static NetworkInfo getNetworkInfo(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		return cm.getActiveNetworkInfo();
	}

	public static boolean isConnectedWifi(Context context) {
		NetworkInfo info = getNetworkInfo(context);
		// A missing active network yields false rather than an error.
		return (info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI);
	}

	public static boolean isConnectedMobile(Context context) {
		NetworkInfo info = getNetworkInfo(context);
		return (info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE);
	}

	// SSID jaringan wifi yang aktif
	public static String WifiExtraInfo(Context context) {
		return getNetworkInfo(context).getExtraInfo();
	}

	// APN jaringan mobile yang aktif
	public static String MobileExtraInfo(Context context) {
		// Same body as WifiExtraInfo; nothing here checks that the active network is mobile.
		return getNetworkInfo(context).getExtraInfo();
	}

	public static String getMAC() {
		try {
			NetworkInterface wlan = NetworkInterface.getByName("wlan0");
			byte[] mac = (wlan == null) ? null : wlan.getHardwareAddress();
			// No wlan0 interface, no hardware address, or a SocketException all give the empty
			// string.
			if (mac == null) {
				return "";
			}
			StringBuilder sb = new StringBuilder();
			for (byte b : mac) {
				if (sb.length() > 0) {
					sb.append(':');
				}
				// %02X prints a byte's unsigned value, so (byte) 0xA1 becomes "A1". Six bytes give
				// 6 * 3 - 1 = 17 characters.
				sb.append(String.format("%02X", b));
			}
			return sb.toString();
		} catch (SocketException e) {
			return "";
		}
	}
}
