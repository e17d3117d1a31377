// Stand-in for AndEngine, the GLES1 game engine (no registry serves this API); nothing is drawn. A
// modifier, and its listener. Only the members that this project calls.
package org.anddev.andengine.util.modifier;

/** A change applied to an item over time. */
public interface IModifier<T> {
	/** Advances by up to pSecondsElapsed and returns the seconds it used. */
	float onUpdate(float pSecondsElapsed, T pItem);

	boolean isFinished();

	void reset();

	interface IModifierListener<T> {
		void onModifierFinished(IModifier<T> pModifier, T pItem);
	}
}
