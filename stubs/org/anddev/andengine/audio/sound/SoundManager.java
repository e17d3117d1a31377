// Stand-in for AndEngine, the GLES1 game engine (no registry serves this API); nothing is drawn.
// Keeps the sounds made through it. Only the members that this project calls.
package org.anddev.andengine.audio.sound;

import java.util.ArrayList;

public class SoundManager {
	private final ArrayList<Sound> mSounds = new ArrayList<Sound>();

	public ArrayList<Sound> getSounds() {
		return this.mSounds;
	}

	void add(final Sound pSound) {
		this.mSounds.add(pSound);
	}
}
