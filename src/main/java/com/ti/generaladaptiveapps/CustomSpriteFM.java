/*
 * An AndEngine sprite that adds public fields for a type tag, a loop count, an angle, two flags
 * and previous and current card names, which other code reads and writes directly; the constructor
 * only passes its arguments to Sprite.
 */
package com.ti.generaladaptiveapps;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class CustomSpriteFM extends Sprite {

	public String type;
	public int loop;
	public float currentAngle;

	public CustomSpriteFM(int pX, int pY, ITextureRegion pTextureRegion,
			VertexBufferObjectManager vertexBufferObjectManager) {
		super(pX, pY, pTextureRegion, vertexBufferObjectManager);
	}

	public boolean isNorm;
	public boolean isBlank;
	public String previousCard;
	public String currentCard;

}
