// Stand-in for AndEngine (GLES2 branch: a position is the top-left corner); nothing is drawn.
package org.andengine.engine.camera;

public class Camera {

	/**
	 * Keeps nothing, unlike AndEngine's Camera, which holds these bounds.
	 */
	public Camera(float pX, float pY, float pWidth, float pHeight) {
	}
}
