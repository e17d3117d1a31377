// Stand-in for AndEngine, the GLES1 game engine (no registry serves this API); nothing is drawn. A
// touch in camera coordinates. Only the members that this project calls.
package org.anddev.andengine.input.touch;

/** A touch in camera coordinates; the actions are MotionEvent's. */
public class TouchEvent {
	public static final int ACTION_DOWN = 0;
	public static final int ACTION_UP = 1;

	private final int mAction;
	private final float mX, mY;

	public TouchEvent(final int pAction, final float pX, final float pY) {
		this.mAction = pAction;
		this.mX = pX;
		this.mY = pY;
	}

	public int getAction() { return this.mAction; }
	public float getX() { return this.mX; }
	public float getY() { return this.mY; }
}
