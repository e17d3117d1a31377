// Stand-in for AndEngine, the GLES1 game engine (no registry serves this API); nothing is drawn.
// The camera: its size, and the HUD over it. Only the members that this project calls.
package org.anddev.andengine.engine.camera;

import org.anddev.andengine.engine.camera.hud.HUD;

public class Camera {
	private final float mWidth, mHeight;
	private HUD mHUD;

	public Camera(final float pX, final float pY, final float pWidth, final float pHeight) {
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	public float getWidth() { return this.mWidth; }
	public float getHeight() { return this.mHeight; }
	public HUD getHUD() { return this.mHUD; }
	public void setHUD(final HUD pHUD) { this.mHUD = pHUD; }

	/** Nothing is drawn, and touches map to the camera's size alone, so its place is not kept. */
	public void setCenter(final float pCenterX, final float pCenterY) {
	}
}
