// Stand-in for AndEngine, the GLES1 game engine (no registry serves this API); nothing is drawn. A
// music track: plays no audio, keeps whether it plays. Only the members that this project calls.
package org.anddev.andengine.audio.music;

public class Music {
	private final String mAssetPath;
	private boolean mPlaying, mReleased;

	Music(final String pAssetPath) {
		this.mAssetPath = pAssetPath;
	}

	public String getAssetPath() { return this.mAssetPath; }
	public void play() { this.mPlaying = !this.mReleased; }
	public void pause() { this.mPlaying = false; }
	public void stop() { this.mPlaying = false; }
	public void release() { this.mPlaying = false; this.mReleased = true; }
	public boolean isPlaying() { return this.mPlaying; }
	/** No audio plays, so looping and volume change nothing. */
	public void setLooping(final boolean pLooping) { }
	public void setVolume(final float pVolume) { }
}
