// Stand-in for AndEngine, the GLES1 game engine (no registry serves this API); nothing is drawn.
// Text alignment. Only the members that this project calls.
package org.anddev.andengine.util;

public enum HorizontalAlign {
	LEFT, CENTER
}
