/*
 * Builds the menu and hosts the addText and goTo helpers that every scene here uses. The menu
 * reads the sound and ads settings from the default shared preferences. Music starts when sound is
 * ON, the sound button toggles the stored value, and REMOVE ADS appears only while shouldShowAds
 * is YES.
 */
package com.ti.generaladaptiveapps;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.Font;

public class IntroScene extends Scene {

	BaseActivity activity;
	SharedPreferences someData;
	Text soundButton;

	public IntroScene() {
		setBackground(new Background(0.97541f, 0.967213f, 0.913934f));
		activity = BaseActivity.getSharedInstance();
		loadResources();
	}

	/*********************************************** loadResources **********************************************/

	void loadResources() {
		someData = PreferenceManager.getDefaultSharedPreferences(activity.getBaseContext());
		String sound = someData.getString("sound", "ON");
		// The sound setting counts as ON when it was never stored.
		if (sound.equals("ON")) {
			activity.playMusic();
		}
		float height = activity.CAMERA_HEIGHT;
		addText(this, height * 0.2f, activity.mFontCurrentLevel, "LEVEL " + someData.getInt("currentLevel", 1), null);
		addText(this, height * 0.35f, activity.mFontPlayLevel, "PLAY", () -> {
			activity.playMenuSound();
			goTo(BaseActivity.sm::setGameScene);
		});
		// Kept so switchSound can relabel it and centre it again.
		soundButton = addText(this, height * 0.5f, activity.mFontMedalAndLevelLabel, "SOUND " + sound, this::switchSound);
		if (someData.getString("shouldShowAds", "YES").equals("YES")) {
			addText(this, height * 0.62f, activity.mFontRemoveAds, "REMOVE ADS", activity::purchaseRemoveAds);
		}
		addText(this, height * 0.72f, activity.mFontRemoveAds, "UNLOCK ALL LEVELS", activity::purchaseUnlockAllLevels);
	}

	/*********************************************** switchSound **********************************************/

	void switchSound() {
		// The stored value, not the label, decides the new state.
		boolean wasOn = someData.getString("sound", "ON").equals("ON");
		someData.edit().putString("sound", wasOn ? "OFF" : "ON").commit();
		soundButton.setText(wasOn ? "SOUND OFF" : "SOUND ON");
		// The text width changes with the label, so the button is centred again at the same y.
		soundButton.setPosition((activity.CAMERA_WIDTH - soundButton.getWidth()) / 2, soundButton.getY());
		if (wasOn) {
			activity.stopMusic();
		} else {
			activity.playMusic();
		}
	}

	/*********************************************** addText **********************************************/

	// A text centred across the camera at y; with an action, a button that runs it when the touch
	// on it is released.
	static Text addText(Scene scene, float y, Font font, String label, final Runnable action) {
		BaseActivity activity = BaseActivity.getSharedInstance();
		// action runs only on release. A text without an action is never registered as a touch
		// area, so a null action is never run.
		Text text = new Text(0, y, font, label, activity.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionUp()) {
					action.run();
				}
				return true;
			}
		};
		// Centred after construction, once the font has given the text its width.
		text.setPosition((activity.CAMERA_WIDTH - text.getWidth()) / 2, y);
		scene.attachChild(text);
		if (action != null) {
			scene.registerTouchArea(text);
		}
		return text;
	}

	/*********************************************** goTo **********************************************/

	// Changes the scene as SplashScene.goToIntro() does.
	static void goTo(Runnable setScene) {
		// The current scene is emptied and disposed before setScene installs the next one; after
		// setScene, getCurrScene would return the new scene instead.
		BaseActivity.sm.getCurrScene().detachChildren();
		BaseActivity.sm.getCurrScene().dispose();
		setScene.run();
	}

}
