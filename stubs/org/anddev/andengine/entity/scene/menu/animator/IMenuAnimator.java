// Stand-in for AndEngine, the GLES1 game engine (no registry serves this API); nothing is drawn.
// What lays out a menu's items. Only the members that this project calls.
package org.anddev.andengine.entity.scene.menu.animator;

import java.util.ArrayList;

import org.anddev.andengine.entity.scene.menu.item.IMenuItem;

/** Lays out a menu's items when MenuScene.buildAnimations runs. */
public interface IMenuAnimator {
	void buildAnimations(ArrayList<IMenuItem> pMenuItems, float pCameraWidth, float pCameraHeight);
}
