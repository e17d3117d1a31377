// Stand-in for the AndEngine GLES1 game engine (no registry serves this API): renders nothing,
// only the members that this project calls.
package org.anddev.andengine.util.modifier;

/** Runs over a fixed duration, handing each step's progress (0 to 1) to onSetValue. */
public abstract class BaseModifier<T> implements IModifier<T> {
	protected final float mDuration;
	private float mElapsed;
	private boolean mFinished;
	private final IModifierListener<T> mListener;

	protected BaseModifier(final float pDuration, final IModifierListener<T> pListener) {
		this.mDuration = pDuration;
		this.mListener = pListener;
	}

	@Override
	public float onUpdate(final float pSecondsElapsed, final T pItem) {
		if (this.mFinished) {
			return 0;
		}
		final float used = Math.min(pSecondsElapsed, this.mDuration - this.mElapsed);
		this.mElapsed += used;
		this.onSetValue(pItem, this.mDuration <= 0 ? 1 : this.mElapsed / this.mDuration);
		if (this.mElapsed >= this.mDuration) {
			this.mFinished = true;
			if (this.mListener != null) {
				this.mListener.onModifierFinished(this, pItem);
			}
		}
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
