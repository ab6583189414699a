/*
 * Runs the game's single activity: it sizes the engine camera to the screen and loads fonts and
 * four sound effects. It also starts the scene manager on the splash scene, shows banner and
 * interstitial ads, connects to the games API and binds the in-app billing service. Settings live
 * in default SharedPreferences under "shouldShowAds", "sound", "currentLevel" and "replay", which
 * setupDataInits seeds before anything else reads them. Purchase methods launch a buy intent with
 * request code 1001, and onActivityResult applies the bought item. Other classes reach this
 * activity through the static instance and the scene manager through the static sm.
 */
package com.ti.generaladaptiveapps;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.android.vending.billing.IInAppBillingService;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.google.android.gms.plus.Plus;
import com.parse.ParseAnalytics;

import java.util.ArrayList;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.activity.SimpleBaseGameActivity;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives Google API client connection callbacks itself; setupDataInits registers this activity
 * as both listeners when it builds the client.
 */
public class BaseActivity extends SimpleBaseGameActivity implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {


    // Fonts
    public Font mFontWhite, mFontRemoveAds, mFontMedalAndLevelLabel, mFontPlayLevel, mFontCurrentLevel, mFontCircleBackground,mFontDotLabel,mFontRed,mFontLarge,mFontWhiteLarge;

    // Game camera
    public Camera mCamera;

    // Screen dimension variables
    public float CAMERA_WIDTH = 480;
    /**
     * Both sizes start at 480 by 800, but onCreateEngineOptions replaces them with the display's
     * pixel size before the camera is built, so other code sees real screen pixels.
     */
    public float CAMERA_HEIGHT = 800;

    // Shared instance object
    public static BaseActivity instance;

    // Scene variables
    public Scene mCurrentScene;

    // AdMob
    public static AdView adView;
    /**
     * Created and reloaded only in setupAds, so it stays null when ads are turned off.
     */
    public InterstitialAd interstitial;

    public final int SHOW_AD_TIME = 20;

    //In-App Billing
    IInAppBillingService mService;
    /**
     * Kept so onDestroy can unbind the same connection that setupDataInits bound.
     */
    private ServiceConnection mServiceConn;

    // Scene Manager
    public static SceneManager sm;

    // Google game services
    public GoogleApiClient mGoogleApiClient;
    /**
     * Request code passed to the sign-in resolution; onActivityResult checks for it to retry the
     * connection.
     */
    private static final int RC_SIGN_IN = 9001;

    //Sound variables
    private MediaPlayer mediaPlayerMusic;
    /**
     * One pool per effect, each holding one sample, with its id in the matching soundId field.
     */
    private SoundPool sp1,sp2,sp3,sp4;
    private int soundId1,soundId2,soundId3,soundId4;
    /**
     * Set from load-complete callbacks; the play methods skip a sound until its flag is true.
     */
    private boolean soundId1Loaded = false;
    private boolean soundId2Loaded = false;
    private boolean soundId3Loaded = false;
    private boolean soundId4Loaded = false;
    /**
     * Remembers that onPause stopped music that was playing, so onResume restarts only that case.
     */
    private boolean playOnResume = false;

    // Getter method for the shared game object
    public static BaseActivity getSharedInstance(){
        // Null until onCreateEngineOptions has run.
        return instance;
    }

    @Override
    public EngineOptions onCreateEngineOptions() {

        // Find game camera dimension
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // Reads the full display metrics from the window service to get the real pixel size.
        WindowManager wm = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(displayMetrics);
        // For example, a 1080 by 1920 display gives a 1080 by 1920 camera, so one scene unit
        // equals one pixel.
        CAMERA_WIDTH = displayMetrics.widthPixels;
        CAMERA_HEIGHT = displayMetrics.heightPixels;

        // Set shared instance
        instance = this;

        // Define camera object
        mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);

        // The ratio policy keeps the camera's width to height ratio when the surface is scaled;
        // portrait is fixed.
        EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.PORTRAIT_FIXED, new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), mCamera);
        // Lets scenes receive more than one pointer at a time.
        engineOptions.getTouchOptions().setNeedsMultiTouch(true);
        return engineOptions;
    }

    /**
     * super.onCreate runs first so the engine set up by the base activity exists when setupAds
     * wraps it in a render surface.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Loads the AsyncTask class on the thread running onCreate; any failure is ignored.
        try {
            Class.forName("android.os.AsyncTask");
        } catch (Throwable ignore) {
            // ignored
        }

        // Do data inits
        setupDataInits();

        // Set up ads
        setupAds();
    }

    protected void onCreateResources() {

        // Each pool allows up to 5 streams of one sample at once, so quick repeats can overlap.
        sp1 = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
        soundId1 = sp1.load(getBaseContext(), R.raw.play_menu_sound, 1);
        // Only flips the flag; the status argument is not checked, so a failed load still marks
        // the sound ready.
        sp1.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                soundId1Loaded = true;
            }
        });

        sp2 = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
        soundId2 = sp2.load(getBaseContext(), R.raw.play_dot_sound, 1);
        sp2.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                soundId2Loaded = true;
            }
        });

        sp3 = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
        soundId3 = sp3.load(getBaseContext(), R.raw.play_success_sound, 1);
        sp3.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                soundId3Loaded = true;
            }
        });

        sp4 = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
        soundId4 = sp4.load(getBaseContext(), R.raw.play_fail_sound, 1);
        sp4.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                soundId4Loaded = true;
            }
        });

        // Font sizes are in dp times density, e.g. density 2.0 turns 16f into a 32 pixel font.
        float density = getResources().getDisplayMetrics().density;

        // Each font is created and then load()ed so its texture is ready before scenes use it.
        int removeAdsFontSize = (int) (16f * density);
        this.mFontRemoveAds = FontFactory.create(this.getFontManager(), this.getTextureManager(), 256, 256, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), removeAdsFontSize);
        this.mFontRemoveAds.load();

        int medalAndLevelLabelFontSize = (int) (12f * density);
        this.mFontMedalAndLevelLabel = FontFactory.create(this.getFontManager(), this.getTextureManager(), 256, 256, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), medalAndLevelLabelFontSize);
        this.mFontMedalAndLevelLabel.load();

        int chooseLevelFontSize = (int) (16f * density);
        this.mFontCurrentLevel = FontFactory.create(this.getFontManager(), this.getTextureManager(), 256, 256, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), chooseLevelFontSize);
        this.mFontCurrentLevel.load();

        int playButtonFontSize = (int) (10f * density);
        this.mFontPlayLevel = FontFactory.create(this.getFontManager(), this.getTextureManager(), 256, 256, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), playButtonFontSize);
        this.mFontPlayLevel.load();

        int circleBackgroundFontSize = (int) (16f * density);
        // The larger glyph sets get 512 by 512 textures; this one draws black, unlike the
        // default-colored fonts.
        this.mFontCircleBackground = FontFactory.create(this.getFontManager(), this.getTextureManager(), 512, 512, Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD), circleBackgroundFontSize, Color.BLACK);
        this.mFontCircleBackground.load();

        int dotLabelFontSize = (int) (40f * density);
        this.mFontDotLabel = FontFactory.create(this.getFontManager(), this.getTextureManager(), 512, 512, Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD), dotLabelFontSize, Color.WHITE);
        this.mFontDotLabel.load();

        int skipLevelFontSize = (int) (16f * density);
        this.mFontRed = FontFactory.create(this.getFontManager(), this.getTextureManager(), 256, 256, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), skipLevelFontSize, Color.argb(255,237,22,77));
        this.mFontRed.load();

        int levelLabelSuccess = (int) (30f * density);
        this.mFontLarge = FontFactory.create(this.getFontManager(), this.getTextureManager(), 256, 512, Typeface.create(Typeface.DEFAULT, Typeface.NORMAL), levelLabelSuccess);
        this.mFontLarge.load();

    }


    /**
     * Called by the engine after resources are loaded; the manager is given this activity and
     * stored in sm for the purchase code to use.
     */
    protected Scene onCreateScene() {

        SceneManager.init(this);    // Init scene manager
        sm = SceneManager.getManager();             // Define scene manager
        // The scene returned here is the first one the engine shows.
        sm.setSplashScene();                        // Set a new scene
        return sm.getCurrScene();            // Return the new scene

    }

    @Override
    protected void onStart() {
        super.onStart();
        // The client is built in setupDataInits during onCreate, which the lifecycle runs before
        // onStart.
        mGoogleApiClient.connect();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }


    protected void onPause() {
        super.onPause();
        // Only pauses music that is playing and records that fact; music stopped by stopMusic
        // stays off after resume.
        if (mediaPlayerMusic != null && mediaPlayerMusic.isPlaying()) {
            try {mediaPlayerMusic.pause();} catch (Exception e) {}
            playOnResume = true;
        }
    }

    protected void onResume() {
        super.onResume();
        // Restarts playback once and clears the flag so a later resume does not start it again.
        if (playOnResume && mediaPlayerMusic != null) {
            try {mediaPlayerMusic.start();} catch (Exception e) {}
            playOnResume = false;
        }
    }

    public void onConnectionFailed(ConnectionResult connectionResult) {
        // Passes RC_SIGN_IN so any resolution activity reports back to onActivityResult with 9001.
        BaseGameUtils.resolveConnectionFailure(this, mGoogleApiClient, connectionResult, RC_SIGN_IN,getString(R.string.signin_other_error));
    }

    public void onConnected(Bundle connectionHint) {
           }

    public void onConnectionSuspended(int cause) {
    }

    public void setupDataInits () {
        // Analytics failures are swallowed so startup goes on.
        try {ParseAnalytics.trackAppOpenedInBackground(getIntent());} catch (Exception e) {}
        // Holds the billing interface while bound and sets it to null on disconnect, which
        // onDestroy checks before unbinding.
        mServiceConn = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name,
                                           IBinder service) {
                mService = IInAppBillingService.Stub.asInterface(service);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                mService = null;
            }
        };

        // Explicit package plus action binding; BIND_AUTO_CREATE starts the service if needed.
        Intent serviceIntent =
                new Intent("com.android.vending.billing.InAppBillingService.BIND");
        serviceIntent.setPackage("com.android.vending");
        bindService(serviceIntent, mServiceConn, Context.BIND_AUTO_CREATE);
        // Asks for Plus and Games APIs with their scopes; connect is deferred to onStart.
        mGoogleApiClient = new GoogleApiClient.Builder(this).addConnectionCallbacks(this).addOnConnectionFailedListener(this).addApi(Plus.API).addScope(Plus.SCOPE_PLUS_LOGIN).addApi(Games.API).addScope(Games.SCOPE_GAMES).build();
        SharedPreferences someData = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        SharedPreferences.Editor someDataEditor = someData.edit();
        String shouldShowAdsCheck = someData.getString("shouldShowAds", null);
        // First run: no stored value, so ads default to "YES".
        if (shouldShowAdsCheck == null) {
            shouldShowAdsCheck = "YES";
            someDataEditor.putString("shouldShowAds", "YES");
            someDataEditor.commit();
        }
        // Any value other than "NO" or "YES", e.g. "MAYBE", is reset to "YES" in storage.
        if (!shouldShowAdsCheck.equals("NO") && !shouldShowAdsCheck.equals("YES")) {
            someDataEditor.putString("shouldShowAds", "YES");
            someDataEditor.commit();
        }
        if (someData.getString("sound", null) == null) {
            someDataEditor.putString("sound", "ON");
            someDataEditor.commit();
        }
        // getInt returns 0 when the key is missing, so a new install starts at level 1.
        if (someData.getInt("currentLevel", 0) == 0) {
            someDataEditor.putInt("currentLevel", 1);
            someDataEditor.commit();
        }
    }


    /**
     * Runs after setupDataInits, so "shouldShowAds" is already seeded.
     */
    public void setupAds() {
        SharedPreferences someData = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        final String shouldShowAdsCheck = someData.getString("shouldShowAds", null);
        // Ads are built only for "YES"; after "NO" neither adView nor interstitial is created.
        if (shouldShowAdsCheck != null && shouldShowAdsCheck.equals("YES")) {
        final FrameLayout frameLayout = new FrameLayout(this);
            final FrameLayout.LayoutParams frameLayoutLayoutParams = new
                    FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.FILL_PARENT,
                    FrameLayout.LayoutParams.FILL_PARENT);

            //Configuring the Ad
            adView = new AdView(this);
            // The smart banner matches the screen width.
            adView.setAdSize(AdSize.SMART_BANNER);

            adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");

            // Places the banner at the bottom center, above the render surface added before it.
            final FrameLayout.LayoutParams  adViewLayoutParams = new
                    FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,FrameLayout.LayoutParams.WRAP_CONTENT,Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL);
            // Replaces the base activity's surface with a new one for the same engine so both
            // views can share a FrameLayout.
            mRenderSurfaceView = new RenderSurfaceView(this);
            mRenderSurfaceView.setRenderer(mEngine, this);

            final AdRequest adRequest = new AdRequest.Builder().build();
            final FrameLayout.LayoutParams surfaceViewLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT);
            frameLayout.addView(mRenderSurfaceView, surfaceViewLayoutParams);
            frameLayout.addView(adView, adViewLayoutParams);
            // Makes the FrameLayout the content view, with the game filling it and the banner
            // overlaid.
            setContentView(frameLayout, frameLayoutLayoutParams);
            adView.loadAd(adRequest);
            // The listener is attached after loadAd is called.
            adView.setAdListener(new AdListener() {
                public void onAdLoaded() {
                    super.onAdLoaded();
                    // Layout changes must happen on the UI thread, so the relayout is posted there
                    // once the banner arrives.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            frameLayout.requestLayout();
                        }
                    });
                }
                public void onAdFailedToLoad(int errorCode) {
                    super.onAdFailedToLoad(errorCode);
                }
            });
            // One interstitial is loaded ahead of time so it can be shown later without waiting.
            interstitial = new InterstitialAd(this);
            interstitial.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
            final AdRequest adRequest1 = new AdRequest.Builder().build();
            interstitial.loadAd(adRequest1);
            // On close a fresh request loads the next interstitial, so one is kept ready after
            // each showing.
            interstitial.setAdListener(new AdListener() {
                public void onAdClosed() {
                    super.onAdClosed();
                    AdRequest adRequest1 = new AdRequest.Builder().build();
                    interstitial.loadAd(adRequest1);
                }
            });
    }
    }

    /**
     * Queries product details for the three product ids through the bound billing service, using
     * API version 3 and type "inapp".
     */
    public void queryForProducts () {
        ArrayList<String> skuList = new ArrayList<String> ();
        skuList.add("tiremoveads");
        skuList.add("tiskiplevel");
        skuList.add("tiunlockalllevels");
        Bundle querySkus = new Bundle();
        querySkus.putStringArrayList("ITEM_ID_LIST", skuList);
        try {
            // Needs mService set by the service connection; RemoteException is caught below and
            // ignored.
            Bundle skuDetails = mService.getSkuDetails(3, getPackageName(),"inapp", querySkus);
            int response = skuDetails.getInt("RESPONSE_CODE");
            if (response == 0) {
                ArrayList<String> responseList = skuDetails.getStringArrayList("DETAILS_LIST");
                // Each DETAILS_LIST entry is a JSON string whose "productId" field is read.
                for (String thisResponse : responseList) {
                    JSONObject object = null;
                    try {
                        object = new JSONObject(thisResponse);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    String sku = null;
                    try {
                        sku = object.getString("productId");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (sku.equals("remove_ads")) {

                    } else if (sku.equals("skip_level")) {

                    } else if (sku.equals("unlock_all_levels")) {

                    }

                }
            }

        }catch (RemoteException e) {

        }
    }

    public void purchaseRemoveAds () {
        try {
            // Asks the billing service for a buy intent for "tiremoveads", passing the fixed
            // payload string as the last argument.
            Bundle buyIntentBundle = mService.getBuyIntent(3, getPackageName(), "tiremoveads", "inapp", "bGoa+V7g/yqDXvKRqq+JTFn4uQZbPiQJo4pf9RzJ");
            int response = buyIntentBundle.getInt("RESPONSE_CODE");
            if (response == 0) {
                // With response 0 the bundle carries a PendingIntent to start the store's purchase
                // flow.
                PendingIntent pendingIntent = buyIntentBundle.getParcelable("BUY_INTENT");
                try {
                    // Request code 1001 routes the purchase result to onActivityResult.
                    startIntentSenderForResult(pendingIntent.getIntentSender(), 1001, new Intent(), Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(0));
                } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                }
            } else if (response == 7) {
                // On response 7 the code removes ads right away instead of starting the purchase
                // flow.
                final SharedPreferences someData = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
                // adView belongs to the UI, so hiding is posted to the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                         adView.setEnabled(false);
                         adView.setVisibility(View.GONE);
                    }
                });
                SharedPreferences.Editor someDataEditor = someData.edit();
                someDataEditor.putString("shouldShowAds", "NO");
                someDataEditor.commit();
                // The current scene is detached and disposed before switching, and the intro scene
                // is rebuilt after "shouldShowAds" becomes "NO".
                sm.getCurrScene().detachChildren ();
                sm.getCurrScene().dispose ();
                sm.setIntroScene();
            }
        } catch (RemoteException e) { }
    }

    public void purchaseSkipLevel () {
        try {
            // Same buy-intent request as remove ads, for "tiskiplevel".
            Bundle buyIntentBundle = mService.getBuyIntent(3, getPackageName(), "tiskiplevel", "inapp","bGoa+V7g/yqDXvKRqq+JTFn4uQZbPiQJo4pf9RzJ");
            int response = buyIntentBundle.getInt("RESPONSE_CODE");
            if (response == 0) {
                PendingIntent pendingIntent = buyIntentBundle.getParcelable("BUY_INTENT");
                try {
                    startIntentSenderForResult(pendingIntent.getIntentSender(), 1001,new Intent(), Integer.valueOf(0), Integer.valueOf(0),Integer.valueOf(0));
                } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                }
            } else if (response == 7) {
                // Each non-zero response consumes "tiskiplevel" so the item can be requested
                // again.
                mService.consumePurchase(3,getPackageName(), "tiskiplevel");
            } else if (response == 6) {
                mService.consumePurchase(3,getPackageName(),"tiskiplevel");
            } else {
                mService.consumePurchase(3,getPackageName(),"tiskiplevel");
            }
        }catch (RemoteException e) { }
    }

    public void purchaseUnlockAllLevels () {
        try {
            // Same buy-intent request, for "tiunlockalllevels".
            Bundle buyIntentBundle = mService.getBuyIntent(3, getPackageName(),"tiunlockalllevels", "inapp", "bGoa+V7g/yqDXvKRqq+JTFn4uQZbPiQJo4pf9RzJ");
            int response = buyIntentBundle.getInt("RESPONSE_CODE");
            if (response == 0) {
                PendingIntent pendingIntent = buyIntentBundle.getParcelable("BUY_INTENT");
                try {
                    startIntentSenderForResult(pendingIntent.getIntentSender(), 1001, new Intent(), Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(0));
                } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                }
            } else if (response == 7) {
                SharedPreferences someData = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
                SharedPreferences.Editor someDataEditor = someData.edit();
                // On response 7 the unlock is applied here: level set to 701 and "replay" to "NO".
                someDataEditor.putInt("currentLevel", 701);
                someDataEditor.putString("replay","NO");
                someDataEditor.commit();
                // Score is submitted only while the games client is connected, and any error is
                // ignored.
                if (mGoogleApiClient.isConnected()) {
                    try {
                        Games.Leaderboards.submitScore(mGoogleApiClient,"CgkIobH5lusIEAIQAA",Long.valueOf(601));
                    } catch (Exception e) {

                    }
                }
                // Rebuilds the intro scene so it reads the new level from preferences.
                sm.getCurrScene().detachChildren ();
                sm.getCurrScene().dispose ();
                sm.setIntroScene();
            }
        } catch (RemoteException e) { }
    }


    /**
     * Handles two request codes: RC_SIGN_IN from the sign-in resolution and 1001 from the purchase
     * flows.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a successful sign-in, connect is tried again; other results leave the client
        // disconnected.
        if (requestCode == RC_SIGN_IN) {
            if (resultCode == RESULT_OK) {
                mGoogleApiClient.connect();
            }
        }
        // Result of a buy intent started by one of the purchase methods.
        if (requestCode == 1001) {
            // The purchase JSON is read from the result intent before resultCode is checked.
            String purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");
            try {
                if (resultCode == RESULT_OK) {
                    // Only RESULT_OK is parsed; "productId" decides which item to apply, and JSON
                    // errors are ignored.
                    JSONObject jo = new JSONObject(purchaseData);
                    String sku = jo.getString("productId");
                    // Applies the same ad removal as purchaseRemoveAds and confirms it with a HUD
                    // message.
                    if (sku.equals("tiremoveads")) {
                        final SharedPreferences someData = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                   adView.setEnabled(false);
                                   adView.setVisibility(View.GONE);
                            }
                        });
                        SharedPreferences.Editor someDataEditor = someData.edit();
                        someDataEditor.putString("shouldShowAds", "NO");
                        someDataEditor.commit();
                        SVProgressHUD.showInViewWithoutIndicator(this, "ADS HAVE BEEN REMOVED!", 0.75f);
                    } else if (sku.equals("tiskiplevel")) {
                        SharedPreferences someData = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
                        SharedPreferences.Editor someDataEditor = someData.edit();
                        // Adds one to the stored level, e.g. 5 becomes 6; a missing value gives 0
                        // plus 1.
                        someDataEditor.putInt("currentLevel",someData.getInt("currentLevel",0)+1);
                        someDataEditor.commit();
                        SVProgressHUD.showInViewWithoutIndicator(this, "LEVEL SKIPPED!", 0.75f);
                        sm.getCurrScene().detachChildren ();
                        sm.getCurrScene().dispose ();
                        // Moves to the fail scene after the current one is disposed.
                        sm.setFailScene();
                        try {
                            // Consuming after the update lets the player buy another skip.
                            mService.consumePurchase(3, getPackageName(), "tiskiplevel");
                        } catch (RemoteException e) {

                        }
                    } else if (sku.equals("tiunlockalllevels")) {
                        SharedPreferences someData = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
                        SharedPreferences.Editor someDataEditor = someData.edit();
                        // Same unlock state as in purchaseUnlockAllLevels, with a confirmation HUD
                        // before the intro scene.
                        someDataEditor.putInt("currentLevel",701);
                        someDataEditor.putString("replay","NO");
                        someDataEditor.commit();
                        if (mGoogleApiClient.isConnected()) {
                            try {
                                Games.Leaderboards.submitScore(mGoogleApiClient,"CgkIobH5lusIEAIQAA",Long.valueOf(601));
                            } catch (Exception e) {

                            }
                        }                        SVProgressHUD.showInViewWithoutIndicator(this, "ALL LEVELS UNLOCKED!", 0.75f);
                        sm.getCurrScene().detachChildren ();
                        sm.getCurrScene().dispose ();
                        sm.setIntroScene();
                    }
                }
            } catch (JSONException e) { }
        }
    }

    /**
     * Runs on the UI thread so it can be called from engine threads.
     */
    public void playMusic() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                if (mediaPlayerMusic != null) {
                    // An existing player is rewound to 1 ms and started again, without rechecking
                    // the "sound" setting.
                    mediaPlayerMusic.seekTo(1);
                    try {
                        mediaPlayerMusic.start();
                    } catch (Exception e) {

                    }
                } else {
                    // A player is created only when "sound" is "ON"; setupDataInits has already
                    // stored a value for it.
                    SharedPreferences someData = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
                    String sound = someData.getString("sound", null );
                    // The player is created at most once and then reused by later calls.
                    if (sound.equals("ON")) {
                        try {
                            mediaPlayerMusic = MediaPlayer.create(getBaseContext(), R.raw.background_music);
                            mediaPlayerMusic.start();
                        } catch (Exception e) {

                        }

                    }
                }
            }
        });

    }

    /**
     * Pauses rather than releases, so playMusic can reuse the same player.
     */
    public void stopMusic() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                if (mediaPlayerMusic != null) {
                    try {
                        mediaPlayerMusic.pause();
                    } catch (Exception e) {

                    }
                }
            }
        });

    }


    /**
     * Plays only when "sound" is "ON" and the sample has finished loading; the other three sound
     * methods follow the same steps with their own pool.
     */
    public void playMenuSound() {
        SharedPreferences someData = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        String sound = someData.getString("sound", null );
        if (sound.equals("ON")) {
            if (soundId1Loaded) {
                try {
                    // Full volume on both channels, priority 0, no loop, normal rate.
                    sp1.play(soundId1, 1, 1, 0, 0, 1);
                } catch (Exception e) {

                }
            }
        }
    }

    public void playDotSound() {
        SharedPreferences someData = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        String sound = someData.getString("sound", null );
        if (sound.equals("ON")) {
            if (soundId2Loaded) {
                try {
                    sp2.play(soundId2, 1, 1, 0, 0, 1);
                } catch (Exception e) {

                }
            }
        }
    }

    public void playSuccessSound() {
        SharedPreferences someData = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        String sound = someData.getString("sound", null );
        if (sound.equals("ON")) {
            if (soundId3Loaded) {
                try {
                    sp3.play(soundId3, 1, 1, 0, 0, 1);
                } catch (Exception e) {

                }
            }
        }
    }

    public void playFailSound() {
        SharedPreferences someData = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        String sound = someData.getString("sound", null );
        if (sound.equals("ON")) {
            if (soundId4Loaded) {
                try {
                    sp4.play(soundId4, 1, 1, 0, 0, 1);
                } catch (Exception e) {

                }
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinds only while the service is connected; unbind errors are ignored.
        if(mService != null) {
            try {
                unbindService(mServiceConn);
            } catch (Exception e) { }
        }
        // Pools are released if they were created, since onCreateResources may not have run.
        for (SoundPool sp : new SoundPool[] {sp1, sp2, sp3, sp4}) {
            if (sp != null) sp.release();
        }
        // Nulls the player after release so no later call uses the released instance.
        if (mediaPlayerMusic != null) {
            mediaPlayerMusic.release();
            mediaPlayerMusic = null;
        }
    }



}
