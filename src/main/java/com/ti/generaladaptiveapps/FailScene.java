/*
 * Builds the screen shown after a lost level, with replay, a paid skip and the menu. It reads the
 * level from the default shared preferences and counts its own opening for the interstitial. The
 * constructor must set activity before loadResources and showAd run, because both read it.
 */
package com.ti.generaladaptiveapps;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;

public class FailScene extends Scene {

	BaseActivity activity;

	// Openings of a FailScene since the app started.
	static int openings;

	public FailScene() {
		setBackground(new Background(0.97541f, 0.967213f, 0.913934f));
		activity = BaseActivity.getSharedInstance();
		loadResources();
		showAd();
	}

	/*********************************************** loadResources **********************************************/

	void loadResources() {
		SharedPreferences someData = PreferenceManager.getDefaultSharedPreferences(activity.getBaseContext());
		float height = activity.CAMERA_HEIGHT;
		// A loss leaves currentLevel unchanged, so this is the level just lost; it shows 1 when
		// nothing is stored.
		IntroScene.addText(this, height * 0.25f, activity.mFontLarge, "LEVEL " + someData.getInt("currentLevel", 1), null);
		IntroScene.addText(this, height * 0.45f, activity.mFontPlayLevel, "PLAY", () -> IntroScene.goTo(BaseActivity.sm::setGameScene));
		IntroScene.addText(this, height * 0.55f, activity.mFontRed, "SKIP LEVEL", activity::purchaseSkipLevel);
		IntroScene.addText(this, height * 0.65f, activity.mFontPlayLevel, "MENU", () -> IntroScene.goTo(BaseActivity.sm::setIntroScene));
	}

	/*********************************************** showAd **********************************************/

	// Every SHOW_AD_TIME-th opening shows the interstitial, while ads are on and it is loaded.
	void showAd() {
		// openings is counted before the check. If SHOW_AD_TIME were 3, the 3rd, 6th and 9th
		// openings would qualify.
		openings++;
		// Any stored value other than YES turns the ad off.
		String shouldShowAds = PreferenceManager.getDefaultSharedPreferences(activity.getBaseContext()).getString("shouldShowAds", "YES");
		if (openings % activity.SHOW_AD_TIME == 0 && shouldShowAds.equals("YES") && activity.interstitial.isLoaded()) {
			activity.runOnUiThread(() -> activity.interstitial.show());
		}
	}

}
