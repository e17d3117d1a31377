package com.tallevex.starspartan;

import static com.tallevex.starspartan.GameTestSupport.*;
import static org.junit.Assert.*;

import android.content.Intent;

import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StarSpartanTest {
	private StarSpartan level(int level) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), StarSpartan.class).putExtra("mLevel", level);
		StarSpartan game = start(StarSpartan.class, intent);
		game.rng = new Random(7);
		return game;
	}

	@Test
	public void levelOnePlaysToItsEnd() {
		StarSpartan game = level(1);
		assertEquals(StarSpartan.STATE_BRIEFING, game.mState);
		tap(game, 240, 400);
		assertEquals(StarSpartan.STATE_FLYING, game.mState);
		for (int i = 0; i < 240 && !game.isFinishing(); i++) {
			tap(game, game.mBlaster);
			idle(250);
			System.out.println("t=" + game.mFlightSeconds + " d=" + game.mDistance + "/" + game.mLength + " h=" + game.mHealth + " objs=" + game.mObjects.size() + " state=" + game.mState);
		}
		assertTrue(game.isFinishing());
	}
}
