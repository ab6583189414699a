/*
 * Handles a failed Play services connection. When the result has its own resolution screen, it
 * starts that screen; otherwise it shows an alert with the caller's message.
 */
package com.ti.generaladaptiveapps;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.IntentSender;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

public class BaseGameUtils {

	/*********************************************** resolveConnectionFailure **********************************************/

	// Starts the failure's resolution, or tells the user that sign-in failed; true when a
	// resolution was started.
	public static boolean resolveConnectionFailure(Activity activity, GoogleApiClient client, ConnectionResult result, int requestCode, String fallbackErrorMessage) {
		if (result.hasResolution()) {
			try {
				result.startResolutionForResult(activity, requestCode);
			} catch (IntentSender.SendIntentException e) {
				// If the resolution intent cannot be sent, the client connects again instead, and
				// true is still returned.
				client.connect();
			}
			return true;
		}
		// The OK button has no listener, so it only dismisses the alert.
		new AlertDialog.Builder(activity).setMessage(fallbackErrorMessage).setNeutralButton(android.R.string.ok, null).show();
		return false;
	}

}
