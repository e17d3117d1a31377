// Stand-in for AndEngine, the GLES1 game engine (no registry serves this API); nothing is drawn.
// Fades a shape. Only the members that this project calls.
package org.anddev.andengine.entity.shape.modifier;

import org.anddev.andengine.entity.shape.IShape;

public class AlphaModifier extends ShapeModifier {
	public AlphaModifier(final float pDuration, final float pFrom, final float pTo) {
		super(pDuration, pFrom, pTo);
	}

	@Override
	protected void onSetValue(final IShape pShape, final float pPercentage) {
		pShape.setAlpha(this.value(pPercentage));
	}
}
