// Stand-in for AndEngine, the GLES1 game engine (no registry serves this API); nothing is drawn.
// Scales a shape. Only the members that this project calls.
package org.anddev.andengine.entity.shape.modifier;

import org.anddev.andengine.entity.shape.IShape;

public class ScaleModifier extends ShapeModifier {
	public ScaleModifier(final float pDuration, final float pFrom, final float pTo) {
		super(pDuration, pFrom, pTo);
	}

	@Override
	protected void onSetValue(final IShape pShape, final float pPercentage) {
		pShape.setScale(this.value(pPercentage));
	}
}
