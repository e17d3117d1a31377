// Stand-in for the AndEngine GLES1 game engine (no registry serves this API): renders nothing,
// only the members that this project calls.
package org.anddev.andengine.engine.handler.timer;

public interface ITimerCallback {
	void onTimePassed(TimerHandler pTimerHandler);
}
