// Stand-in for AndEngine, the GLES1 game engine (no registry serves this API); nothing is drawn.
// Repeats a modifier. Only the members that this project calls.
package org.anddev.andengine.util.modifier;

/** Repeats its modifier for ever. */
public class LoopModifier<T> implements IModifier<T> {
	private final IModifier<T> mModifier;

	public LoopModifier(final IModifier<T> pModifier) {
		this.mModifier = pModifier;
	}

	@Override
	public float onUpdate(final float pSecondsElapsed, final T pItem) {
		float left = pSecondsElapsed;
		while (left > 0) {
			final float used = this.mModifier.onUpdate(left, pItem);
			left -= used;
			if (!this.mModifier.isFinished()) {
				break;
			}
			this.mModifier.reset();
			if (used <= 0) {
				break;
			}
		}
		return pSecondsElapsed - left;
	}

	@Override
	public boolean isFinished() {
		return false;
	}

	@Override
	public void reset() {
		this.mModifier.reset();
	}
}
