/*
 * Builds one level: dots numbered 1 to dotCount sit in distinct cells of a grid and must be tapped
 * in ascending order. nextDot carries the expected number from tap to tap, while level and
 * someData are read once in loadResources and reused by dotTouched. A wrong tap goes to the fail
 * scene; the last right tap saves level + 1 and goes to the success scene.
 */
package com.ti.generaladaptiveapps;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.region.ITextureRegion;

public class GameScene extends Scene {

	BaseActivity activity;
	SharedPreferences someData;
	int level;
	int dotCount;
	/**
	 * The number the next correct tap must carry; it only moves past dotCount on a win.
	 */
	int nextDot = 1;

	public GameScene() {
		setBackground(new Background(0.97541f, 0.967213f, 0.913934f));
		activity = BaseActivity.getSharedInstance();
		loadResources();
	}

	/*********************************************** loadResources **********************************************/

	void loadResources() {
		someData = PreferenceManager.getDefaultSharedPreferences(activity.getBaseContext());
		level = someData.getInt("currentLevel", 1);
		// Level 1 gives 3 dots and level 4 gives 6; level 7 and above stay at 9, the number of
		// cells.
		dotCount = Math.min(level + 2, 9);

		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		BuildableBitmapTextureAtlas dotTex = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		ITextureRegion dotReg = BitmapTextureAtlasTextureRegionFactory.createFromAsset(dotTex, activity.getAssets(), "dot.png");
		try {
			dotTex.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 0));
			dotTex.load();
		} catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
		}

		// The dots stand in the cells of a 3 x 3 grid over the camera, in the order that the
		// level's own Random shuffles, so a level is the same each time.
		List<Integer> cells = new ArrayList<Integer>();
		for (int cell = 0; cell < 9; cell++) {
			cells.add(cell);
		}
		Collections.shuffle(cells, new Random(level));
		float cellWidth = activity.CAMERA_WIDTH / 3, cellHeight = activity.CAMERA_HEIGHT / 3;
		// Only the first dotCount shuffled cells are used, so no two dots share a cell.
		for (int i = 0; i < dotCount; i++) {
			int cell = cells.get(i);
			// Cell 5 gives column 5 % 3 = 2 and row 5 / 3 = 1. Half the space the dot leaves in a
			// cell is added to centre it there.
			CustomSpriteFM dot = new CustomSpriteFM((int) (cell % 3 * cellWidth + (cellWidth - dotReg.getWidth()) / 2),
					(int) (cell / 3 * cellHeight + (cellHeight - dotReg.getHeight()) / 2), dotReg, activity.getVertexBufferObjectManager()) {
				@Override
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
					// Only the release acts, so a press and release count once; returning true
					// consumes both.
					if (pSceneTouchEvent.isActionUp()) {
						dotTouched(this);
					}
					return true;
				}
			};
			// The dot's number as text, matched against nextDot when it is tapped.
			dot.type = String.valueOf(i + 1);
			Text label = new Text(0, 0, activity.mFontDotLabel, dot.type, activity.getVertexBufferObjectManager());
			label.setPosition((dot.getWidth() - label.getWidth()) / 2, (dot.getHeight() - label.getHeight()) / 2);
			dot.attachChild(label);
			attachChild(dot);
			// Without this registration the scene never calls onAreaTouched for the dot.
			registerTouchArea(dot);
		}
		IntroScene.addText(this, activity.CAMERA_HEIGHT * 0.02f, activity.mFontCircleBackground, "LEVEL " + level, null);
	}

	/*********************************************** dotTouched **********************************************/

	// The next number in order goes, and the last one wins the level; any other loses it.
	void dotTouched(CustomSpriteFM dot) {
		if (!dot.type.equals(String.valueOf(nextDot))) {
			activity.playFailSound();
			IntroScene.goTo(BaseActivity.sm::setFailScene);
			return;
		}
		activity.playDotSound();
		// The dot leaves both the touch areas and the scene, so it cannot be tapped twice.
		unregisterTouchArea(dot);
		dot.detachSelf();
		// The post-increment compares the old value. With 3 dots, the third right tap sees 3 == 3
		// and wins, leaving nextDot at 4.
		if (nextDot++ == dotCount) {
			activity.playSuccessSound();
			// commit writes before the scene changes, so SuccessScene reads the new level.
			someData.edit().putInt("currentLevel", level + 1).commit();
			IntroScene.goTo(BaseActivity.sm::setSuccessScene);
		}
	}

}
