// Stand-in for AndEngine, the GLES1 game engine (no registry serves this API); nothing is drawn. A
// texture: checks that its sources fit. Only the members that this project calls.
package org.anddev.andengine.opengl.texture;

import org.anddev.andengine.opengl.texture.source.ITextureSource;

/** A fixed-size area that texture sources are placed into; a source must fit inside it. */
public class Texture {
	private final int mWidth, mHeight;

	public Texture(final int pWidth, final int pHeight, final TextureOptions pTextureOptions) {
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	public void addTextureSource(final ITextureSource pTextureSource, final int pTexturePositionX, final int pTexturePositionY) {
		if (pTexturePositionX < 0 || pTexturePositionY < 0 || pTexturePositionX + pTextureSource.getWidth() > this.mWidth
				|| pTexturePositionY + pTextureSource.getHeight() > this.mHeight) {
			throw new IllegalArgumentException("Supplied TextureSource " + pTextureSource + " exceeds the bounds of the Texture");
		}
	}

	/** Nothing is drawn, so sources are checked but not kept. */
	public void clearTextureSources() {
	}
}
