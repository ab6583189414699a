// Stand-in for AndEngine (GLES2 branch: a position is the top-left corner); nothing is drawn.
package org.andengine.entity.scene;

import java.util.ArrayList;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.shape.RectangularShape;
import org.andengine.input.touch.TouchEvent;

public class Scene extends Entity {

	private final ArrayList<RectangularShape> mTouchAreas = new ArrayList<RectangularShape>();

	public Scene() {
		super(0, 0);
	}

	public void setBackground(Background pBackground) {
	}

	public void registerTouchArea(RectangularShape pTouchArea) {
		mTouchAreas.add(pTouchArea);
	}

	public void unregisterTouchArea(RectangularShape pTouchArea) {
		mTouchAreas.remove(pTouchArea);
	}

	// The last registered area that holds the point is offered the event first.
	public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
		float x = pSceneTouchEvent.getX(), y = pSceneTouchEvent.getY();
		for (int i = mTouchAreas.size() - 1; i >= 0; i--) {
			RectangularShape area = mTouchAreas.get(i);
			// Local coordinates only subtract the position, unlike AndEngine, which also undoes
			// the scale.
			if (area.contains(x, y) && area.onAreaTouched(pSceneTouchEvent, x - area.getX(), y - area.getY())) {
				return true;
			}
		}
		return false;
	}
}
