/*
 * Builds the screen shown after a won level, with buttons for the next level and the menu. It
 * derives the level number from the already advanced currentLevel, and the default of 2 shows
 * level 1 when nothing is stored.
 */
package com.ti.generaladaptiveapps;

import android.preference.PreferenceManager;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;

public class SuccessScene extends Scene {

	BaseActivity activity;

	public SuccessScene() {
		setBackground(new Background(0.97541f, 0.967213f, 0.913934f));
		activity = BaseActivity.getSharedInstance();
		loadResources();
	}

	/*********************************************** loadResources **********************************************/

	void loadResources() {
		// The level just won is the one before the saved current level.
		int wonLevel = PreferenceManager.getDefaultSharedPreferences(activity.getBaseContext()).getInt("currentLevel", 2) - 1;
		float height = activity.CAMERA_HEIGHT;
		IntroScene.addText(this, height * 0.25f, activity.mFontLarge, "LEVEL " + wonLevel + " COMPLETE", null);
		// NEXT builds a new GameScene, which reads the advanced level and so starts the following
		// level.
		IntroScene.addText(this, height * 0.45f, activity.mFontPlayLevel, "NEXT", () -> IntroScene.goTo(BaseActivity.sm::setGameScene));
		IntroScene.addText(this, height * 0.6f, activity.mFontPlayLevel, "MENU", () -> IntroScene.goTo(BaseActivity.sm::setIntroScene));
	}

}
