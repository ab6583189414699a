/*
 * Robolectric tests that play the app through PlayGame's helpers and check the current scene, its
 * labels, the stored preferences and the billing, ads and sign-in state. Preferences come from the
 * Robolectric application, so a test can seed them before launch and read afterwards what the game
 * wrote. Parse, the sign-in flag and the leaderboard scores keep static state that outlives a
 * test, so it is cleared after each one.
 */
package com.ti.generaladaptiveapps;

import static com.ti.generaladaptiveapps.PlayGame.activity;
import static com.ti.generaladaptiveapps.PlayGame.idle;
import static com.ti.generaladaptiveapps.PlayGame.launch;
import static com.ti.generaladaptiveapps.PlayGame.purchaseScreen;
import static com.ti.generaladaptiveapps.PlayGame.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.parse.ParseReset;

import java.util.List;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.shape.RectangularShape;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class GameTest {

	SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

	@After
	public void resetStaticState() {
		ParseReset.reset();
		GoogleApiClient.signedIn = false;
		Games.Leaderboards.scores.clear();
	}

	static Scene scene() {
		return BaseActivity.sm.getCurrScene();
	}

	static List<String> labels() {
		return PlayGame.texts(scene(), 0, 0).stream().map(shown -> shown.text().getText().toString()).toList();
	}

	int level() {
		// Defaults to 0 rather than the game's 1, so a level that was never written cannot pass
		// for level 1.
		return prefs.getInt("currentLevel", 0);
	}

	@Test
	public void splashShowsTheBrandForTheDensityThenTheMenu() {
		// At 1900 ms the splash is still showing; 200 ms later the menu has replaced it.
		launch(1900);
		assertTrue(scene() instanceof SplashScene);
		RectangularShape logo = (RectangularShape) scene().getChildByIndex(0);
		assertEquals(200, logo.getWidth(), 0); // _normal.png
		// The logo must span exactly the middle three quarters of the width at mid height, from
		// 1/8 to 7/8, checked one unit inside and outside each edge.
		float left = activity.CAMERA_WIDTH / 8, right = activity.CAMERA_WIDTH - left, middle = activity.CAMERA_HEIGHT / 2;
		assertTrue(logo.contains(left + 1, middle) && logo.contains(right - 1, middle));
		assertFalse(logo.contains(left - 1, middle) || logo.contains(right + 1, middle));
		idle(200);
		assertTrue(scene() instanceof IntroScene);
	}

	@Test
	public void theAppInitialisesParse() {
		assertTrue(ParseReset.initialized());
	}

	@Test
	public void menuSwitchesSoundAndPlaysTheCurrentLevel() {
		prefs.edit().putInt("currentLevel", 4).commit();
		launch(2500);
		tap("SOUND ON");
		assertEquals("OFF", prefs.getString("sound", null));
		tap("SOUND OFF");
		assertEquals("ON", prefs.getString("sound", null));
		tap("PLAY");
		assertTrue(scene() instanceof GameScene);
		// Level 4 gives 6 dots, whose labels come before the title because the title is attached
		// last.
		assertEquals(List.of("1", "2", "3", "4", "5", "6", "LEVEL 4"), labels());
	}

	@Test
	public void levelsAreLostOnAWrongDotAndWonInOrder() {
		launch(2500);
		tap("PLAY");
		// Level 1 has dots 1 to 3: tapping 1 is right, and tapping 3 skips 2 and loses without
		// changing the level.
		tap("1");
		tap("3");
		assertTrue(scene() instanceof FailScene);
		assertEquals(1, level());
		tap("PLAY");
		for (String dot : new String[] { "1", "2", "3" }) {
			assertTrue(scene() instanceof GameScene);
			tap(dot);
		}
		assertTrue(scene() instanceof SuccessScene);
		assertEquals(2, level());
		assertTrue(labels().contains("LEVEL 1 COMPLETE"));
		tap("NEXT");
		assertTrue(labels().contains("LEVEL 2") && labels().contains("4"));
		// Level 2 shows dots 1 to 4, so tapping 4 first loses, and MENU is then tapped on the fail
		// scene.
		tap("4");
		tap("MENU");
		assertTrue(scene() instanceof IntroScene);
	}

	@Test
	public void removeAdsStartsUnpaidAndAPaidResultHidesTheBanner() {
		launch(2500);
		tap("REMOVE ADS");
		// An unowned item opens the purchase screen and nothing changes until a result arrives.
		assertEquals("tiremoveads", purchaseScreen());
		assertEquals("YES", prefs.getString("shouldShowAds", null));
		assertEquals(View.VISIBLE, BaseActivity.adView.getVisibility());
		// Sends a paid result with request code 1001; idle lets queued UI work run before the
		// banner is checked.
		activity.onActivityResult(1001, Activity.RESULT_OK, PlayGame.store.pay("tiremoveads"));
		idle(100);
		assertEquals(View.GONE, BaseActivity.adView.getVisibility());
		assertEquals("NO", prefs.getString("shouldShowAds", null));
	}

	@Test
	public void anOwnedRemoveAdsHidesTheBannerAndReopensTheMenu() {
		launch(2500);
		// The store answers 7 for an owned item, so no purchase screen opens and the menu is
		// rebuilt without REMOVE ADS.
		PlayGame.store.own("tiremoveads");
		Scene menu = scene();
		tap("REMOVE ADS");
		assertNull(purchaseScreen());
		assertEquals(View.GONE, BaseActivity.adView.getVisibility());
		assertEquals("NO", prefs.getString("shouldShowAds", null));
		assertNotSame(menu, scene());
		assertFalse(labels().contains("REMOVE ADS"));
	}

	@Test
	public void withAdsRemovedThereIsNoBanner() {
		prefs.edit().putString("shouldShowAds", "NO").commit();
		launch(2500);
		assertFalse(PlayGame.views(activity.getWindow().getDecorView()).stream().anyMatch(view -> view instanceof AdView));
	}

	@Test
	public void aPaidSkipAddsALevelAndIsConsumed() {
		launch(2500);
		tap("PLAY");
		// Tapping 2 first loses level 1; the paid skip then raises the level and rebuilds the fail
		// scene for level 2.
		tap("2");
		tap("SKIP LEVEL");
		Object purchase = shadowOf(activity).getLastIntentSenderRequest();
		activity.onActivityResult(1001, Activity.RESULT_OK, PlayGame.store.pay("tiskiplevel"));
		assertEquals(2, level());
		assertTrue(scene() instanceof FailScene && labels().contains("LEVEL 2"));
		tap("SKIP LEVEL");
		// A new purchase request shows that the skip was consumed, because an item still owned
		// would get code 7 and no screen.
		assertNotSame(purchase, shadowOf(activity).getLastIntentSenderRequest());
	}

	@Test
	public void aPaidUnlockOpensAllLevelsAndSubmitsTheScore() {
		GoogleApiClient.signedIn = true;
		launch(2500);
		activity.onActivityResult(1001, Activity.RESULT_OK, PlayGame.store.pay("tiunlockalllevels"));
		// The paid unlock sets the level to 701 and stores replay NO; with sign-in on, it submits
		// 601 to the leaderboard.
		assertEquals(701, level());
		assertEquals("NO", prefs.getString("replay", null));
		assertEquals(Long.valueOf(601), Games.Leaderboards.scores.get("CgkIobH5lusIEAIQAA"));
	}

	@Test
	public void aFailedSignInShowsTheError() {
		launch(2500);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals(activity.getString(R.string.signin_other_error), shadowOf(dialog).getMessage());
	}

	@Test
	public void anUnknownAdsSettingIsResetAndTheInterstitialShowsAtTheSHOW_AD_TIMEthFail() {
		prefs.edit().putString("shouldShowAds", "MAYBE").commit();
		launch(2500);
		// Launch resets an unrecognised ads setting to YES.
		assertEquals("YES", prefs.getString("shouldShowAds", null));
		final int[] shows = { 0 };
		// The listener reloads the ad on each close, so isLoaded is true again for the next show.
		activity.interstitial.setAdListener(new AdListener() {
			public void onAdClosed() {
				shows[0]++;
				activity.interstitial.loadAd(new AdRequest.Builder().build());
			}
		});
		// openings is static, and other tests' fail scenes may already have raised it.
		FailScene.openings = 0;
		// Each round loses level 1 by tapping 2. Only the SHOW_AD_TIME-th opening shows the ad,
		// which closes at once and is counted.
		for (int fail = 1; fail <= activity.SHOW_AD_TIME; fail++) {
			assertEquals(0, shows[0]);
			tap("PLAY");
			tap("2");
		}
		assertEquals(1, shows[0]);
	}
}
