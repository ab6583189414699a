/*
 * Drives the app under Robolectric as a device and its user would. launch binds a billing stub and
 * starts the activity, and idle runs the main looper for a span of time. texts finds every text in
 * the scene tree with its scene position, tap sends a press and release to a text's centre, and
 * screen prints the scene and any open dialog. store and activity are static and set by launch,
 * which must run before the other helpers; GameTest reaches them by static import.
 */
package com.ti.generaladaptiveapps;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.vending.billing.BillingStore;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.Entity;
import org.andengine.entity.text.Text;
import org.andengine.opengl.view.RenderSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboIntentSender;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start, not part of the test suite: hosts the game in Robolectric as a device would, prints
 * the screen, then taps each text of -Dtaps (comma-separated) and prints the screen again.
 * mvn -q test -Dtest=PlayGame -Dtaps=PLAY,1,2,3
 */
@RunWith(RobolectricTestRunner.class)
public class PlayGame {

	static BillingStore store;
	static BaseActivity activity;

	@Test
	public void play() {
		launch(2500);
		System.out.println(screen());
		// An unset -Dtaps splits into one empty label, which the isEmpty check skips.
		for (String label : System.getProperty("taps", "").split(",")) {
			if (!label.isEmpty()) {
				Object request = shadowOf(activity).getLastIntentSenderRequest();
				System.out.println("> tap " + label + (tap(label) ? "" : ": not on the screen"));
				// A different last request object means this tap started a purchase screen.
				if (shadowOf(activity).getLastIntentSenderRequest() != request) {
					System.out.println("  purchase screen started: " + purchaseScreen() + ", unpaid");
				}
				System.out.println(screen());
			}
		}
	}

	// Binds the store's billing service as a device's store would, starts the activity, and lets
	// engine time pass.
	static BaseActivity launch(long millis) {
		store = new BillingStore(RuntimeEnvironment.getApplication());
		Intent bind = new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending");
		// The activity's binding of the billing intent then reaches this store in the same
		// process.
		shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(bind, new ComponentName("com.android.vending", "InAppBillingService"), store);
		// setup runs the activity's lifecycle up to visible.
		activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
		idle(millis);
		return activity;
	}

	// The item of the purchase screen started last, or null.
	static String purchaseScreen() {
		ShadowActivity.IntentSenderRequest request = shadowOf(activity).getLastIntentSenderRequest();
		// Reads the productId extra of the intent that the billing stub wrapped in its buy
		// PendingIntent.
		return request == null ? null : shadowOf(((RoboIntentSender) request.intentSender).getPendingIntent()).getSavedIntent().getStringExtra("productId");
	}

	static void idle(long millis) {
		// idleFor advances the main looper's clock and runs the tasks that fall due, so delayed
		// posts fire.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	record Shown(Text text, float x, float y) {
	}

	// Each text under the entity, with its position in the scene.
	static List<Shown> texts(Entity entity, float x, float y) {
		List<Shown> texts = new ArrayList<Shown>();
		for (int i = 0; i < entity.getChildCount(); i++) {
			Entity child = entity.getChildByIndex(i);
			// Positions add up through parents: a label at (30, 30) in a dot at (100, 200) is at
			// (130, 230). Scale and rotation are ignored.
			float childX = x + child.getX(), childY = y + child.getY();
			if (child instanceof Text) {
				texts.add(new Shown((Text) child, childX, childY));
			}
			// Recurses into every child, Text or not, so the labels on dots are found too.
			texts.addAll(texts(child, childX, childY));
		}
		return texts;
	}

	static String screen() {
		List<String> lines = new ArrayList<String>();
		lines.add("== " + BaseActivity.sm.getCurrScene().getClass().getSimpleName());
		for (Shown shown : texts(BaseActivity.sm.getCurrScene(), 0, 0)) {
			lines.add(String.format("  \"%s\" at (%.0f, %.0f)", shown.text().getText(), shown.x(), shown.y()));
		}
		// Only the most recent dialog is printed, and only while it is showing.
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog != null && dialog.isShowing()) {
			for (View view : views(dialog.getWindow().getDecorView())) {
				if (view instanceof TextView && view.isShown()) {
					lines.add("  dialog: " + ((TextView) view).getText());
				}
			}
		}
		return String.join("\n", lines);
	}

	static List<View> views(View view) {
		List<View> views = new ArrayList<View>();
		views.add(view);
		// Depth-first, with each view listed before its children.
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			views.addAll(views(((ViewGroup) view).getChildAt(i)));
		}
		return views;
	}

	// Taps the centre of the text through the render surface view: false when it is not shown.
	static boolean tap(String label) {
		// The first matching text in tree order is tapped.
		for (Shown shown : texts(BaseActivity.sm.getCurrScene(), 0, 0)) {
			if (shown.text().getText().toString().equals(label)) {
				float x = shown.x() + shown.text().getWidth() / 2, y = shown.y() + shown.text().getHeight() / 2;
				View view = null;
				for (View candidate : views(activity.getWindow().getDecorView())) {
					// Keeps the last attached RenderSurfaceView in tree order.
					view = candidate instanceof RenderSurfaceView && candidate.isAttachedToWindow() ? candidate : view;
				}
				long now = SystemClock.uptimeMillis();
				// Scene coordinates are passed unchanged as view coordinates.
				view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
				view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
				// 300 ms lets the engine handle the touch and any scene change before the caller
				// looks.
				idle(300);
				return true;
			}
		}
		return false;
	}
}
