// Stand-in for AndEngine, the GLES1 game engine (no registry serves this API); nothing is drawn.
// Runs modifiers together. Only the members that this project calls.
package org.anddev.andengine.util.modifier;

/** Runs its modifiers side by side and tells its listener once all have finished. */
public class ParallelModifier<T> implements IModifier<T> {
	private final IModifier<T>[] mModifiers;
	private final IModifierListener<T> mListener;
	private boolean mFinished;

	@SafeVarargs
	public ParallelModifier(final IModifier<T>... pModifiers) {
		this(null, pModifiers);
	}

	@SafeVarargs
	public ParallelModifier(final IModifierListener<T> pListener, final IModifier<T>... pModifiers) {
		this.mListener = pListener;
		this.mModifiers = pModifiers;
	}

	@Override
	public float onUpdate(final float pSecondsElapsed, final T pItem) {
		if (this.mFinished) {
			return 0;
		}
		float used = 0;
		boolean all = true;
		for (final IModifier<T> modifier : this.mModifiers) {
			used = Math.max(used, modifier.onUpdate(pSecondsElapsed, pItem));
			all &= modifier.isFinished();
		}
		if (all) {
			this.mFinished = true;
			if (this.mListener != null) {
				this.mListener.onModifierFinished(this, pItem);
			}
		}
		return used;
	}

	@Override
	public boolean isFinished() {
		return this.mFinished;
	}

	@Override
	public void reset() {
		this.mFinished = false;
		for (final IModifier<T> modifier : this.mModifiers) {
			modifier.reset();
		}
	}
}
