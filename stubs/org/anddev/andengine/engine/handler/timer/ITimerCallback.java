// Stand-in for AndEngine, the GLES1 game engine (no registry serves this API); nothing is drawn.
// What a timer calls when its time is up. Only the members that this project calls.
package org.anddev.andengine.engine.handler.timer;

public interface ITimerCallback {
	void onTimePassed(TimerHandler pTimerHandler);
}
