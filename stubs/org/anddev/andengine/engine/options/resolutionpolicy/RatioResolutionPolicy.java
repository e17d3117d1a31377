// Stand-in for AndEngine, the GLES1 game engine (no registry serves this API); nothing is drawn.
// The resolution policy, which the stand-in does not apply. Only the members that this project
// calls.
package org.anddev.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy {
	public RatioResolutionPolicy(final float pWidthRatio, final float pHeightRatio) {
	}
}
