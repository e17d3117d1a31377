// Stand-in for AndEngine, the GLES1 game engine (no registry serves this API); nothing is drawn.
// The base of the project's parallax background. Only the members that this project calls.
package org.anddev.andengine.entity.scene.background;

public class ParallaxBackground extends ColorBackground {
	public ParallaxBackground(final float pRed, final float pGreen, final float pBlue) {
		super(pRed, pGreen, pBlue);
	}
}
