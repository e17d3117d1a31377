// Stand-in for AndEngine, the GLES1 game engine (no registry serves this API); nothing is drawn.
// The base of the shape modifiers. Only the members that this project calls.
package org.anddev.andengine.entity.shape.modifier;

import org.anddev.andengine.entity.shape.IShape;
import org.anddev.andengine.util.modifier.BaseModifier;

/** Moves one value of a shape from mFrom to mTo over the duration. */
public abstract class ShapeModifier extends BaseModifier<IShape> implements IShapeModifier {
	protected final float mFrom;
	protected final float mTo;

	protected ShapeModifier(final float pDuration, final float pFrom, final float pTo) {
		super(pDuration);
		this.mFrom = pFrom;
		this.mTo = pTo;
	}

	protected float value(final float pPercentage) {
		return this.mFrom + (this.mTo - this.mFrom) * pPercentage;
	}
}
