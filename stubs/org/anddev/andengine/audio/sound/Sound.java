// Stand-in for AndEngine, the GLES1 game engine (no registry serves this API); nothing is drawn. A
// sound: plays no audio, keeps whether it plays. Only the members that this project calls.
package org.anddev.andengine.audio.sound;

public class Sound {
	private final String mAssetPath;
	private boolean mPlaying;

	Sound(final String pAssetPath) {
		this.mAssetPath = pAssetPath;
	}

	public String getAssetPath() { return this.mAssetPath; }
	public void play() { this.mPlaying = true; }
	public void stop() { this.mPlaying = false; }
	public boolean isPlaying() { return this.mPlaying; }
	/** No audio plays, so looping changes nothing. */
	public void setLooping(final boolean pLooping) { }
}
