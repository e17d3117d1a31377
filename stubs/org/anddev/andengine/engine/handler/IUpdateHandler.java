// Stand-in for AndEngine, the GLES1 game engine (no registry serves this API); nothing is drawn.
// What runs on each tick. Only the members that this project calls.
package org.anddev.andengine.engine.handler;

public interface IUpdateHandler {
	void onUpdate(float pSecondsElapsed);

	void reset();
}
