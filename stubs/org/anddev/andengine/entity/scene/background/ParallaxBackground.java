// Stand-in for the AndEngine GLES1 game engine (no registry serves this API): renders nothing,
// only the members that this project calls.
package org.anddev.andengine.entity.scene.background;

public class ParallaxBackground extends ColorBackground {
	public ParallaxBackground(final float pRed, final float pGreen, final float pBlue) {
		super(pRed, pGreen, pBlue);
	}
}
