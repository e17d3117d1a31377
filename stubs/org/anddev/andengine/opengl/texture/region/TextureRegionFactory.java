// Stand-in for AndEngine, the GLES1 game engine (no registry serves this API); nothing is drawn.
// Makes regions from image assets. Only the members that this project calls.
package org.anddev.andengine.opengl.texture.region;

import android.content.Context;

import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.source.AssetTextureSource;
import org.anddev.andengine.opengl.texture.source.ITextureSource;

public class TextureRegionFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(final String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static TextureRegion createFromAsset(final Texture pTexture, final Context pContext, final String pAssetPath, final int pX, final int pY) {
		return createFromSource(pTexture, new AssetTextureSource(pContext, sAssetBasePath + pAssetPath), pX, pY);
	}

	public static TextureRegion createFromSource(final Texture pTexture, final ITextureSource pSource, final int pX, final int pY) {
		// Unlike AndEngine's texture, which keeps each added source to upload later, the texture
		// in these stubs only checks that the source fits and keeps nothing.
		pTexture.addTextureSource(pSource, pX, pY);
		return new TextureRegion(pTexture, pX, pY, pSource.getWidth(), pSource.getHeight());
	}

	public static TiledTextureRegion createTiledFromAsset(final Texture pTexture, final Context pContext, final String pAssetPath, final int pX, final int pY,
			final int pTileColumns, final int pTileRows) {
		final ITextureSource source = new AssetTextureSource(pContext, sAssetBasePath + pAssetPath);
		pTexture.addTextureSource(source, pX, pY);
		return new TiledTextureRegion(pTexture, pX, pY, source.getWidth(), source.getHeight(), pTileColumns, pTileRows);
	}
}
