// Stand-in for AndEngine, the GLES1 game engine (no registry serves this API); nothing is drawn.
// What a shape modifier changes. Only the members that this project calls.
package org.anddev.andengine.entity.shape;

/** What the shape modifiers change. */
public interface IShape {
	float getX();

	float getY();

	void setPosition(float pX, float pY);

	float getWidth();

	float getHeight();

	void setScale(float pScale);

	void setAlpha(float pAlpha);
}
