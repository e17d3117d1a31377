// Stand-in for the AndEngine GLES1 game engine (no registry serves this API): renders nothing,
// plays no audio: keeps the sounds made through it.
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
