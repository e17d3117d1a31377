/*
 * Drives the game menu activity through each submenu by tapping its Text items and advancing time,
 * then checks scene changes, labels, saved preferences, music, sounds and the intents started.
 * Scores and options are seeded or read through the "StarSpartan" shared preferences. Each test
 * calls open first, which stores the activity in the field the helpers read from. Some submenus
 * become the child of the engine's scene and others the child of the main menu, and the checks
 * follow that split.
 */
package com.tallevex.starspartan;

import static com.tallevex.starspartan.GameTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import com.scoreloop.client.android.ui.LeaderboardsScreenActivity;
import com.scoreloop.client.android.ui.ShowResultOverlayActivity;

import java.util.ArrayList;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.entity.layer.Layer;
import org.anddev.andengine.entity.scene.menu.MenuScene;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.entity.text.TickerText;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class GameMenuTest {
	/**
	 * Set by open; choose, music, sound and asteroids all read it, so they fail if called before
	 * open.
	 */
	private GameMenu menu;

	private GameMenu open() {
		menu = start(GameMenu.class, null);
		return menu;
	}

	private static SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("StarSpartan", Context.MODE_PRIVATE);
	}

	/**
	 * Assumes a menu scene's items are the first entities of its top layer, in menu order.
	 */
	private Text item(MenuScene scene, int index) {
		return (Text) scene.getTopLayer().getEntity(index);
	}

	/** Taps a menu item and waits for the menu's timers and animations. */
	private void choose(MenuScene scene, int index) {
		tap(menu, item(scene, index));
		// 600 lets the menus' timers and animations finish before the next check.
		idle(600);
	}

	private Music music() {
		ArrayList<Music> musics = menu.getEngine().getMusicManager().getMusics();
		return musics.get(musics.size() - 1);
	}

	/**
	 * Matches by full asset path under sfx/ and fails with the asset name when no loaded sound has
	 * it.
	 */
	private Sound sound(String asset) {
		for (Sound sound : menu.getEngine().getSoundManager().getSounds())
			if (sound.getAssetPath().equals("sfx/" + asset))
				return sound;
		throw new AssertionError(asset);
	}

	/**
	 * Collects only the asteroid entities from the scene's top layer, skipping anything else it
	 * holds.
	 */
	private ArrayList<GameMenu.AsteroidLevel> asteroids() {
		ArrayList<GameMenu.AsteroidLevel> asteroids = new ArrayList<GameMenu.AsteroidLevel>();
		Layer layer = menu.getEngine().getScene().getTopLayer();
		for (int i = 0; i < layer.getEntityCount(); i++)
			if (layer.getEntity(i) instanceof GameMenu.AsteroidLevel)
				asteroids.add((GameMenu.AsteroidLevel) layer.getEntity(i));
		return asteroids;
	}

	private static void assertStarted(Intent intent, Class<? extends Activity> type, String extra, int value) {
		assertEquals(type.getName(), intent.getComponent().getClassName());
		// A missing extra reads as -1, so the check fails unless -1 is expected.
		assertEquals(value, intent.getIntExtra(extra, -1));
	}

	private static void assertStore(Intent intent) {
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("market://details?id=com.tallevex.starspartan.full", intent.getDataString());
	}

	@Test
	public void mainMenuShowsItsItemsOverDriftingAsteroidsWithMusic() {
		open();
		assertSame(menu.mMainMenu, menu.getEngine().getScene().getChildScene());
		String[] labels = { "CAMPAIGN", "FREE PLAY", "SCORES", "HOW TO PLAY", "OPTIONS", "PURCHASE", "EXIT" };
		assertEquals(labels.length, menu.mMainMenu.getMenuItemCount());
		for (int i = 0; i < labels.length; i++)
			assertEquals(labels[i], item(menu.mMainMenu, i).getText());
		assertEquals("mfx/menu1.ogg", music().getAssetPath());
		assertTrue(music().isPlaying());

		ArrayList<GameMenu.AsteroidLevel> asteroids = asteroids();
		// Forty asteroids share the main scene's top layer with the menu.
		assertEquals(40, asteroids.size());
		GameMenu.AsteroidLevel drifter = asteroids.get(0);
		// Placing an asteroid far off the left edge and moving it further left forces the wrap to
		// happen within one short idle.
		drifter.setPosition(-1000, 100);
		drifter.setVelocity(-50, 0);
		idle(50);
		// Wrapped to the right edge, or on to the left one where its new random course leads off again.
		assertTrue(drifter.getX() > -64 * 1.5f * 3 && drifter.getX() < 490);
	}

	@Test
	public void campaignGridLaunchesOpenLevelsAndRefusesLockedOnes() {
		// A score of 100 on level 1 opens level 2, while level 5 at index 4 stays locked.
		prefs().edit().putInt("StarSpartan_level_1_score", 100).commit();
		open();
		choose(menu.mMainMenu, 0);
		assertSame(menu.mCampaign, menu.getEngine().getScene().getChildScene());
		// After idle(2000) every asteroid has settled on its grid position and shows its level
		// number.
		idle(2000);
		ArrayList<GameMenu.AsteroidLevel> asteroids = asteroids();
		for (GameMenu.AsteroidLevel asteroid : asteroids) {
			assertEquals(asteroid.menuX, asteroid.getX(), 0.01);
			assertEquals(asteroid.menuY, asteroid.getY(), 0.01);
			assertTrue(asteroid.mLevelText.isVisible());
		}

		tap(menu, asteroids.get(4));
		assertTrue(sound("insufficient_energy.ogg").isPlaying());
		idle(1000);
		assertNull(nextStarted(menu));

		// Level 1 goes through the intro cut scene with iWon 0 instead of straight into the game,
		// while level 2 starts the game with mLevel 2.
		tap(menu, asteroids.get(0));
		idle(1000);
		assertStarted(nextStarted(menu), GameCutScene.class, "iWon", 0);
		tap(menu, asteroids.get(1));
		idle(1000);
		assertStarted(nextStarted(menu), StarSpartan.class, "mLevel", 2);

		choose(menu.mCampaign, 0);
		assertSame(menu.mMainMenu, menu.getEngine().getScene().getChildScene());
		// Leaving the grid clears the campaign flag on the asteroids.
		assertFalse(asteroids.get(0).campaign);
	}

	@Test
	public void freePlayStartsOpenModesAndOffersTheLockedOnes() {
		open();
		choose(menu.mMainMenu, 1);
		// Free play is a child of the main menu, not of the engine's scene.
		assertSame(menu.mFreePlay, menu.mMainMenu.getChildScene());

		choose(menu.mFreePlay, 0);
		// Items 0 and 1 start modes 41 and 45; items 2 to 6 are locked.
		assertStarted(nextStarted(menu), StarSpartan.class, "mLevel", 41);
		choose(menu.mFreePlay, 1);
		assertStarted(nextStarted(menu), StarSpartan.class, "mLevel", 45);

		for (int locked = 2; locked <= 6; locked++) {
			// A first tap on a locked mode only relabels it and starts nothing; a second tap on
			// the same item opens the store.
			choose(menu.mFreePlay, locked);
			assertEquals("BUY TO UNLOCK", item(menu.mFreePlay, locked).getText());
			assertNull(nextStarted(menu));
			choose(menu.mFreePlay, locked);
			assertStore(nextStarted(menu));
		}

		choose(menu.mFreePlay, 7);
		// Back removes the child scene, and after idle(300) more the main menu's first item is at
		// scale 1 again.
		assertNull(menu.mMainMenu.getChildScene());
		idle(300);
		assertEquals(1, item(menu.mMainMenu, 0).getScaleX(), 0.01);
	}

	@Test
	public void scoresShowTotalsAndSubmitTheTotalOnline() {
		// Level 20 has a score but is expected in neither total, while level 41 counts only in the
		// last one.
		prefs().edit().putInt("StarSpartan_level_1_score", 1000).putInt("StarSpartan_level_2_score", 234)
				.putInt("StarSpartan_level_41_score", 50).putInt("StarSpartan_level_20_score", 7).commit();
		open();
		choose(menu.mMainMenu, 2);
		assertSame(menu.mScoreMenu, menu.getEngine().getScene().getChildScene());
		// Entity 6 of the score menu's top layer holds the column of values.
		String values = ((TickerText) menu.mScoreMenu.getTopLayer().getEntity(6)).getText();
		// Campaign levels 1 and 2 are unlocked (1,234); the lite total adds level 41 but not 20.
		assertTrue(values, values.startsWith("\n 1,234 "));
		assertTrue(values, values.endsWith(" 1,284          "));

		choose(menu.mScoreMenu, 0);
		Intent online = nextStarted(menu);
		// Item 0 opens the online leaderboards in mode 8; item 1 first submits through an overlay
		// started for a result and opens the same leaderboards once that result is OK.
		assertStarted(online, LeaderboardsScreenActivity.class, "mode", 8);

		choose(menu.mScoreMenu, 1);
		// The observer's answer is posted, so the dialog is up until the looper runs it.
		Intent overlay = shadowOf(menu).getNextStartedActivityForResult().intent;
		assertEquals(ShowResultOverlayActivity.class.getName(), overlay.getComponent().getClassName());
		assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		shadowOf(menu).receiveResult(overlay, Activity.RESULT_OK, null);
		assertStarted(nextStarted(menu), LeaderboardsScreenActivity.class, "mode", 8);

		choose(menu.mScoreMenu, 2);
		assertSame(menu.mMainMenu, menu.getEngine().getScene().getChildScene());
		// Back leaves 5 entities on the score menu's top layer, so the values read at index 6 are
		// gone.
		assertEquals(5, menu.mScoreMenu.getTopLayer().getEntityCount());
	}

	@Test
	public void howToPlayPagesThroughThreePagesAndBack() {
		open();
		choose(menu.mMainMenu, 3);
		assertSame(menu.mInstructionsMenu, menu.getEngine().getScene().getChildScene());
		String[] pages = { "STAR SPARTANS ARE", "POWERUPS.", "YOUR SHIP'S ENERGY" };
		for (int page = 0; page < 3; page++) {
			// Each page keeps 4 entities on the top layer, with the page text at index 3, and
			// wraps its lines to at most 29 characters.
			assertEquals(4, menu.mInstructionsMenu.getTopLayer().getEntityCount());
			String text = ((TickerText) menu.mInstructionsMenu.getTopLayer().getEntity(3)).getText();
			assertTrue(text, text.startsWith(pages[page]));
			for (String line : text.split("\n"))
				assertTrue(line, line.length() <= 29);
			// The item reads MORE on the first two pages and BACK on the third; after leaving, it
			// reads MORE again and the page text is gone, leaving 3 entities.
			assertEquals(page < 2 ? "MORE" : "BACK", item(menu.mInstructionsMenu, 0).getText());
			choose(menu.mInstructionsMenu, 0);
		}
		assertSame(menu.mMainMenu, menu.getEngine().getScene().getChildScene());
		assertEquals("MORE", item(menu.mInstructionsMenu, 0).getText());
		assertEquals(3, menu.mInstructionsMenu.getTopLayer().getEntityCount());
	}

	@Test
	public void optionsFlipPersistAndRelabelEachSetting() {
		// Multitouch must be reported before open, since the tilt setting is only offered with it;
		// without it the fourth item is BACK.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_TOUCHSCREEN_MULTITOUCH, true);
		open();
		choose(menu.mMainMenu, 4);
		assertSame(menu.mMenuOptions, menu.mMainMenu.getChildScene());
		String[] keys = { "SOUND", "MUSIC", "VIBRATION", "USETILT" };
		String[][] labels = { { "SOUND IS ON", "SOUND IS OFF" }, { "MUSIC IS ON", "MUSIC IS OFF" }, { "VIBRATION IS OFF", "VIBRATION IS ON" },
				{ "MOVE BY TILT", "MOVE BY TOUCH" } };
		for (int i = 0; i < 4; i++) {
			// Every setting starts true except vibration; reading with the old value as default
			// fails unless the flipped value was written.
			boolean before = i != 2;
			assertEquals(labels[i][0], item(menu.mMenuOptions, i).getText());
			choose(menu.mMenuOptions, i);
			assertEquals(labels[i][1], item(menu.mMenuOptions, i).getText());
			assertEquals(!before, prefs().getBoolean("StarSpartan_" + keys[i], before));
			// Turning music off stops the menu track, and choosing the item again restarts it.
			if (i == 1)
				assertFalse(music().isPlaying());
		}
		choose(menu.mMenuOptions, 1);
		assertTrue(music().isPlaying());

		// Item 4 is BACK here because the tilt setting takes index 3.
		choose(menu.mMenuOptions, 4);
		assertNull(menu.mMainMenu.getChildScene());
		assertEquals("mfx/menu1.ogg", music().getAssetPath());
	}

	@Test
	public void optionsLeaveOutTiltWithoutMultitouch() {
		open();
		assertEquals(4, menu.mMenuOptions.getMenuItemCount());
		assertEquals("BACK", item(menu.mMenuOptions, 3).getText());
	}

	@Test
	public void purchaseOpensTheStoreAndExitFinishes() {
		open();
		// Item 5 opens the store and item 6 finishes the activity.
		choose(menu.mMainMenu, 5);
		assertStore(nextStarted(menu));
		choose(menu.mMainMenu, 6);
		assertTrue(menu.isFinishing());
	}
}
