// Stand-in for the AndEngine GLES1 game engine (no registry serves this API): renders nothing,
// plays no audio: a track keeps its play, pause, stop, loop and volume state.
package org.anddev.andengine.audio.music;

public class Music {
	private final String mAssetPath;
	private boolean mPlaying, mLooping, mReleased;
	private float mVolume = 1;

	Music(final String pAssetPath) {
		this.mAssetPath = pAssetPath;
	}

	public String getAssetPath() { return this.mAssetPath; }
	public void play() { this.mPlaying = !this.mReleased; }
	public void pause() { this.mPlaying = false; }
	public void stop() { this.mPlaying = false; }
	public void release() { this.mPlaying = false; this.mReleased = true; }
	public boolean isPlaying() { return this.mPlaying; }
	public boolean isLooping() { return this.mLooping; }
	public void setLooping(final boolean pLooping) { this.mLooping = pLooping; }
	public float getVolume() { return this.mVolume; }
	public void setVolume(final float pVolume) { this.mVolume = pVolume; }
}
