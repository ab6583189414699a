/*
 * Shows a density-specific brand image centered on a light background, then uses a two-second
 * timer to free that image and its texture and move to the intro scene through the shared
 * SceneManager. The constructor loads everything at once. It picks an asset suffix from the screen
 * density, packs the image into an atlas, scales it to three quarters of the camera width and
 * registers the timer. goToIntro clears and disposes the current scene before asking the manager
 * to create the intro scene.
 */
package com.ti.generaladaptiveapps;

import android.content.res.Configuration;
import android.util.DisplayMetrics;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.region.ITextureRegion;

public class SplashScene extends Scene {

	BaseActivity activity;

	public SplashScene() {
		setBackground(new Background(0.97541f, 0.967213f, 0.913934f));
		activity = BaseActivity.getSharedInstance();
		loadResources();
	}

	/*********************************************** loadResources **********************************************/

	void loadResources() {

		int screenSizeType = (activity.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK);

		switch (screenSizeType) {

		case Configuration.SCREENLAYOUT_SIZE_SMALL:
		case Configuration.SCREENLAYOUT_SIZE_NORMAL:
		case Configuration.SCREENLAYOUT_SIZE_LARGE:
		case Configuration.SCREENLAYOUT_SIZE_XLARGE:
			break;

		}

		String strNextDpi = "";

		DisplayMetrics displayMetrics = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay()
				.getMetrics(displayMetrics);
		// Only exact densities of 120, 160, 240 and 320 dpi pick their own suffix. Any density
		// above 320 uses _extraextralarge. Any other value, such as 213, falls back to _normal.
		int dpi = displayMetrics.densityDpi;

		// 120=small
		// 160=normal
		// 240=large
		// 320=extra large

		if (dpi == DisplayMetrics.DENSITY_LOW) {
			strNextDpi = "_small.png";
		} else if (dpi == DisplayMetrics.DENSITY_MEDIUM) {
			strNextDpi = "_normal.png";
		} else if (dpi == DisplayMetrics.DENSITY_HIGH) {
			strNextDpi = "_large.png";
		} else if (dpi == DisplayMetrics.DENSITY_XHIGH) {
			strNextDpi = "_extralarge.png";
		} else if (dpi > DisplayMetrics.DENSITY_XHIGH) {
			strNextDpi = "_extraextralarge.png";
		} else {
			strNextDpi = "_normal.png";
		}

		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");

		final BuildableBitmapTextureAtlas menuBtnTex = new BuildableBitmapTextureAtlas(
				activity.getTextureManager(), 2048, 2048,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		// With the gfx/ base path, a medium-density device loads
		// gfx/splash_screen_brand_normal.png.
		final ITextureRegion menuBtnMainLogoReg = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(menuBtnTex, activity.getAssets(),
						"splash_screen_brand" + strNextDpi);

		// The black-pawn builder packs the region with zero border, spacing and padding; build
		// must come before load so the region has its place in the atlas.
		try {
			menuBtnTex.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(
					0, 0, 0));
			menuBtnTex.load();
		} catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
		}

		// The scale reduces to desiredWidth / image width; a camera 800 wide gives 600, so a
		// 400-wide image scales by 1.5.
		float desiredWidth = activity.CAMERA_WIDTH * 0.75f;
		float widthDiff = desiredWidth - menuBtnMainLogoReg.getWidth();
		float scaleX = (widthDiff + menuBtnMainLogoReg.getWidth())
				/ menuBtnMainLogoReg.getWidth();

		final Sprite mainLogo = new Sprite(0, 0, menuBtnMainLogoReg,
				activity.getVertexBufferObjectManager());
		mainLogo.setScale(scaleX);
		// Centering uses getWidth and getHeight, the unscaled size, placing the unscaled sprite's
		// middle at the camera's middle.
		mainLogo.setPosition(activity.CAMERA_WIDTH / 2.0f - mainLogo.getWidth()
				/ 2, activity.CAMERA_HEIGHT / 2.0f - mainLogo.getHeight() / 2);
		attachChild(mainLogo);

		// A repeating two-second timer is registered on this scene; its first tick removes the
		// logo, unloads its atlas and switches to the intro scene.
		TimerHandler delayLaunch = new TimerHandler(2, true,
				new ITimerCallback() {

					@Override
					public void onTimePassed(TimerHandler pTimerHandler) {

						// The logo is detached before it is disposed, so the scene no longer holds
						// a sprite whose resources are gone.
						try {
							mainLogo.detachSelf();
							mainLogo.dispose();
						} catch (Exception e) {
						}

						// Unloading frees the atlas texture, and the logo that drew from it has
						// already been removed.
						try {
							if (menuBtnTex != null)
								menuBtnTex.unload();
						} catch (Exception e) {
						}

						goToIntro();
					}
				});

		registerUpdateHandler(delayLaunch);

	}

	/*********************************************** goToIntro **********************************************/

	protected void goToIntro() {

		try {
			// The current scene is this splash when it was shown through setSplashScene, so it
			// empties and disposes itself before the manager builds and shows IntroScene.
			BaseActivity.sm.getCurrScene().detachChildren();
			BaseActivity.sm.getCurrScene().dispose();
			BaseActivity.sm.setIntroScene();
		} catch (Exception e) {
		}
	}

}
