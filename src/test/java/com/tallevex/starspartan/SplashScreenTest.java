package com.tallevex.starspartan;

import static com.tallevex.starspartan.GameTestSupport.*;
import static org.junit.Assert.*;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {
	@Test
	public void splashStartsTheGameAfterItsSecond() {
		SplashScreen splash = start(SplashScreen.class, null);
		idle(800);
		assertNull(nextStarted(splash));
		idle(400);
		Intent game = nextStarted(splash);
		assertEquals(StarSpartan.class.getName(), game.getComponent().getClassName());
		assertFalse(game.hasExtra("mLevel"));
		assertTrue(splash.isFinishing());
	}
}
