/*
 * Starts the cut scene activity with each iWon value and checks its music, its delayed ticker text
 * and what a touch does. Value 0 is the intro that leads to level 1, 1 is the ending that just
 * finishes, and 2 is the purchase screen with cycling screenshots and purchase and back buttons.
 */
package com.tallevex.starspartan;

import static com.tallevex.starspartan.GameTestSupport.*;
import static org.junit.Assert.*;

import android.content.Intent;

import java.util.ArrayList;

import org.anddev.andengine.audio.music.Music;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GameCutSceneTest {
	private static GameCutScene cut(int iWon) {
		return start(GameCutScene.class, new Intent(RuntimeEnvironment.getApplication(), GameCutScene.class).putExtra("iWon", iWon));
	}

	private static String music(GameCutScene scene) {
		ArrayList<Music> musics = scene.getEngine().getMusicManager().getMusics();
		// The last music registered with the engine is taken as the scene's own track.
		return musics.get(musics.size() - 1).getAssetPath();
	}

	@Test
	public void introShowsItsTextThenATouchStartsLevelOneOnce() {
		GameCutScene intro = cut(0);
		assertEquals("mfx/boss0.ogg", music(intro));
		// The ticker text does not exist yet after idle(1400), but has begun showing characters
		// after 1200 more.
		idle(1400);
		assertNull(intro.tt);
		idle(1200);
		assertTrue(intro.tt.getText().startsWith("OH NO, EARTH"));
		assertTrue(intro.tt.getCharactersVisible() > 0);

		tap(intro, 240, 400);
		Intent level = nextStarted(intro);
		assertEquals(StarSpartan.class.getName(), level.getComponent().getClassName());
		assertEquals(1, level.getIntExtra("mLevel", -1));
		// A second lookup finding nothing shows the touch started the level only once.
		assertNull(nextStarted(intro));
	}

	@Test
	public void endingShowsItsTextAndATouchFinishes() {
		GameCutScene ending = cut(1);
		assertEquals("mfx/hooray.ogg", music(ending));
		idle(1600);
		assertTrue(ending.tt.getText().startsWith("CONGRATULATIONS, STAR"));
		tap(ending, 240, 400);
		assertTrue(ending.isFinishing());
		assertNull(nextStarted(ending));
	}

	@Test
	public void purchaseScreenCyclesScreenshotsThenOffersPurchaseAndBack() {
		GameCutScene purchase = cut(2);
		// The purchase screen picks one of three tracks, so any of them is accepted.
		assertTrue(music(purchase).matches("mfx/[012]\\.ogg"));
		idle(1600);
		assertTrue(purchase.tt.getText().startsWith("CONGRATS, STAR SPARTAN"));
		// The second screenshot starts invisible and has faded fully in by the later check.
		assertEquals(0, purchase.mScreenshot2.getAlpha(), 0.01);
		idle(2400);
		assertEquals(1, purchase.mScreenshot2.getAlpha(), 0.05);

		// The back button is only created once a tap has hidden the text; a second activity is
		// then started to test the purchase button, which opens the store and finishes.
		assertNull(purchase.back);
		tap(purchase, 240, 200);
		assertFalse(purchase.tt.isVisible());
		tap(purchase, purchase.back);
		assertTrue(purchase.isFinishing());

		GameCutScene again = cut(2);
		idle(1600);
		tap(again, again.purchase);
		Intent store = nextStarted(again);
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=com.tallevex.starspartan.full", store.getDataString());
		assertTrue(again.isFinishing());
	}
}
