// Stand-in for AndEngine, the GLES1 game engine (no registry serves this API); nothing is drawn. A
// modifier of shapes, and its listener. Only the members that this project calls.
package org.anddev.andengine.entity.shape.modifier;

import org.anddev.andengine.entity.shape.IShape;
import org.anddev.andengine.util.modifier.IModifier;

public interface IShapeModifier extends IModifier<IShape> {
	interface IShapeModifierListener extends IModifierListener<IShape> {
	}
}
