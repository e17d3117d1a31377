// Stand-in for AndEngine, the GLES1 game engine (no registry serves this API); nothing is drawn.
// Keeps the tracks made through it. Only the members that this project calls.
package org.anddev.andengine.audio.music;

import java.util.ArrayList;

public class MusicManager {
	private final ArrayList<Music> mMusics = new ArrayList<Music>();

	public ArrayList<Music> getMusics() {
		return this.mMusics;
	}

	void add(final Music pMusic) {
		this.mMusics.add(pMusic);
	}
}
