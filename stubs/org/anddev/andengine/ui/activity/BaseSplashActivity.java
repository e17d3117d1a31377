// Stand-in for AndEngine, the GLES1 game engine (no registry serves this API); nothing is drawn.
// The splash activity: shows an image, then starts the next activity. Only the members that this
// project calls.
package org.anddev.andengine.ui.activity;

import android.app.Activity;
import android.content.Intent;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.shape.modifier.ScaleModifier;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;
import org.anddev.andengine.opengl.texture.source.ITextureSource;

/** Shows the splash image, scaling it over the splash duration, then starts the follow-up activity. */
public abstract class BaseSplashActivity extends BaseGameActivity {
	private ITextureSource mSplashTextureSource;
	private TextureRegion mSplashTextureRegion;

	protected abstract ITextureSource onGetSplashTextureSource();

	protected abstract Class<? extends Activity> getFollowUpActivity();

	protected abstract float getSplashDuration();

	protected abstract float getSplashScaleFrom();

	protected abstract float getSplashScaleTo();

	protected abstract EngineOptions.ScreenOrientation getScreenOrientation();

	@Override
	public Engine onLoadEngine() {
		this.mSplashTextureSource = this.onGetSplashTextureSource();
		final int width = this.mSplashTextureSource.getWidth(), height = this.mSplashTextureSource.getHeight();
		return new Engine(new EngineOptions(true, this.getScreenOrientation(), new RatioResolutionPolicy(width, height), new Camera(0, 0, width, height)));
	}

	@Override
	public void onLoadResources() {
		final Texture texture = new Texture(Integer.highestOneBit(this.mSplashTextureSource.getWidth() * 2 - 1),
				Integer.highestOneBit(this.mSplashTextureSource.getHeight() * 2 - 1), TextureOptions.DEFAULT);
		this.mSplashTextureRegion = TextureRegionFactory.createFromSource(texture, this.mSplashTextureSource, 0, 0);
		// In these stubs the texture manager uploads and keeps nothing, unlike AndEngine, which
		// loads the texture onto the hardware; here the splash image is only checked to fit in the
		// texture.
		this.mEngine.getTextureManager().loadTexture(texture);
	}

	@Override
	public Scene onLoadScene() {
		final Scene scene = new Scene(1);
		final Sprite splash = new Sprite(0, 0, this.mSplashTextureRegion);
		splash.setScale(this.getSplashScaleFrom());
		splash.addShapeModifier(new ScaleModifier(this.getSplashDuration(), this.getSplashScaleFrom(), this.getSplashScaleTo()));
		scene.getTopLayer().addEntity(splash);
		scene.registerUpdateHandler(new TimerHandler(this.getSplashDuration(), new ITimerCallback() {
			@Override
			public void onTimePassed(final TimerHandler pTimerHandler) {
				BaseSplashActivity.this.startActivity(new Intent(BaseSplashActivity.this, BaseSplashActivity.this.getFollowUpActivity()));
				BaseSplashActivity.this.finish();
			}
		}));
		return scene;
	}

	@Override
	public void onLoadComplete() {
	}
}
