// Stand-in for AndEngine, the GLES1 game engine (no registry serves this API); nothing is drawn.
// Loads textures, which nothing uploads here. Only the members that this project calls.
package org.anddev.andengine.opengl.texture;

public class TextureManager {
	/** Nothing is drawn, so no texture is uploaded or kept. */
	public void loadTexture(final Texture pTexture) {
	}
}
