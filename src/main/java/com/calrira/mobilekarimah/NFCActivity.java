/*
 * Waits in the foreground for an NFC tag and returns its ID as uppercase hex to the activity that
 * started it, together with the NOCIF extra it was launched with.
 */
package com.calrira.mobilekarimah;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Bundle;

public class NFCActivity extends Activity {
	private NfcAdapter nfcAdapter;
	private PendingIntent pendingIntent;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.nfc_scan);

		nfcAdapter = NfcAdapter.getDefaultAdapter(this);
		// SINGLE_TOP makes tag dispatch reach this running instance through onNewIntent instead of
		// creating a new one. FLAG_MUTABLE lets the system add the tag extras.
		Intent intent = new Intent(this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_MUTABLE);
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (nfcAdapter != null) {
			// Null filters and tech lists send every discovered tag here while the activity is
			// resumed; onPause turns this off again.
			nfcAdapter.enableForegroundDispatch(this, pendingIntent, null, null);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (nfcAdapter != null) {
			nfcAdapter.disableForegroundDispatch(this);
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		Tag tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
		// An intent without a tag is ignored and the activity keeps waiting.
		if (tag != null) {
			StringBuilder data = new StringBuilder();
			// Hex with no separator: ID bytes {0x04, 0xA1, 0x3F} become "04A13F".
			for (byte b : tag.getId()) {
				data.append(String.format("%02X", b));
			}
			Intent result = new Intent();
			result.putExtra("DATA", data.toString());
			result.putExtra("NOCIF", getIntent().getStringExtra("NOCIF"));
			setResult(RESULT_OK, result);
			finish();
		}
	}
}
