package com.tallevex.starspartan;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;

import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.ui.activity.BaseGameActivity;
import org.robolectric.Robolectric;

/** Drives the game screens as a player would: touches on the content view, and time. */
final class GameTestSupport {
	static <T extends Activity> T start(Class<T> type, Intent intent) {
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** A touch at camera coordinates, through the engine's content view. */
	static void touch(BaseGameActivity activity, int action, float cameraX, float cameraY) {
		View view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		float scaleX = view.getWidth() / activity.getEngine().getCamera().getWidth();
		float scaleY = view.getHeight() / activity.getEngine().getCamera().getHeight();
		MotionEvent event = MotionEvent.obtain(0, 0, action, cameraX * scaleX, cameraY * scaleY, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	static void tap(BaseGameActivity activity, float cameraX, float cameraY) {
		touch(activity, MotionEvent.ACTION_DOWN, cameraX, cameraY);
		touch(activity, MotionEvent.ACTION_UP, cameraX, cameraY);
	}

	/** Taps the middle of a shape as it stands, scaled. */
	static void tap(BaseGameActivity activity, Shape shape) {
		tap(activity, shape.getSceneLeft() + shape.getWidthScaled() / 2, shape.getSceneTop() + shape.getHeightScaled() / 2);
	}

	static Intent nextStarted(Activity activity) {
		return shadowOf(activity).getNextStartedActivity();
	}
}
