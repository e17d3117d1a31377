// Stand-in for AndEngine, the GLES1 game engine (no registry serves this API); nothing is drawn.
// Moves a shape. Only the members that this project calls.
package org.anddev.andengine.entity.shape.modifier;

import org.anddev.andengine.entity.shape.IShape;

public class MoveModifier extends ShapeModifier {
	private final float mFromY;
	private final float mToY;

	public MoveModifier(final float pDuration, final float pFromX, final float pToX, final float pFromY, final float pToY) {
		super(pDuration, pFromX, pToX);
		this.mFromY = pFromY;
		this.mToY = pToY;
	}

	@Override
	protected void onSetValue(final IShape pShape, final float pPercentage) {
		pShape.setPosition(this.value(pPercentage), this.mFromY + (this.mToY - this.mFromY) * pPercentage);
	}
}
