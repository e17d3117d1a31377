// Stand-in for AndEngine, the GLES1 game engine (no registry serves this API); nothing is drawn. A
// texture source's size. Only the members that this project calls.
package org.anddev.andengine.opengl.texture.source;

public interface ITextureSource {
	int getWidth();

	int getHeight();
}
