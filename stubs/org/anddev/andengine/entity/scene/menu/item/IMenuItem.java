// Stand-in for AndEngine, the GLES1 game engine (no registry serves this API); nothing is drawn. A
// menu item. Only the members that this project calls.
package org.anddev.andengine.entity.scene.menu.item;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.shape.IShape;

public interface IMenuItem extends IShape, Scene.ITouchArea {
	int getID();

	void onSelected();

	void onUnselected();
}
