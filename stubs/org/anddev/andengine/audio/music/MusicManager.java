// Stand-in for the AndEngine GLES1 game engine (no registry serves this API): renders nothing,
// plays no audio: keeps the tracks made through it.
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
