// Stand-in for AndEngine, the GLES1 game engine (no registry serves this API); nothing is drawn.
// The base of timed modifiers. Only the members that this project calls.
package org.anddev.andengine.util.modifier;

/** Runs over a fixed duration, handing each step's progress (0 to 1) to onSetValue. */
public abstract class BaseModifier<T> implements IModifier<T> {
	protected final float mDuration;
	private float mElapsed;
	private boolean mFinished;

	protected BaseModifier(final float pDuration) {
		this.mDuration = pDuration;
	}

	@Override
	public float onUpdate(final float pSecondsElapsed, final T pItem) {
		if (this.mFinished) {
			return 0;
		}
		final float used = Math.min(pSecondsElapsed, this.mDuration - this.mElapsed);
		this.mElapsed += used;
		this.onSetValue(pItem, this.mDuration <= 0 ? 1 : this.mElapsed / this.mDuration);
		this.mFinished = this.mElapsed >= this.mDuration;
		return used;
	}

	protected abstract void onSetValue(T pItem, float pPercentage);

	@Override
	public boolean isFinished() {
		return this.mFinished;
	}

	@Override
	public void reset() {
		this.mElapsed = 0;
		this.mFinished = false;
	}
}
