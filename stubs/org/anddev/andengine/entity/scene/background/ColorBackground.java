// Stand-in for AndEngine, the GLES1 game engine (no registry serves this API); nothing is drawn. A
// scene's background. Only the members that this project calls.
package org.anddev.andengine.entity.scene.background;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.engine.camera.Camera;

public class ColorBackground {
	public ColorBackground(final float pRed, final float pGreen, final float pBlue) {
	}

	/** Nothing is drawn: this stand-in has no renderer. */
	public void onDraw(final GL10 pGL, final Camera pCamera) {
	}
}
