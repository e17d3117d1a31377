// Stand-in for AndEngine, the GLES1 game engine (no registry serves this API); nothing is drawn.
// Texture filtering options, which change nothing here. Only the members that this project calls.
package org.anddev.andengine.opengl.texture;

public class TextureOptions {
	public static final TextureOptions DEFAULT = new TextureOptions();
	public static final TextureOptions BILINEAR = new TextureOptions();
}
