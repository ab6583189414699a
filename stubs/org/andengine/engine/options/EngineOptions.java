// Stand-in for AndEngine (GLES2 branch: a position is the top-left corner); nothing is drawn.
package org.andengine.engine.options;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;

public class EngineOptions {

	private final TouchOptions mTouchOptions = new TouchOptions();

	/**
	 * Keeps none of its arguments, unlike AndEngine, which the engine reads them from.
	 */
	public EngineOptions(boolean pFullscreen, ScreenOrientation pScreenOrientation, RatioResolutionPolicy pResolutionPolicy, Camera pCamera) {
	}

	public TouchOptions getTouchOptions() {
		return mTouchOptions;
	}

	public static class TouchOptions {

		public void setNeedsMultiTouch(boolean pNeedsMultiTouch) {
		}
	}
}
