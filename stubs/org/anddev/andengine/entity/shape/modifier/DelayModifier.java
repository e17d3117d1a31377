// Stand-in for AndEngine, the GLES1 game engine (no registry serves this API); nothing is drawn.
// Waits before the next modifier. Only the members that this project calls.
package org.anddev.andengine.entity.shape.modifier;

import org.anddev.andengine.entity.shape.IShape;

public class DelayModifier extends ShapeModifier {
	public DelayModifier(final float pDuration) {
		super(pDuration, 0, 0);
	}

	@Override
	protected void onSetValue(final IShape pShape, final float pPercentage) {
	}
}
