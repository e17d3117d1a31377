/*
 * Finds the app's launcher activity through the package manager, starts it under Robolectric,
 * dumps its content view tree as indented text and checks that the expected labels appear. A
 * second test starts the splash screen and advances the main looper in two steps to check that it
 * hands over to the game between 800 and 1100 ms. Both tests print what they find, so a run's
 * output shows each screen.
 */
package com.quarebex.leidian4;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tallevex.starspartan.SplashScreen;
import com.tallevex.starspartan.StarSpartan;

import java.time.Duration;
import java.util.List;

import org.anddev.andengine.entity.layer.Layer;
import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.ui.activity.BaseGameActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app as a launcher would, and the splash screen, printing what each screen holds. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
	/**
	 * Walks the tree depth first, two spaces deeper per level; TextView subclasses such as Button
	 * also print their quoted text, which is the exact form the label checks in the launcher test
	 * search for.
	 */
	private static void print(View view, String indent, StringBuilder out) {
		out.append(indent).append(view.getClass().getSimpleName());
		if (view instanceof TextView)
			out.append(" \"").append(((TextView) view).getText()).append('"');
		out.append('\n');
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				print(((ViewGroup) view).getChildAt(i), indent + "  ", out);
	}

	@Test
	public void launcherStartsMainAWithItsFourButtons() throws Exception {
		// Restricting the query to the app's own package keeps other launcher entries out of the
		// result.
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(RuntimeEnvironment.getApplication().getPackageName());
		List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0);
		// Exactly one launcher activity is expected; its class is then loaded by the manifest
		// name, and asSubclass throws if that class is not an Activity.
		assertEquals(1, found.size());
		Class<? extends Activity> type = Class.forName(found.get(0).activityInfo.name).asSubclass(Activity.class);
		Activity main = Robolectric.buildActivity(type, launcher).setup().get();
		// Running posted work first lets views filled in after startup show up in the dump.
		shadowOf(Looper.getMainLooper()).idle();
		StringBuilder screen = new StringBuilder();
		print(main.findViewById(android.R.id.content), "", screen);
		System.out.println(type.getName() + " shows:\n" + screen);
		// Each label is only searched for somewhere in the whole dump, so their order and nesting
		// are not checked.
		for (String view : new String[] { "TextView \"AD\"", "Button \"如何获取免费金币\"", "Button \"下一步\"", "Button \"游戏介绍\"", "Button \"去除广告\"" })
			assertTrue(view, screen.toString().contains(view));
	}

	@Test
	public void splashScreenShowsItsImageThenStartsTheGame() {
		BaseGameActivity splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
		Layer layer = splash.getEngine().getScene().getTopLayer();
		// Assumes the splash image is the first entity of the top layer.
		Shape image = layer.getEntity(0);
		System.out.println("SplashScreen shows " + image.getClass().getSimpleName() + " " + (int) image.getWidth() + "x" + (int) image.getHeight()
				+ " at scale " + image.getScaleX());
		// Nothing may start within the first 800 ms; after 300 ms more the game must have been
		// started without a level extra and the splash must be finishing.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
		assertNull(shadowOf(splash).getNextStartedActivity());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
		Intent next = shadowOf(splash).getNextStartedActivity();
		System.out.println("then, at scale " + image.getScaleX() + ", starts " + next.getComponent().getClassName());
		assertEquals(StarSpartan.class.getName(), next.getComponent().getClassName());
		assertFalse(next.hasExtra("mLevel"));
		assertTrue(splash.isFinishing());
	}
}
