// Stand-in for AndEngine, the GLES1 game engine (no registry serves this API); nothing is drawn.
// The HUD: a scene fixed to the camera. Only the members that this project calls.
package org.anddev.andengine.engine.camera.hud;

import org.anddev.andengine.entity.scene.Scene;

/** A scene that stays fixed to the camera, over the game scene. */
public class HUD extends Scene {
	public HUD() {
		super(1);
	}
}
