// Stand-in for AndEngine (GLES2 branch: a position is the top-left corner); nothing is drawn.
package org.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;

// Updates the current scene about 60 times a second on the main looper while it runs.
public class Engine {

	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private Scene mScene;
	private long mLastTick;

	private final Runnable mTick = new Runnable() {
		public void run() {
			long now = SystemClock.uptimeMillis();
			Scene scene = mScene;
			if (scene != null) {
				scene.onUpdate((now - mLastTick) / 1000f);
			}
			mLastTick = now;
			mHandler.postDelayed(this, 1000 / 60);
		}
	};

	/**
	 * Ignores the options, unlike AndEngine, which builds its camera, resolution and touch
	 * handling from them.
	 */
	public Engine(EngineOptions pEngineOptions) {
	}

	public void start() {
		stop();
		mLastTick = SystemClock.uptimeMillis();
		mHandler.postDelayed(mTick, 1000 / 60);
	}

	public void stop() {
		mHandler.removeCallbacks(mTick);
	}

	public void setScene(Scene pScene) {
		mScene = pScene;
	}

	public Scene getScene() {
		return mScene;
	}

	// The camera is the screen's size, so scene coordinates are view coordinates.
	public boolean onTouch(MotionEvent pMotionEvent) {
		Scene scene = mScene;
		return scene != null && scene.onSceneTouchEvent(new TouchEvent(pMotionEvent.getActionMasked(), pMotionEvent.getX(), pMotionEvent.getY()));
	}
}
