/*
 * Reads a one-off position from the device's last known locations and, when location is off, can
 * show a dialog that opens the system location settings. All the reading happens in the
 * constructor, which tries GPS and then network. The getters only return what was captured then
 * and never refresh.
 */
package com.calrira.mobilekarimah;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;

public class GPSTracker {
	private final Context mContext;
	/**
	 * True once at least one provider is enabled. If no enabled provider has a last known
	 * location, latitude and longitude keep their default 0.0.
	 */
	private boolean canGetLocation = false;
	private double latitude;
	private double longitude;

	public GPSTracker(Context context) {
		this.mContext = context;
		LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		// GPS dulu, lalu jaringan
		for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
			if (locationManager.isProviderEnabled(provider)) {
				canGetLocation = true;
				Location location = locationManager.getLastKnownLocation(provider);
				if (location != null) {
					latitude = location.getLatitude();
					longitude = location.getLongitude();
					// Stops at the first provider that has a location. With GPS at (-6.2, 106.8)
					// and network at (1.5, 1.5), the network value is never read.
					break;
				}
			}
		}
	}

	public boolean canGetLocation() {
		return canGetLocation;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	/**
	 * The dialog is built on mContext, and its positive button starts the settings screen from
	 * that same context.
	 */
	public void showSettingsAlertBack() {
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(mContext);
		alertDialog.setTitle("Pengaturan Lokasi");
		alertDialog.setMessage("Lokasi (GPS) tidak aktif. Aktifkan lokasi sekarang?");
		alertDialog.setPositiveButton("Pengaturan", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				mContext.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
			}
		});
		alertDialog.setNegativeButton("Batal", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.cancel();
			}
		});
		alertDialog.show();
	}
}
