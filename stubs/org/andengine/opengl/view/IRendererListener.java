// Stand-in for AndEngine (GLES2 branch: a position is the top-left corner); nothing is drawn.
package org.andengine.opengl.view;

public interface IRendererListener {

	void onSurfaceCreated();
}
