/*
 * Robolectric tests that play StarSpartan levels with real touches and main-looper time, then
 * check the game's fields, the stored preferences, the sounds and the next started activity. The
 * helpers at the top build each scenario: level starts the activity with a level extra and a
 * seeded Random, fly also taps past the briefing, cleared writes scores into the preferences, and
 * onShip drops a motionless object onto the ship so the next idle step resolves its collision.
 * Tests that depend on preferences write them before the level starts. The game moves only through
 * idle calls, so the order of touches and idle calls decides what has been processed at each
 * assertion.
 */
package com.tallevex.starspartan;

import static com.tallevex.starspartan.GameTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Vibrator;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Random;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.audio.sound.Sound;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
public class StarSpartanTest {
	private static SharedPreferences prefs() {
		// The same preference file the tests read scores from, with keys of the form
		// StarSpartan_level_N_score and settings such as StarSpartan_USETILT.
		return RuntimeEnvironment.getApplication().getSharedPreferences("StarSpartan", Context.MODE_PRIVATE);
	}

	private static StarSpartan level(int level) {
		StarSpartan game = start(StarSpartan.class, new Intent(RuntimeEnvironment.getApplication(), StarSpartan.class).putExtra("mLevel", level));
		// Replacing rng after setup makes every random draw from here on the same on each run.
		game.rng = new Random(7);
		return game;
	}

	/** Starts a level and taps through its briefing. */
	private static StarSpartan fly(int level) {
		StarSpartan game = level(level);
		// A tap near the middle of the screen leaves the briefing;
		// levelOnePlaysToItsEndAndStoresItsScore shows the state then switching from
		// STATE_BRIEFING to STATE_FLYING.
		tap(game, 240, 400);
		return game;
	}

	/** Stores a score for levels 1 to last, which opens level last + 1. */
	private static void cleared(int last) {
		// commit writes at once, so the scores are in place before the next level is started;
		// cleared(3) writes levels 1, 2 and 3.
		for (int level = 1; level <= last; level++)
			prefs().edit().putInt("StarSpartan_level_" + level + "_score", 1).commit();
	}

	private static void holdBlaster(StarSpartan game) {
		// Only ACTION_DOWN is sent, 5 units inside the button's top-left corner, so the blaster
		// stays held until a matching ACTION_UP.
		touch(game, MotionEvent.ACTION_DOWN, game.mBlaster.getX() + 5, game.mBlaster.getY() + 5);
	}

	private static StarSpartan.SpaceObject find(StarSpartan game, int kind) {
		// Returns the first match in list order, or null; callers use the result directly, so a
		// missing object fails with an exception.
		for (StarSpartan.SpaceObject o : game.mObjects)
			if (o.kind == kind)
				return o;
		return null;
	}

	private static Sound sound(StarSpartan game, String asset) {
		for (Sound sound : game.getEngine().getSoundManager().getSounds())
			if (sound.getAssetPath().equals("sfx/" + asset))
				return sound;
		// A missing sound fails with the asset name in the message rather than with a null
		// pointer.
		throw new AssertionError(asset);
	}

	/** Puts a new object of the kind onto the ship, standing still. */
	private static StarSpartan.SpaceObject onShip(StarSpartan game, int kind) {
		game.spawn(kind);
		// The test relies on spawn appending, so the new object is the last one.
		StarSpartan.SpaceObject o = game.mObjects.getLast();
		o.setVelocity(0, 0);
		// track is cleared along with the velocity so the object stays where it is placed.
		o.track = 0;
		o.setPosition(game.mShip.getX(), game.mShip.getY());
		return o;
	}

	@Test
	public void wrapTextBreaksAtSpacesWithinTheWidth() {
		String text = "THE QUICK BROWN FOX JUMPS OVER THE LAZY DOG AND A SUPERCALIFRAGILISTIC WORD";
		// Width 10: "THE QUICK" is 9 characters, and adding " BROWN" would make 15, so the break
		// falls before BROWN.
		String[] lines = StarSpartan.wrapText(text, 10);
		assertEquals("THE QUICK", lines[0]);
		assertEquals("BROWN FOX", lines[1]);
		// SUPERCALIFRAGILISTIC is longer than 10, so the check for every line also requires that
		// word to be split.
		for (String line : lines)
			assertTrue(line, line.length() <= 10);
		// With spaces removed, the joined lines must equal the input, so no letters are lost or
		// added.
		assertEquals(text.replace(" ", ""), String.join("", lines).replace(" ", ""));
		assertArrayEquals(new String[] { "ONE LINE" }, StarSpartan.wrapText("ONE LINE", 29));
	}

	@Test
	public void levelOnePlaysToItsEndAndStoresItsScore() {
		// With a null intent the game falls back to level 1.
		StarSpartan game = start(StarSpartan.class, null);
		game.rng = new Random(7);
		assertEquals(1, game.mLevel);
		assertEquals(StarSpartan.STATE_BRIEFING, game.mState);
		assertTrue(game.tt.getText().startsWith("WELCOME, STAR SPARTAN! TAP\n"));
		ArrayList<Music> musics = game.getEngine().getMusicManager().getMusics();
		// The track added last is the one that should be playing, and its asset is one of three.
		assertTrue(musics.get(musics.size() - 1).getAssetPath().matches("mfx/[012]\\.ogg"));
		assertTrue(musics.get(musics.size() - 1).isPlaying());

		tap(game, 240, 400);
		assertEquals(StarSpartan.STATE_FLYING, game.mState);
		// 6.25 times 800 gives a length of 5000.
		assertEquals(6.25f * 800, game.mLength, 0.01);
		// Keeps firing in 250 ms steps, at most 240 of them, which is a minute of game time.
		for (int i = 0; i < 240 && !game.isFinishing(); i++) {
			tap(game, game.mBlaster);
			idle(250);
		}
		assertTrue(game.isFinishing());
		// Winning level 1 starts no further screen.
		assertNull(nextStarted(game));
		int stored = prefs().getInt("StarSpartan_level_1_score", 0);
		// The score must be at least 5 times 20, which is 100.
		assertTrue(stored >= 5 * 20);
		assertEquals("SCORE " + String.format("%,d", stored), game.mScoreText.getText());
		assertEquals("PROGRESS 100%", game.mProgressText.getText());
	}

	@Test
	public void eachLevelStartsWithItsOwnObjects() {
		String[] families = { "asteroid", "enemy1", "enemy2", "enemy3", "enemy4", "enemy5", "enemy6", "astronaut", "health", "energy", "speed" };
		int[] kinds = { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10 };
		for (int level = 1; level <= 47; level++) {
			StarSpartan game = fly(level);
			HashSet<Integer> spawners = new HashSet<Integer>();
			for (StarSpartan.Spawner spawner : game.mSpawners)
				spawners.add(spawner.kind);
			for (int i = 0; i < families.length; i++)
				assertEquals("level " + level + " " + families[i], game.mLevels.getParam(families[i] + "_on"), spawners.contains(kinds[i]));
			idle(100);
			// After 100 ms an asteroid is present exactly when the level has an asteroid spawner.
			assertEquals("level " + level, spawners.contains(StarSpartan.ASTEROID), game.count(StarSpartan.ASTEROID) > 0);
			assertEquals("level " + level, (Float) game.mLevels.getParam("height") * 800, game.mLength, 0.01);
			// Each level is finished before the next one starts in the same test.
			game.finish();
		}
	}

	@Test
	public void enemiesTakeTheirHitsAndKillsMoveTheLevelOn() {
		prefs().edit().putBoolean("StarSpartan_VIBRATION", true).commit();
		StarSpartan game = fly(21);
		idle(50);
		// enemy2 of level 21 regenerates once and pays 0.05 of the level.
		StarSpartan.SpaceObject enemy = onShip(game, StarSpartan.ENEMY2);
		// Moved 300 above the ship so that only the hits, not a collision, act on it.
		enemy.setPosition(game.mShip.getX(), game.mShip.getY() - 300);
		float distance = game.mDistance, score = game.mScore;
		game.hit(enemy);
		assertTrue(game.mObjects.contains(enemy));
		game.hit(enemy);
		assertFalse(game.mObjects.contains(enemy));
		// 0.05 of a 12.5-screen level: 0.05 times 12.5 times 800 gives 500.
		assertEquals(0.05f * 12.5f * 800, game.mDistance - distance, 0.01);
		assertEquals(StarSpartan.POINTS[StarSpartan.ENEMY2], game.mScore - score, 0.01);

		// A collision destroys the enemy, costs health and vibrates.
		StarSpartan.SpaceObject rammer = onShip(game, StarSpartan.ENEMY2);
		// One 20 ms step is enough for the collision to be resolved.
		idle(20);
		assertFalse(game.mObjects.contains(rammer));
		assertEquals(100 - StarSpartan.DAMAGE[StarSpartan.ENEMY2], game.mHealth, 0.01);
		Vibrator vibrator = (Vibrator) game.getSystemService(Context.VIBRATOR_SERVICE);
		assertTrue(shadowOf(vibrator).isVibrating());

		// At 0 health the ship explodes and the campaign score is not stored.
		game.mHealth = 1;
		onShip(game, StarSpartan.ENEMY2);
		idle(20);
		assertEquals(StarSpartan.STATE_OVER, game.mState);
		assertFalse(game.mShip.isVisible());
		assertEquals("MISSION FAILED", game.mMessage.getText());
		assertEquals(0, prefs().getInt("StarSpartan_level_21_score", 0));
		// After the game is over, a tap ends the activity.
		tap(game, 240, 400);
		assertTrue(game.isFinishing());
	}

	@Test
	public void indestructibleMinesSurviveShotsAndHurtOnce() {
		StarSpartan game = fly(7);
		idle(50);
		StarSpartan.SpaceObject mine = onShip(game, StarSpartan.ENEMY4);
		for (int i = 0; i < 5; i++)
			game.hit(mine);
		assertTrue(game.mObjects.contains(mine));
		// Two steps while the mine overlaps the ship, yet the damage is counted only once.
		idle(20);
		idle(20);
		assertEquals(100 - StarSpartan.DAMAGE[StarSpartan.ENEMY4], game.mHealth, 0.01);
		assertTrue(game.mObjects.contains(mine));
	}

	@Test
	public void enemyOneWavesFollowTheListAndPayTheirRewardPerWave() {
		StarSpartan game = fly(2);
		idle(50);
		// Level 2 lists one wave, 45: 3 ships in a row, sharing 0.135 of the level's length.
		ArrayList<StarSpartan.SpaceObject> ships = new ArrayList<StarSpartan.SpaceObject>();
		for (StarSpartan.SpaceObject o : game.mObjects)
			if (o.kind == StarSpartan.ENEMY1)
				ships.add(o);
		// All three ships of the wave are present 50 ms into the level.
		assertEquals(3, ships.size());
		float distance = game.mDistance;
		for (StarSpartan.SpaceObject ship : ships) {
			// The wave number 45 picks the tile: 45 % 18 gives 9, and all ships share one row.
			assertEquals(45 % 18, ship.getCurrentTileIndex());
			assertEquals(ships.get(0).getY(), ship.getY(), 0.01);
			game.hit(ship);
		}
		// The three rewards together must add up to 0.135 of the length, within half a unit.
		assertEquals(0.135f * game.mLength, game.mDistance - distance, 0.5);
		idle(20000);
		for (StarSpartan.SpaceObject o : game.mObjects)
			assertNotEquals(StarSpartan.ENEMY1, o.kind);
	}

	@Test
	public void blasterSpendsEnergyAndRefusesWhenEmptyThenRecharges() {
		// Clearing level 1 opens level 2, which turns on auto-fire for the held blaster.
		cleared(1);
		StarSpartan game = fly(20);
		holdBlaster(game);
		// The press itself fires one shot and its cost is taken at once.
		assertEquals(95, game.mEnergy, 0.01);
		idle(6000);
		assertTrue(game.mEnergy < StarSpartan.SHOT_ENERGY);
		assertTrue(sound(game, "insufficient_energy.ogg").isPlaying());
		touch(game, MotionEvent.ACTION_UP, game.mBlaster.getX() + 5, game.mBlaster.getY() + 5);
		idle(2000);
		// Two seconds after release, the energy has climbed back to at least 35.
		assertTrue(game.mEnergy >= 35);
	}

	@Test
	public void upgradesAreOwnedOnlyFromTheLevelsThatAnnounceThem() {
		// Only level 1 open: a held BLASTER fires once, the health store is the first one, no LASER.
		StarSpartan rookie = fly(1);
		holdBlaster(rookie);
		// Without auto-fire, 600 ms of holding yields only the single shot from the press.
		idle(600);
		assertEquals(1, rookie.count(StarSpartan.SHOT));
		assertEquals(StarSpartan.MAX_HEALTH, rookie.mHealth, 0.01);
		assertNull(rookie.mLaser);

		// Level 3 cleared opens level 4: auto-fire (level 2) and the larger health store.
		cleared(3);
		StarSpartan veteran = fly(1);
		holdBlaster(veteran);
		idle(600);
		// With auto-fire the same 600 ms yields three shots.
		assertEquals(3, veteran.count(StarSpartan.SHOT));
		assertEquals(StarSpartan.UPGRADED_HEALTH, veteran.mHealth, 0.01);
	}

	@Test
	public void theIonLaserFiresOnlyWhileTheShipStandsStill() {
		// Tilt off, so the ship follows the finger.
		prefs().edit().putBoolean("StarSpartan_USETILT", false).commit();
		cleared(9);
		StarSpartan game = fly(10);
		touch(game, MotionEvent.ACTION_DOWN, game.mLaser.getX() + game.mLaser.getWidth() / 2, game.mLaser.getY() + 5);
		// A second finger steers the ship: while it moves the laser rests.
		touch(game, MotionEvent.ACTION_MOVE, 100, 300);
		// After 500 ms the ship is still moving, so the beam stays off and no energy is spent.
		idle(500);
		assertFalse(game.mBeam.isVisible());
		assertEquals(StarSpartan.MAX_ENERGY, game.mEnergy, 0.01);

		// Once the ship stands at the finger, the beam burns energy and destroys what lies above it.
		idle(1000);
		assertTrue(game.mBeam.isVisible());
		assertTrue(game.mEnergy < StarSpartan.MAX_ENERGY);
		game.spawn(StarSpartan.ASTEROID);
		StarSpartan.SpaceObject asteroid = game.mObjects.getLast();
		asteroid.setVelocity(0, 0);
		// The asteroid is placed 150 above the ship, in the beam's path.
		asteroid.setPosition(game.mShip.getX(), game.mShip.getY() - 150);
		float distance = game.mDistance;
		idle(250);
		assertFalse(game.mObjects.contains(asteroid));
		// Destroying it by beam adds more than 0.05 of the length.
		assertTrue(game.mDistance - distance > 0.05f * game.mLength);
	}

	@Test
	public void theBossIsHurtOnlyInItsPauseAndItsHitsWinTheLevel() {
		cleared(9);
		StarSpartan game = level(10);
		assertTrue(game.tt.getText().startsWith("YOUR ION LASER"));
		tap(game, 240, 400);
		assertTrue(game.mLaser.isVisible());
		// 1.5 s is enough for the boss to reach BOSS_Y and start firing.
		idle(1500);
		StarSpartan.SpaceObject boss = find(game, StarSpartan.BOSS);
		assertEquals(StarSpartan.BOSS_Y, boss.getY(), 0.01);
		assertTrue(boss.getX() > 240 - boss.getWidth() / 2);
		assertNotNull(find(game, StarSpartan.ENEMY_SHOT));
		float distance = game.mDistance, score = game.mScore;
		// A hit outside the pause changes neither distance nor score.
		game.hit(boss);
		assertEquals(distance, game.mDistance, 0);
		assertEquals(score, game.mScore, 0);

		// In its pause, each hit scores and pays enemy1's reward: 18 of them end level 10.
		idle(3000);
		for (int i = 0; i < 17; i++)
			game.hit(boss);
		// 17 hits are one short, so the level goes on; the 18th ends it, with iWon 2.
		idle(20);
		assertFalse(game.isFinishing());
		game.hit(boss);
		idle(20);
		assertTrue(game.isFinishing());
		assertEquals(2, nextStarted(game).getIntExtra("iWon", -1));
	}

	@Test
	public void packsRefillAndBoostersSpeedUpAndAddTime() {
		StarSpartan game = fly(44);
		idle(50);
		float timeLeft = game.mTimeLeft;
		onShip(game, StarSpartan.SPEED);
		idle(20);
		// Picking up the booster adds BOOST_TIME to the clock, within 0.1.
		assertEquals(timeLeft + StarSpartan.BOOST_TIME, game.mTimeLeft, 0.1);
		float distance = game.mDistance;
		idle(1000);
		// In the next second the ship covers twice FLIGHT_SPEED, within 20 units.
		assertEquals(2 * StarSpartan.FLIGHT_SPEED, game.mDistance - distance, 20);

		StarSpartan campaign = fly(11);
		idle(50);
		campaign.mHealth = 50;
		campaign.mEnergy = 10;
		onShip(campaign, StarSpartan.HEALTH);
		onShip(campaign, StarSpartan.ENERGY);
		idle(20);
		assertEquals(50 + StarSpartan.PACK_HEALTH, campaign.mHealth, 0.01);
		// Energy is checked with at least, since it may also recharge during the 20 ms step.
		assertTrue(campaign.mEnergy >= 10 + StarSpartan.PACK_ENERGY);
	}

	@Test
	public void rescuesCountAndAMissedAstronautFailsTheMission() {
		// Clearing level 7 opens level 8, which brings the targeting gauge.
		cleared(7);
		StarSpartan game = fly(4);
		idle(50);
		onShip(game, StarSpartan.ASTRONAUT);
		idle(20);
		assertEquals(1, game.mRescued);
		assertEquals("RESCUED 1/8", game.mRescueText.getText());

		// The targeting gauge (level 8 open) marks the astronaut still to be rescued.
		StarSpartan.SpaceObject astronaut = find(game, StarSpartan.ASTRONAUT);
		idle(20);
		assertTrue(game.mGauge.isVisible());
		// Gauge and astronaut centres must line up within one unit.
		assertEquals(astronaut.getX() + astronaut.getWidth() / 2, game.mGauge.getX() + game.mGauge.getWidth() / 2, 1);

		StarSpartan.SpaceObject missed = onShip(game, StarSpartan.ASTRONAUT);
		missed.setPosition(0, 790);
		// The astronaut sits near the bottom edge and the ship is moved far from it, so it is
		// missed.
		game.mShip.setPosition(400, 100);
		idle(1000);
		assertEquals(StarSpartan.STATE_OVER, game.mState);
		assertEquals("MISSION FAILED", game.mMessage.getText());
		// The failure leaves the stored value of 1 from cleared unchanged.
		assertEquals(1, prefs().getInt("StarSpartan_level_4_score", 0));
	}

	@Test
	public void timedFreeplayEndsWhenTheClockRunsOutAndStoresItsScore() {
		StarSpartan game = fly(44);
		idle(4200);
		// 4.2 s into level 44 the low-time warning plays; a second later the game is over and the
		// warning has stopped.
		assertTrue(sound(game, "low_time_left.ogg").isPlaying());
		idle(1000);
		assertEquals(StarSpartan.STATE_OVER, game.mState);
		assertFalse(sound(game, "low_time_left.ogg").isPlaying());
		int stored = prefs().getInt("StarSpartan_level_44_score", 0);
		assertTrue(stored > 0);
		// The game-over message prints the score without digit grouping, unlike mScoreText.
		assertEquals("GAME OVER\nSCORE " + stored, game.mMessage.getText());
	}

	@Test
	public void winningStoresOnlyABetterScoreAndOpensTheRightScreen() {
		prefs().edit().putInt("StarSpartan_level_40_score", 999999).commit();
		StarSpartan finale = fly(40);
		// One unit short of the end; the next step crosses it and wins.
		finale.mDistance = finale.mLength - 1;
		idle(50);
		assertTrue(finale.isFinishing());
		// The stored 999999 is higher than the new score, so it stays.
		assertEquals(999999, prefs().getInt("StarSpartan_level_40_score", 0));
		Intent ending = nextStarted(finale);
		// Winning level 40 opens the cut scene with iWon 1.
		assertEquals(GameCutScene.class.getName(), ending.getComponent().getClassName());
		assertEquals(1, ending.getIntExtra("iWon", -1));

		StarSpartan lite = fly(10);
		idle(1000);
		lite.mDistance = lite.mLength - 1;
		idle(50);
		assertTrue(prefs().getInt("StarSpartan_level_10_score", 0) > 0);
		// Winning level 10 also stores a score, and the screen it starts carries iWon 2.
		assertEquals(2, nextStarted(lite).getIntExtra("iWon", -1));
	}

	@Test
	public void shipFollowsTheFingerOrTheTiltAndStaysOnScreen() {
		prefs().edit().putBoolean("StarSpartan_USETILT", false).commit();
		StarSpartan game = fly(20);
		touch(game, MotionEvent.ACTION_DOWN, 100, 300);
		idle(100);
		// Moving left toward the finger shows a tile index below 3.
		assertTrue(game.mShip.getCurrentTileIndex() < 3);
		touch(game, MotionEvent.ACTION_MOVE, -200, 300);
		idle(2000);
		// The finger at -200 lies off screen, so the ship stops at x 0.
		assertEquals(0, game.mShip.getX(), 0.01);
		// The ship's y settles at the finger's y minus 32, within 20.
		assertEquals(300 - 32, game.mShip.getY(), 20);

		prefs().edit().putBoolean("StarSpartan_USETILT", true).commit();
		SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
		Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		shadowOf(sensors).addSensor(accelerometer);
		StarSpartan tilted = fly(20);
		float y = tilted.mShip.getY();
		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
				.setValues(new float[] { -3, StarSpartan.TILT_NEUTRAL_Y, 0 }).setTimestamp(1).build());
		idle(500);
		assertTrue(tilted.mShip.getX() > 240);
		assertEquals(y, tilted.mShip.getY(), 0.01);
		// The ship moves right of 240 without changing y and shows a tile index above 3.
		assertTrue(tilted.mShip.getCurrentTileIndex() > 3);
	}
}
