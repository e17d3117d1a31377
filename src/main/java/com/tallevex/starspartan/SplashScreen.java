/*
 * Shows the asset image gfx/splash.png as a portrait splash screen that scales from 0.8 to 0.9
 * over a duration of 1, then hands over to the StarSpartan activity. Each override only supplies a
 * value that the AndEngine BaseSplashActivity reads.
 */
package com.tallevex.starspartan;

import android.app.Activity;

import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.opengl.texture.source.AssetTextureSource;
import org.anddev.andengine.opengl.texture.source.ITextureSource;
import org.anddev.andengine.ui.activity.BaseSplashActivity;

public class SplashScreen extends BaseSplashActivity {
	@Override
	protected ITextureSource onGetSplashTextureSource() {
		return new AssetTextureSource(this, "gfx/splash.png");
	}

	@Override
	protected Class<? extends Activity> getFollowUpActivity() {
		return StarSpartan.class;
	}

	@Override
	protected float getSplashDuration() {
		return 1;
	}

	@Override
	protected float getSplashScaleFrom() {
		return 0.8f;
	}

	@Override
	protected float getSplashScaleTo() {
		return 0.9f;
	}

	@Override
	protected EngineOptions.ScreenOrientation getScreenOrientation() {
		return EngineOptions.ScreenOrientation.PORTRAIT;
	}
}
