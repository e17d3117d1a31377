// Stand-in for the AndEngine GLES1 game engine (no registry serves this API): renders nothing,
// only the members that this project calls.
package org.anddev.andengine.engine.handler;

public interface IUpdateHandler {
	void onUpdate(float pSecondsElapsed);

	void reset();
}
