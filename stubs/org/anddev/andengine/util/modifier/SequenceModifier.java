// Stand-in for AndEngine, the GLES1 game engine (no registry serves this API); nothing is drawn.
// Runs modifiers in turn. Only the members that this project calls.
package org.anddev.andengine.util.modifier;

/** Runs its modifiers one after another. */
public class SequenceModifier<T> implements IModifier<T> {
	private final IModifier<T>[] mModifiers;
	private int mCurrent;

	@SafeVarargs
	public SequenceModifier(final IModifier<T>... pModifiers) {
		this.mModifiers = pModifiers;
	}

	@Override
	public float onUpdate(final float pSecondsElapsed, final T pItem) {
		float left = pSecondsElapsed;
		while (this.mCurrent < this.mModifiers.length) {
			left -= this.mModifiers[this.mCurrent].onUpdate(left, pItem);
			if (!this.mModifiers[this.mCurrent].isFinished()) {
				break;
			}
			this.mCurrent++;
		}
		return pSecondsElapsed - left;
	}

	@Override
	public boolean isFinished() {
		return this.mCurrent >= this.mModifiers.length;
	}

	@Override
	public void reset() {
		this.mCurrent = 0;
		for (final IModifier<T> modifier : this.mModifiers) {
			modifier.reset();
		}
	}
}
