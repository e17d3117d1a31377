// Stand-in for AndEngine, the GLES1 game engine (no registry serves this API); nothing is drawn.
// Moves a shape up or down. Only the members that this project calls.
package org.anddev.andengine.entity.shape.modifier;

import org.anddev.andengine.entity.shape.IShape;

public class MoveYModifier extends ShapeModifier {
	public MoveYModifier(final float pDuration, final float pFromY, final float pToY) {
		super(pDuration, pFromY, pToY);
	}

	@Override
	protected void onSetValue(final IShape pShape, final float pPercentage) {
		pShape.setPosition(pShape.getX(), this.value(pPercentage));
	}
}
