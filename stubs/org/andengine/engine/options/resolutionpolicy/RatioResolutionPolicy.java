// Stand-in for AndEngine (GLES2 branch: a position is the top-left corner); nothing is drawn.
package org.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy {

	/**
	 * The ratio is ignored, unlike AndEngine, which sizes the view to keep it.
	 */
	public RatioResolutionPolicy(float pWidthRatio, float pHeightRatio) {
	}
}
