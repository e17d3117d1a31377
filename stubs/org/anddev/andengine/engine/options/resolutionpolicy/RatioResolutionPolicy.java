// Stand-in for the AndEngine GLES1 game engine (no registry serves this API): renders nothing,
// only the members that this project calls.
package org.anddev.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy {
	public RatioResolutionPolicy(final float pWidthRatio, final float pHeightRatio) {
	}
}
