/*
 * Shows a short message as a titleless dialog of white text on dark grey and closes it after a
 * delay.
 */
package com.ti.generaladaptiveapps;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Window;
import android.widget.TextView;

public class SVProgressHUD {

	/*********************************************** showInViewWithoutIndicator **********************************************/

	// Shows the text in a plain HUD, dismissed after the given seconds.
	public static void showInViewWithoutIndicator(Context context, String text, float seconds) {
		final Dialog hud = new Dialog(context);
		// Android requires window features to be requested before content is set, so this call
		// comes before setContentView.
		hud.requestWindowFeature(Window.FEATURE_NO_TITLE);
		TextView textView = new TextView(context);
		textView.setText(text);
		textView.setTextColor(Color.WHITE);
		textView.setBackgroundColor(Color.DKGRAY);
		textView.setPadding(40, 40, 40, 40);
		hud.setContentView(textView);
		hud.show();
		// A Handler on the main looper closes the dialog on the UI thread; 1.5 seconds becomes
		// 1500 ms.
		new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
			public void run() {
				hud.dismiss();
			}
		}, (long) (seconds * 1000));
	}

}
