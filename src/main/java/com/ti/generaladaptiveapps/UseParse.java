/*
 * An Application subclass that, when the process starts, initializes the Parse SDK, saves the
 * current installation in the background and subscribes it to a push channel.
 */
package com.ti.generaladaptiveapps;

import android.app.Application;

import com.parse.Parse;
import com.parse.ParseException;
import com.parse.ParseInstallation;
import com.parse.ParsePush;
import com.parse.SaveCallback;

public class UseParse extends Application {

	@Override
	public void onCreate() {
		super.onCreate();

		// Initialization must come before the installation and push calls below, which rely on it.
		Parse.initialize(this, "YOUR_PARSE_APPLICATION_ID",
				"YOUR_PARSE_CLIENT_KEY");
		ParseInstallation.getCurrentInstallation().saveInBackground();
		try {
			ParsePush.subscribeInBackground("", new SaveCallback() {

				@Override
				public void done(ParseException e) {

				}
			});
		} catch (Exception e) {
		}
	}

}
