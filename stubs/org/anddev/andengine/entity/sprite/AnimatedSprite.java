// Stand-in for AndEngine, the GLES1 game engine (no registry serves this API); nothing is drawn. A
// sprite that steps through its tiles. Only the members that this project calls.
package org.anddev.andengine.entity.sprite;

import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

/** Steps through its region's tiles, one per frame time, looping or once. */
public class AnimatedSprite extends Sprite {
	private boolean mAnimationRunning, mLoop;
	private long mFrameDuration;
	private float mFrameSeconds;
	private IAnimationListener mAnimationListener;

	public AnimatedSprite(final float pX, final float pY, final TiledTextureRegion pTiledTextureRegion) {
		super(pX, pY, pTiledTextureRegion.getTileWidth(), pTiledTextureRegion.getTileHeight(), pTiledTextureRegion);
	}

	private TiledTextureRegion getTextureRegion() {
		return (TiledTextureRegion) this.mTextureRegion;
	}

	public int getCurrentTileIndex() {
		return this.getTextureRegion().getCurrentTileIndex();
	}

	public void setCurrentTileIndex(final int pTileIndex) {
		this.getTextureRegion().setCurrentTileIndex(pTileIndex);
	}

	public void animate(final long pFrameDurationEach) {
		this.animate(pFrameDurationEach, true, null);
	}

	public void animate(final long pFrameDurationEach, final boolean pLoop, final IAnimationListener pAnimationListener) {
		this.mFrameDuration = Math.max(1, pFrameDurationEach);
		this.mLoop = pLoop;
		this.mAnimationListener = pAnimationListener;
		this.mFrameSeconds = 0;
		this.setCurrentTileIndex(0);
		this.mAnimationRunning = true;
	}

	public void stopAnimation() {
		this.mAnimationRunning = false;
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		if (!this.mAnimationRunning) {
			return;
		}
		this.mFrameSeconds += pSecondsElapsed;
		final float frame = this.mFrameDuration / 1000f;
		final int tiles = this.getTextureRegion().getTileCount();
		while (this.mAnimationRunning && this.mFrameSeconds >= frame) {
			this.mFrameSeconds -= frame;
			final int next = this.getCurrentTileIndex() + 1;
			if (next < tiles) {
				this.setCurrentTileIndex(next);
			} else if (this.mLoop) {
				this.setCurrentTileIndex(0);
			} else {
				this.mAnimationRunning = false;
				if (this.mAnimationListener != null) {
					this.mAnimationListener.onAnimationEnd(this);
				}
			}
		}
	}

	public interface IAnimationListener {
		void onAnimationEnd(AnimatedSprite pAnimatedSprite);
	}
}
