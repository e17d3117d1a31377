// Stand-in for AndEngine, the GLES1 game engine (no registry serves this API); nothing is drawn.
// Loads fonts, which nothing uploads here. Only the members that this project calls.
package org.anddev.andengine.opengl.font;

public class FontManager {
	/** Nothing is drawn, so no font is uploaded or kept. */
	public void loadFont(final Font pFont) {
	}
}
