package com.tallevex.starspartan;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Vibrator;
import android.util.DisplayMetrics;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Random;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.audio.music.MusicFactory;
import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.audio.sound.SoundFactory;
import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.camera.hud.HUD;
import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.shape.modifier.AlphaModifier;
import org.anddev.andengine.entity.shape.modifier.ScaleModifier;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.entity.text.TickerText;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.font.FontFactory;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.ui.activity.BaseGameActivity;
import org.anddev.andengine.util.Debug;
import org.anddev.andengine.util.HorizontalAlign;
import org.anddev.andengine.util.modifier.ParallelModifier;

/**
 * Plays one level of GameLevelData: the briefing, then the flight with the level's objects, until
 * the level's end or the ship's loss. The level comes from the "mLevel" extra, else from
 * GameLevelData's default level.
 */
public class StarSpartan extends BaseGameActivity implements Scene.IOnSceneTouchListener, SensorEventListener {

	// ===========================================================
	// Constants
	// ===========================================================

	private static final int CAMERA_WIDTH = 480;
	private static final int CAMERA_HEIGHT = 800;
	public static final int MAX_EXPLOSIONS = 8;

	// The flight covers FLIGHT_SPEED pixels a second; a level is "height" screens of CAMERA_HEIGHT.
	static final float FLIGHT_SPEED = 200;
	static final float SHIP_SPEED = 400;
	static final float SHOT_SPEED = 600;
	static final float ENEMY_SHOT_SPEED = 300;
	static final float FIRE_INTERVAL = 0.25f;
	static final float MAX_HEALTH = 100;
	static final float MAX_ENERGY = 100;
	static final float SHOT_ENERGY = 5;
	// Energy regained per second while the blaster is not firing.
	static final float ENERGY_RECHARGE = 20;
	static final float PACK_HEALTH = 30;
	static final float PACK_ENERGY = 50;
	// A speed booster doubles the flight speed for BOOST_SECONDS and adds BOOST_TIME on timed levels.
	static final float BOOST_SECONDS = 3;
	static final float BOOST_TIME = 5;
	static final float LOW_TIME = 5;
	// Upgrades: the health store from level 4 on, and the blaster's interval from level 6 on.
	static final float UPGRADED_HEALTH = 150;
	static final float FAST_FIRE_INTERVAL = 0.15f;
	// The ion laser (level 10 on) hits what stands in its column every LASER_INTERVAL, for
	// LASER_ENERGY each time. The ship stands still below STILL_SPEED pixels a second, so a tilt
	// held near level counts as still.
	static final float LASER_INTERVAL = 0.2f;
	static final float LASER_ENERGY = 4;
	static final float STILL_SPEED = 20;
	// The boss keeps at BOSS_Y, moving side to side at BOSS_SPEED. It fires at the ship every
	// BOSS_SHOT_INTERVAL for BOSS_FIRE_SECONDS, then pauses for BOSS_PAUSE_SECONDS, when it can be
	// hurt. It comes on the levels of BOSS_HEIGHT screens (10, 20, 30, 40).
	static final float BOSS_Y = 90;
	static final float BOSS_SPEED = 80;
	static final float BOSS_SHOT_INTERVAL = 1;
	static final float BOSS_FIRE_SECONDS = 4;
	static final float BOSS_PAUSE_SECONDS = 3;
	static final float BOSS_HEIGHT = 1250;
	// Tilt: pixels per second for each m/s^2 of tilt, and the forward tilt at which the ship holds still.
	static final float TILT_SPEED = 60;
	static final float TILT_NEUTRAL_Y = 5;

	// Object kinds; ENEMY1 to ENEMY6 are the enemy types of the level table.
	static final int ASTEROID = 0, ENEMY1 = 1, ENEMY2 = 2, ENEMY3 = 3, ENEMY4 = 4, ENEMY5 = 5, ENEMY6 = 6;
	static final int ASTRONAUT = 7, HEALTH = 8, ENERGY = 9, SPEED = 10, SHOT = 11, ENEMY_SHOT = 12, BOSS = 13;
	// Health lost when the ship touches a kind, and points for destroying or collecting it (for
	// the boss, points for each hit).
	static final float[] DAMAGE = { 20, 15, 20, 20, 25, 30, 40, 0, 0, 0, 0, 0, 10, 40 };
	static final int[] POINTS = { 5, 10, 15, 20, 15, 0, 10, 25, 0, 0, 0, 0, 0, 50 };

	static final int STATE_BRIEFING = 0, STATE_FLYING = 1, STATE_OVER = 2;

	// ===========================================================
	// Fields
	// ===========================================================

	private Camera mCamera;
	private Scene mScene;
	GameLevelData mLevels;
	int mLevel;
	Random rng = new Random();

	private Texture mParallaxBackTexture, mParallaxFrontTexture, mStartPointTexture, mEndPointTexture, mTxtBGTexture;
	private TextureRegion mParallaxLayerBack, mParallaxLayerFront, mStartPointRegion, mEndPointRegion, mTxtBGTextureRegion;
	private ArrayList<TiledTextureRegion> mExplosionTextureRegions = new ArrayList<TiledTextureRegion>();
	private TiledTextureRegion mSpaceshipTextureRegion, mThrustTextureRegion, mAsteroidTextureRegion, mEnemy1TextureRegion;
	// Regions of the single-image kinds, indexed by kind.
	private TiledTextureRegion[] mKindTextureRegions = new TiledTextureRegion[14];
	private TiledTextureRegion mBeamTextureRegion;

	private Font mFontMenu, mFont2HUD;

	private Sound sLowTime, sInsufficientEnergy, sLaser, sPickup;
	private LinkedList<Sound> sBooms = new LinkedList<Sound>();
	private Music mMusic;

	final VerticalParallaxBackground parallaxBackground = new VerticalParallaxBackground(0, 0, 0);
	private Sprite mStartPoint, mEndPoint, bg;
	TickerText tt;
	Text mMessage;
	Text mBlaster, mLaser, mGauge;
	Sprite mBeam;
	AnimatedSprite mShip, mThrust;
	ChangeableText mScoreText, mHealthText, mEnergyText, mProgressText, mTimeText, mRescueText;
	private LinkedList<AnimatedSprite> mExplosions = new LinkedList<AnimatedSprite>();
	LinkedList<SpaceObject> mObjects = new LinkedList<SpaceObject>();
	ArrayList<Spawner> mSpawners = new ArrayList<Spawner>();

	int mState = STATE_BRIEFING;
	float mScore, mHealth, mMaxHealth, mEnergy = MAX_ENERGY;
	float mDistance, mLength, mFlightSeconds, mTimeLeft, mBoostLeft;
	float mLevelSpeed;
	boolean mFiring, mAutoFire, mLaserHeld, mShipStill = true, mBossFiring;
	private float mFireCooldown, mFireInterval, mLaserCooldown, mBossPhaseLeft;
	float mTargetX = Float.NaN, mTargetY = Float.NaN;
	private float mTiltX, mTiltY = TILT_NEUTRAL_Y;
	int mRescued, mAstronautsSpawned, mAstronautsToRescue;
	private boolean mTimed, mRescueMission;
	private int mWaveCount;

	// ===========================================================
	// Methods
	// ===========================================================

	/**
	 * Breaks text at spaces into lines of at most width characters; a longer word is cut.
	 */
	public static String[] wrapText(String text, int width) {
		ArrayList<String> lines = new ArrayList<String>();
		String line = "";
		for (String word : text.trim().split(" +")) {
			while (word.length() > width) {
				if (line.length() > 0) {
					lines.add(line);
					line = "";
				}
				lines.add(word.substring(0, width));
				word = word.substring(width);
			}
			if (line.length() == 0) {
				line = word;
			} else if (line.length() + 1 + word.length() <= width) {
				line += " " + word;
			} else {
				lines.add(line);
				line = word;
			}
		}
		if (line.length() > 0) {
			lines.add(line);
		}
		return lines.toArray(new String[0]);
	}

	@Override
	public Engine onLoadEngine() {
		this.mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);

		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);

		// As in GameMenu, the display's own size is the ratio, so the camera is stretched to fill it.
		return new Engine(new EngineOptions(true, EngineOptions.ScreenOrientation.PORTRAIT, new RatioResolutionPolicy(dm.widthPixels,
				dm.heightPixels), this.mCamera).setNeedsMusic(true).setNeedsSound(true));
	}

	private TiledTextureRegion loadTiled(int width, int height, String asset, int columns, int rows) {
		Texture texture = new Texture(width, height, TextureOptions.BILINEAR);
		TiledTextureRegion region = TextureRegionFactory.createTiledFromAsset(texture, this, asset, 0, 0, columns, rows);
		this.mEngine.getTextureManager().loadTexture(texture);
		return region;
	}

	@Override
	public void onLoadResources() {
		// A package name containing "full" marks the registered build.
		mLevels = new GameLevelData(getSharedPreferences("StarSpartan", MODE_PRIVATE), getApplicationContext().getPackageName().toLowerCase()
				.contains("full"));
		mLevel = getIntent().getIntExtra("mLevel", mLevels.mLevel);
		mLevels.setLevel(mLevel);

		TextureRegionFactory.setAssetBasePath("gfx/");

		mExplosionTextureRegions.add(loadTiled(512, 512, "explosions/1.png", 5, 5));
		mExplosionTextureRegions.add(loadTiled(512, 512, "explosions/2.png", 5, 5));
		mExplosionTextureRegions.add(loadTiled(512, 512, "explosions/3.png", 5, 5));

		mSpaceshipTextureRegion = loadTiled(1024, 128, "player/spaceship.png", 7, 1);
		mThrustTextureRegion = loadTiled(64, 16, "player/thrust.png", 3, 1);
		mAsteroidTextureRegion = loadTiled(512, 64, "objects/asteroids.png", 8, 1);
		mEnemy1TextureRegion = loadTiled(1024, 128, "objects/enemy1.png", 9, 2);
		mKindTextureRegions[ENEMY2] = loadTiled(64, 64, "objects/enemy2.png", 1, 1);
		mKindTextureRegions[ENEMY3] = loadTiled(64, 64, "objects/enemy3.png", 1, 1);
		mKindTextureRegions[ENEMY4] = loadTiled(64, 64, "objects/enemy4.png", 1, 1);
		mKindTextureRegions[ENEMY5] = loadTiled(128, 16, "objects/barrier.png", 1, 1);
		mKindTextureRegions[ENEMY6] = loadTiled(64, 64, "objects/enemy6.png", 1, 1);
		mKindTextureRegions[ASTRONAUT] = loadTiled(32, 32, "objects/astronaut.png", 1, 1);
		mKindTextureRegions[HEALTH] = loadTiled(32, 32, "objects/health.png", 1, 1);
		mKindTextureRegions[ENERGY] = loadTiled(32, 32, "objects/energy.png", 1, 1);
		mKindTextureRegions[SPEED] = loadTiled(32, 32, "objects/speed.png", 1, 1);
		mKindTextureRegions[SHOT] = loadTiled(8, 32, "objects/laser.png", 1, 1);
		mKindTextureRegions[ENEMY_SHOT] = loadTiled(16, 16, "objects/enemy_shot.png", 1, 1);
		mKindTextureRegions[BOSS] = loadTiled(256, 128, "objects/boss.png", 1, 1);
		mBeamTextureRegion = loadTiled(8, 32, "objects/beam.png", 1, 1);

		// Scenery, each name read once: "random" picks a new level on every read.
		mParallaxBackTexture = new Texture(512, 1024, TextureOptions.DEFAULT);
		mParallaxFrontTexture = new Texture(512, 1024, TextureOptions.DEFAULT);
		mParallaxLayerBack = TextureRegionFactory.createFromAsset(mParallaxBackTexture, this, "backgrounds/bg/" + mLevels.getParam("parallaxlayerback"), 0, 0);
		mParallaxLayerFront = TextureRegionFactory.createFromAsset(mParallaxFrontTexture, this, "backgrounds/fg/" + mLevels.getParam("parallaxlayerfront"), 0, 0);
		mStartPointTexture = new Texture(512, 256, TextureOptions.DEFAULT);
		mEndPointTexture = new Texture(512, 256, TextureOptions.DEFAULT);
		mStartPointRegion = TextureRegionFactory.createFromAsset(mStartPointTexture, this, "endpoints/" + mLevels.getParam("startpoint"), 0, 0);
		mEndPointRegion = TextureRegionFactory.createFromAsset(mEndPointTexture, this, "endpoints/" + mLevels.getParam("endpoint"), 0, 0);
		mTxtBGTexture = new Texture(256, 128, TextureOptions.BILINEAR);
		mTxtBGTextureRegion = TextureRegionFactory.createFromAsset(mTxtBGTexture, this, "objects/txt_bg.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(mParallaxBackTexture);
		this.mEngine.getTextureManager().loadTexture(mParallaxFrontTexture);
		this.mEngine.getTextureManager().loadTexture(mStartPointTexture);
		this.mEngine.getTextureManager().loadTexture(mEndPointTexture);
		this.mEngine.getTextureManager().loadTexture(mTxtBGTexture);

		FontFactory.setAssetBasePath("font/");
		Texture fontMenuTexture = new Texture(512, 512, TextureOptions.BILINEAR);
		mFontMenu = FontFactory.createFromAsset(fontMenuTexture, this, "Ppixel.ttf", 42, true, Color.WHITE);
		this.mEngine.getTextureManager().loadTexture(fontMenuTexture);
		this.mEngine.getFontManager().loadFont(mFontMenu);
		Texture font2HUDTexture = new Texture(256, 256, TextureOptions.BILINEAR);
		mFont2HUD = FontFactory.createFromAsset(font2HUDTexture, this, "ascsys.ttf", 20, true, Color.WHITE);
		this.mEngine.getTextureManager().loadTexture(font2HUDTexture);
		this.mEngine.getFontManager().loadFont(mFont2HUD);

		SoundFactory.setAssetBasePath("sfx/");
		try {
			sLowTime = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "low_time_left.ogg");
			sLowTime.setLooping(true);
			sInsufficientEnergy = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "insufficient_energy.ogg");
			sLaser = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "laser.ogg");
			sPickup = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "pickup.ogg");
			sBooms.add(SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "boom1.ogg"));
			sBooms.add(SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "boom2.ogg"));
			if (mLevels.REGISTERED) {
				sBooms.add(SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "boom3.ogg"));
				sBooms.add(SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "boom4.ogg"));
			}
		} catch (final IOException e) {
			Debug.e("Error", e);
		}
	}

	@Override
	public Scene onLoadScene() {
		// The bottom layer holds the start and end points, the top layer everything that moves.
		mScene = new Scene(2);
		mScene.setOnSceneTouchListener(this);

		parallaxBackground.addParallaxEntity(new VerticalParallaxBackground.VerticalParallaxEntity(0.1f, new Sprite(0, CAMERA_HEIGHT
				- mParallaxLayerBack.getHeight(), CAMERA_WIDTH, mParallaxLayerBack.getHeight(), mParallaxLayerBack)));
		parallaxBackground.addParallaxEntity(new VerticalParallaxBackground.VerticalParallaxEntity(0.2f, new Sprite(0, 0, CAMERA_WIDTH,
				CAMERA_HEIGHT, mParallaxLayerFront)));
		mScene.setBackground(parallaxBackground);

		mStartPoint = new Sprite(0, CAMERA_HEIGHT - mStartPointRegion.getHeight(), mStartPointRegion);
		mEndPoint = new Sprite(0, -mEndPointRegion.getHeight(), mEndPointRegion);
		mEndPoint.setVisible(false);
		mScene.getBottomLayer().addEntity(mStartPoint);
		mScene.getBottomLayer().addEntity(mEndPoint);

		// The ship and its thrust are placed as GameCutScene.showEnding places them.
		mShip = new AnimatedSprite(CAMERA_WIDTH / 2 - mSpaceshipTextureRegion.getTileWidth() / 2, 536, mSpaceshipTextureRegion);
		mShip.setCurrentTileIndex(3);
		mThrust = new AnimatedSprite(0, 0, mThrustTextureRegion);
		mThrust.animate(100);
		placeThrust();
		// The ion laser's beam runs up from the ship's nose; it shows only while the laser fires.
		mBeam = new Sprite(0, 0, mBeamTextureRegion.getTileWidth(), CAMERA_HEIGHT, mBeamTextureRegion);
		mBeam.setVisible(false);
		mScene.getTopLayer().addEntity(mBeam);
		mScene.getTopLayer().addEntity(mThrust);
		mScene.getTopLayer().addEntity(mShip);

		for (int i = 0; i < MAX_EXPLOSIONS; i++) {
			// Each explosion gets its own clone so it keeps its own frame.
			AnimatedSprite boom = new AnimatedSprite(0, 0, mExplosionTextureRegions.get(rng.nextInt(2)).clone());
			boom.setVisible(false);
			mExplosions.addLast(boom);
			mScene.getTopLayer().addEntity(boom);
		}

		mBlaster = new Text(0, 0, mFontMenu, "BLASTER") {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (mState != STATE_FLYING) {
					return false;
				}
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					mFiring = true;
					mFireCooldown = mFireInterval;
					shoot();
				} else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					mFiring = false;
				}
				// Red while held, yellow while idle.
				mBlaster.setColor(1, mFiring ? 0 : 1, 0);
				return true;
			}
		};
		mBlaster.setColor(1, 1, 0);
		mBlaster.setPosition(CAMERA_WIDTH - mBlaster.getWidth() - 16, CAMERA_HEIGHT - mBlaster.getHeight() - 16);
		mBlaster.setVisible(false);
		mScene.getTopLayer().addEntity(mBlaster);
		mScene.registerTouchArea(mBlaster);

		if (owned(10)) {
			mLaser = new Text(0, 0, mFontMenu, "LASER") {
				@Override
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
					if (mState != STATE_FLYING) {
						return false;
					}
					if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
						mLaserHeld = true;
					} else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
						mLaserHeld = false;
					}
					// Blue while held, cyan while idle.
					mLaser.setColor(0, mLaserHeld ? 0.4f : 1, 1);
					return true;
				}
			};
			mLaser.setColor(0, 1, 1);
			mLaser.setPosition(mBlaster.getX() - mLaser.getWidth() - 32, mBlaster.getY());
			mLaser.setVisible(false);
			mScene.getTopLayer().addEntity(mLaser);
			mScene.registerTouchArea(mLaser);
		}

		// The upgrades that the briefings of levels 2 to 8 announce: auto-fire (2), the larger
		// health store (4) and the faster blaster (6); the gauge (8) comes with the HUD and the ion
		// laser (10) with its button above.
		mAutoFire = owned(2);
		mMaxHealth = mHealth = owned(4) ? UPGRADED_HEALTH : MAX_HEALTH;
		mFireInterval = owned(6) ? FAST_FIRE_INTERVAL : FIRE_INTERVAL;

		createSpawners();
		createHUD();
		showBriefing();

		mScene.registerUpdateHandler(new IUpdateHandler() {
			@Override
			public void onUpdate(final float pSecondsElapsed) {
				if (mState == STATE_FLYING) {
					updateFlight(pSecondsElapsed);
				}
			}

			@Override
			public void reset() {
			}
		});
		return mScene;
	}

	@Override
	public void onLoadComplete() {
	}

	/** An upgrade is owned once the level whose briefing announces it is open, on every level. */
	boolean owned(int level) {
		return mLevels.MAX_UNLOCKED_LEVEL >= level - 1;
	}

	private ChangeableText addHUDText(HUD hud, float x, float y) {
		ChangeableText text = new ChangeableText(x, y, mFont2HUD, "");
		text.setColor(0, 1, 0);
		hud.getTopLayer().addEntity(text);
		return text;
	}

	public void createHUD() {
		mTimed = (Integer) mLevels.getParam("time_limit") > 0;
		mRescueMission = (Boolean) mLevels.getParam("astronaut_on");
		HUD hud = new HUD();
		mScoreText = addHUDText(hud, 8, 4);
		mHealthText = addHUDText(hud, 8, 28);
		mEnergyText = addHUDText(hud, 8, 52);
		mProgressText = addHUDText(hud, 300, 4);
		mTimeText = addHUDText(hud, 300, 28);
		mRescueText = addHUDText(hud, 300, 52);
		// The targeting gauge: a mark along the top edge, under the HUD's lines, over the nearest
		// astronaut still to be rescued.
		if (mRescueMission && owned(8)) {
			mGauge = new Text(0, 76, mFont2HUD, "V");
			mGauge.setColor(1, 1, 0);
			mGauge.setVisible(false);
			hud.getTopLayer().addEntity(mGauge);
		}
		mCamera.setHUD(hud);
		updateHUD();
	}

	public void updateHUD() {
		mScoreText.setText("SCORE " + String.format("%,d", (int) mScore));
		mHealthText.setText("HEALTH " + (int) Math.ceil(mHealth));
		mEnergyText.setText("ENERGY " + (int) mEnergy);
		mProgressText.setText(mLength > 0 ? "PROGRESS " + (int) Math.min(100, 100 * mDistance / mLength) + "%" : "TIME " + (int) mFlightSeconds);
		mTimeText.setText(mTimed ? "TIME LEFT " + (int) Math.ceil(mTimeLeft) : "");
		mRescueText.setText(mRescueMission ? "RESCUED " + mRescued + "/" + mAstronautsToRescue : "");
		if (mGauge != null) {
			SpaceObject nearest = null;
			float best = Float.MAX_VALUE;
			for (SpaceObject o : mObjects) {
				if (o.kind != ASTRONAUT)
					continue;
				float d = Math.abs(o.getX() - mShip.getX()) + Math.abs(o.getY() - mShip.getY());
				if (d < best) {
					nearest = o;
					best = d;
				}
			}
			mGauge.setVisible(nearest != null);
			if (nearest != null)
				mGauge.setPosition(nearest.getX() + nearest.getWidth() / 2 - mGauge.getWidth() / 2, mGauge.getY());
		}
	}

	/**
	 * Shows the level's description on the text panel, as GameCutScene.showSomething shows its
	 * texts. A tap then starts the flight.
	 */
	public void showBriefing() {
		String[] lines = wrapText((String) mLevels.getParam("description"), 29);
		String s = "";
		for (int i = 0; i < lines.length; i++)
			s += lines[i] + "\n";

		tt = new TickerText(60, 90, mFontMenu, s, HorizontalAlign.LEFT, 75);
		tt.setScaleCenter(0, 0);
		tt.setScale(0.55f);
		tt.setColor(0f, 1f, 0f);

		bg = new Sprite(40, 74, 400, tt.getHeight() * 0.55f + 32, mTxtBGTextureRegion);
		bg.addShapeModifier(new ParallelModifier<>(new AlphaModifier(0.5f, 0.0f, 0.9f), new ScaleModifier(0.5f, 0f, 1f)));
		mScene.getTopLayer().addEntity(bg);
		mScene.getTopLayer().addEntity(tt);
	}

	/**
	 * Hides the briefing and starts the flight with the level's length, speed and time limit.
	 */
	public void startFlight() {
		bg.setVisible(false);
		tt.setVisible(false);
		mBlaster.setVisible(true);
		if (mLaser != null)
			mLaser.setVisible(true);
		// "speed" is the points earned per second of flight.
		mLevelSpeed = (Float) mLevels.getParam("speed");
		// height 0 (the freeplay levels) has no end.
		mLength = (Float) mLevels.getParam("height") * CAMERA_HEIGHT;
		mTimeLeft = (Integer) mLevels.getParam("time_limit");
		mState = STATE_FLYING;
	}

	// ===========================================================
	// Spawning
	// ===========================================================

	/**
	 * One family of objects. Every spacing_y screens of flight one more comes in (a spacing of 0
	 * brings one a second), while fewer than its density are on screen (a density of 0 sets no
	 * cap, a fractional one rounds up). On the endless freeplay levels the gaps shrink as the
	 * flight goes on: half as long after a minute.
	 */
	class Spawner {
		final int kind;
		final float gap;
		final int cap;
		float nextAt;

		Spawner(int kind, float spacingScreens, float density) {
			this.kind = kind;
			this.gap = spacingScreens > 0 ? spacingScreens * CAMERA_HEIGHT : FLIGHT_SPEED;
			this.cap = density > 0 ? (int) Math.ceil(density) : Integer.MAX_VALUE;
		}

		void update() {
			if (mDistance < nextAt || count(kind) >= cap) {
				return;
			}
			spawn(kind);
			nextAt = mDistance + (mLength > 0 ? gap : gap / (1 + mFlightSeconds / 60));
		}
	}

	/** Waves of the level's list in order; 0 means endless random waves up to randomMax. */
	class WaveList {
		final int[] values;
		final int randomMax;
		int index;

		WaveList(String list, int randomMax) {
			String[] parts = list.split(",");
			values = new int[parts.length];
			for (int i = 0; i < parts.length; i++)
				values[i] = Integer.parseInt(parts[i].trim());
			this.randomMax = randomMax;
		}

		/** The next wave, or -1 once a campaign level's list is done; endless levels repeat it. */
		int next() {
			if (index >= values.length) {
				if (mLength > 0)
					return -1;
				index = 0;
			}
			int v = values[index++];
			return v == 0 ? 1 + rng.nextInt(randomMax) : v;
		}
	}

	private WaveList mEnemy1Waves, mEnemy5Waves;

	private boolean on(String family) {
		return (Boolean) mLevels.getParam(family + "_on");
	}

	private float getFloat(String key) {
		return (Float) mLevels.getParam(key);
	}

	private int getInt(String key) {
		return (Integer) mLevels.getParam(key);
	}

	public void createSpawners() {
		// Asteroids have no spacing: a new one comes in whenever fewer than the density (above 0 on
		// every level) are on screen.
		if (on("asteroid"))
			mSpawners.add(new Spawner(ASTEROID, 0, getFloat("asteroid_density")) {
				@Override
				void update() {
					while (count(ASTEROID) < cap)
						spawn(ASTEROID);
				}
			});
		if (on("astronaut")) {
			mAstronautsToRescue = getInt("astronauts_to_rescue");
			mSpawners.add(new Spawner(ASTRONAUT, getFloat("astronaut_spacing_y"), 0));
		}
		if (on("health"))
			mSpawners.add(new Spawner(HEALTH, getFloat("health_spacing_y"), getFloat("health_density")));
		if (on("energy"))
			mSpawners.add(new Spawner(ENERGY, getFloat("energy_spacing_y"), getFloat("energy_density")));
		if (on("speed"))
			mSpawners.add(new Spawner(SPEED, getFloat("speed_spacing_y"), getFloat("speed_density")));
		// enemy1 counts waves, not ships, against its density.
		if (on("enemy1")) {
			mEnemy1Waves = new WaveList((String) mLevels.getParam("enemy1_waves"), 47);
			mSpawners.add(new Spawner(ENEMY1, getFloat("enemy1_spacing_y"), getFloat("enemy1_density")));
		}
		for (int kind = ENEMY2; kind <= ENEMY6; kind++) {
			if (kind != ENEMY5 && on("enemy" + kind))
				mSpawners.add(new Spawner(kind, getFloat("enemy" + kind + "_spacing_y"), getFloat("enemy" + kind + "_density")));
		}
		// enemy5 has no density key: its barriers are not capped.
		if (on("enemy5")) {
			mEnemy5Waves = new WaveList((String) mLevels.getParam("enemy5_waves"), 15);
			mSpawners.add(new Spawner(ENEMY5, getFloat("enemy5_spacing_y"), 0));
		}
		// The boss comes as the flight starts and stays to the level's end.
		if (getFloat("height") == BOSS_HEIGHT)
			mSpawners.add(new Spawner(BOSS, 0, 1));
	}

	int count(int kind) {
		if (kind == ENEMY1) {
			HashSet<Integer> waves = new HashSet<Integer>();
			for (SpaceObject o : mObjects)
				if (o.kind == ENEMY1)
					waves.add(o.wave);
			return waves.size();
		}
		int n = 0;
		for (SpaceObject o : mObjects)
			if (o.kind == kind)
				n++;
		return n;
	}

	private SpaceObject add(int kind, TiledTextureRegion region, float x, float y) {
		SpaceObject o = new SpaceObject(kind, x, y, region.clone());
		if (kind >= ENEMY1 && kind <= ENEMY6) {
			// 0 dies to one hit, 1 regenerates once, and so on; 9999 and up cannot be destroyed.
			int health = getInt("enemy" + kind + "_health");
			o.hitsLeft = health + 1;
			o.indestructible = health >= 9999;
		}
		mObjects.add(o);
		mScene.getTopLayer().addEntity(o);
		return o;
	}

	private float randomX(float width) {
		return rng.nextFloat() * (CAMERA_WIDTH - width);
	}

	private float speedBetween(String family) {
		int min = getInt(family + "_minspeed"), max = getInt(family + "_maxspeed");
		return min + rng.nextFloat() * (max - min);
	}

	private float mLastSpeedX = Float.NaN;

	public void spawn(int kind) {
		SpaceObject o;
		switch (kind) {
			case ASTEROID: {
				o = add(ASTEROID, mAsteroidTextureRegion, 0, 0);
				o.setCurrentTileIndex(rng.nextInt(8));
				float min = getFloat("asteroid_minsize"), max = getFloat("asteroid_maxsize");
				o.setScale(min + rng.nextFloat() * (max - min));
				o.setAngularVelocity(rng.nextInt(180) - 90);
				o.setPosition(randomX(o.getWidth()), -o.getHeight() * 2 - rng.nextInt(CAMERA_HEIGHT / 2));
				o.setVelocity(0, 20 + rng.nextInt(60));
				// asteroid_modifier: 0 falls straight, 1 drifts sideways, 2 falls twice as fast, 3
				// does both, 4 also flies in across the screen from the left or right edge.
				int modifier = getInt("asteroid_modifier");
				if (modifier == 1 || modifier == 3)
					o.setVelocityX(rng.nextInt(120) - 60);
				if (modifier == 2 || modifier == 3)
					o.setVelocityY(o.getVelocityY() * 2);
				if (modifier == 4 && rng.nextBoolean()) {
					boolean left = rng.nextBoolean();
					o.setPosition(left ? -o.getWidth() * 2 : CAMERA_WIDTH + o.getWidth(), rng.nextInt(CAMERA_HEIGHT / 2));
					o.setVelocity(left ? 120 : -120, 0);
				}
				// The table names no reward for asteroids; where they stand in for enemy1 (enemy1
				// off, as level 10 says), each one pays enemy1's reward.
				o.reward = on("enemy1") ? 0 : getFloat("enemy1_reward");
				break;
			}
			case ASTRONAUT: {
				if (mAstronautsSpawned >= mAstronautsToRescue)
					return;
				mAstronautsSpawned++;
				o = add(ASTRONAUT, mKindTextureRegions[ASTRONAUT], 0, 0);
				o.setPosition(randomX(o.getWidth()), -o.getHeight());
				// astronaut_modifier 1: the astronaut drifts sideways.
				if (getInt("astronaut_modifier") == 1)
					o.setVelocityX(rng.nextInt(100) - 50);
				break;
			}
			case SPEED: {
				o = add(SPEED, mKindTextureRegions[SPEED], 0, 0);
				// speed_spacing_x: how far the next booster may lie from the last, in tenths of the
				// screen width (10 anywhere, 0 straight in line).
				float x = randomX(o.getWidth());
				if (!Float.isNaN(mLastSpeedX)) {
					float reach = getFloat("speed_spacing_x") * CAMERA_WIDTH / 10;
					x = Math.max(0, Math.min(CAMERA_WIDTH - o.getWidth(), mLastSpeedX + (rng.nextFloat() * 2 - 1) * reach));
				}
				mLastSpeedX = x;
				o.setPosition(x, -o.getHeight());
				break;
			}
			case HEALTH:
			case ENERGY:
				o = add(kind, mKindTextureRegions[kind], 0, 0);
				o.setPosition(randomX(o.getWidth()), -o.getHeight());
				break;
			case ENEMY1:
				spawnWave();
				return;
			case ENEMY5:
				spawnBarriers();
				return;
			case BOSS:
				// It is never destroyed: each hit in its pause pays enemy1's reward toward the end.
				o = add(BOSS, mKindTextureRegions[BOSS], 0, 0);
				o.setPosition(CAMERA_WIDTH / 2 - o.getWidth() / 2, BOSS_Y);
				o.setVelocityX(BOSS_SPEED);
				o.indestructible = true;
				o.reward = getFloat("enemy1_reward");
				break;
			default: {
				o = add(kind, mKindTextureRegions[kind], 0, 0);
				o.setPosition(randomX(o.getWidth()), -o.getHeight());
				o.reward = getFloat("enemy" + kind + "_reward");
				// enemy2_modifier: 0 flies straight down, 1 aims at the ship once, 2 keeps turning to it.
				// enemy4_modifier: 0 falls straight, 1 aims once, 2 tracks the ship fast, 3 slowly.
				// enemy3 comes down slowly and fires at the ship every two seconds.
				// enemy6, the mines, drift toward the ship at their speed.
				if (kind == ENEMY2) {
					float speed = speedBetween("enemy2");
					o.setVelocity(0, speed);
					int modifier = getInt("enemy2_modifier");
					if (modifier == 1)
						aim(o, speed);
					if (modifier == 2)
						o.track = speed;
				} else if (kind == ENEMY3) {
					o.setVelocity(0, 30);
					o.fireTimer = 2;
				} else if (kind == ENEMY4) {
					o.setVelocity(0, 250);
					o.setAngularVelocity(90);
					int modifier = getInt("enemy4_modifier");
					if (modifier == 1)
						aim(o, 250);
					if (modifier == 2)
						o.track = 300;
					if (modifier == 3)
						o.track = 120;
				} else if (kind == ENEMY6) {
					o.track = speedBetween("enemy6");
				}
			}
		}
	}

	/**
	 * enemy1_waves: each number picks a formation: (n % 5) + 3 ships, in a row (n / 5 % 3 == 0),
	 * a V (1) or a diagonal (2), with enemy1 tile n % 18. A wave pays enemy1_reward in all, split
	 * over its ships.
	 */
	public void spawnWave() {
		int n = mEnemy1Waves.next();
		if (n < 0)
			return;
		int ships = n % 5 + 3;
		int shape = n / 5 % 3;
		int wave = ++mWaveCount;
		float shoot = getFloat("enemy1_shoot");
		float spacing = (CAMERA_WIDTH - 64) / (float) ships;
		for (int i = 0; i < ships; i++) {
			SpaceObject o = add(ENEMY1, mEnemy1TextureRegion, 0, 0);
			o.setCurrentTileIndex(n % 18);
			o.wave = wave;
			float rise = shape == 0 ? 0 : shape == 1 ? Math.abs(i - (ships - 1) / 2f) * 48 : i * 48;
			o.setPosition(32 + spacing * i, -o.getHeight() - rise);
			o.setVelocity(0, 80);
			o.reward = getFloat("enemy1_reward") / ships;
			// enemy1_shoot: the chance that a ship fires once at the ship on its way down.
			o.fireTimer = rng.nextFloat() < shoot ? 1 + rng.nextFloat() * 2 : -1;
		}
	}

	/**
	 * enemy5_waves: each number 1 to 15 is a pattern of four bits, one for each quarter of the
	 * screen's width; each set bit puts a laser barrier there, the barriers stepped one above the
	 * other like a spiral stair. 0 picks a random pattern.
	 */
	public void spawnBarriers() {
		int pattern = mEnemy5Waves.next();
		if (pattern < 0)
			return;
		int step = 0;
		for (int lane = 0; lane < 4; lane++) {
			if ((pattern & (1 << lane)) == 0)
				continue;
			SpaceObject o = add(ENEMY5, mKindTextureRegions[ENEMY5], lane * CAMERA_WIDTH / 4, 0);
			o.setPosition(o.getX(), -o.getHeight() - step++ * 160);
		}
	}

	private void aim(SpaceObject o, float speed) {
		float dx = mShip.getX() + mShip.getWidth() / 2 - o.getX() - o.getWidth() / 2;
		float dy = mShip.getY() + mShip.getHeight() / 2 - o.getY() - o.getHeight() / 2;
		float d = Math.max(1, (float) Math.sqrt(dx * dx + dy * dy));
		o.setVelocity(dx / d * speed, dy / d * speed);
	}

	// ===========================================================
	// Flight
	// ===========================================================

	public void updateFlight(float dt) {
		mFlightSeconds += dt;
		mBoostLeft = Math.max(0, mBoostLeft - dt);
		float scroll = FLIGHT_SPEED * (mBoostLeft > 0 ? 2 : 1) * dt;
		mDistance += scroll;
		mScore += mLevelSpeed * dt;
		parallaxBackground.setParallaxValue(parallaxBackground.getParallaxValue() - scroll);

		// The start point scrolls away below; the end point arrives from the top over the last screens.
		mStartPoint.setPosition(0, CAMERA_HEIGHT - mStartPoint.getHeight() + mDistance);
		if (mLength > 0) {
			mEndPoint.setVisible(mDistance > mLength - CAMERA_HEIGHT);
			mEndPoint.setPosition(0, Math.min(0, mDistance - mLength));
		}

		if (mTimeLeft > 0) {
			mTimeLeft -= dt;
			if (mTimeLeft <= LOW_TIME && !sLowTime.isPlaying() && mLevels.SOUND)
				sLowTime.play();
			if (mTimeLeft > LOW_TIME && sLowTime.isPlaying())
				sLowTime.stop();
			if (mTimeLeft <= 0) {
				mTimeLeft = 0;
				lose();
				return;
			}
		}

		moveShip(dt);
		// Before auto-fire is owned, the BLASTER fires once per touch, however long it is held.
		boolean autoFiring = mFiring && mAutoFire;
		if (autoFiring) {
			mFireCooldown -= dt;
			if (mFireCooldown <= 0) {
				mFireCooldown = mFireInterval;
				shoot();
			}
		}
		boolean lasering = mLaserHeld && mShipStill;
		if (lasering) {
			mLaserCooldown -= dt;
			if (mLaserCooldown <= 0) {
				mLaserCooldown = LASER_INTERVAL;
				fireLaser();
			}
		} else {
			mLaserCooldown = 0;
			mBeam.setVisible(false);
		}
		if (!autoFiring && !lasering)
			mEnergy = Math.min(MAX_ENERGY, mEnergy + ENERGY_RECHARGE * dt);

		for (int i = 0; i < mSpawners.size(); i++)
			mSpawners.get(i).update();
		updateObjects(dt, scroll);
		if (mState != STATE_FLYING)
			return;
		updateHUD();
		if (mLength > 0 && mDistance >= mLength)
			win();
	}

	public void moveShip(float dt) {
		float vx = 0, vy = 0;
		if (mLevels.USETILT) {
			vx = -mTiltX * TILT_SPEED;
			vy = (mTiltY - TILT_NEUTRAL_Y) * TILT_SPEED;
		} else if (!Float.isNaN(mTargetX)) {
			float dx = mTargetX - mShip.getX() - mShip.getWidth() / 2;
			float dy = mTargetY - mShip.getY() - mShip.getHeight() / 2;
			float d = (float) Math.sqrt(dx * dx + dy * dy);
			float step = Math.min(d, SHIP_SPEED * dt);
			if (d > 0) {
				vx = dx / d * step / dt;
				vy = dy / d * step / dt;
			}
		}
		vx = Math.max(-SHIP_SPEED, Math.min(SHIP_SPEED, vx));
		vy = Math.max(-SHIP_SPEED, Math.min(SHIP_SPEED, vy));
		float x = Math.max(0, Math.min(CAMERA_WIDTH - mShip.getWidth(), mShip.getX() + vx * dt));
		float y = Math.max(0, Math.min(CAMERA_HEIGHT - mShip.getHeight(), mShip.getY() + vy * dt));
		mShipStill = Math.abs(x - mShip.getX()) + Math.abs(y - mShip.getY()) <= STILL_SPEED * dt;
		mShip.setPosition(x, y);
		// Tile 3 flies straight; 0 to 2 bank left and 4 to 6 right, by the sideways speed.
		mShip.setCurrentTileIndex(3 + Math.round(vx / (SHIP_SPEED / 3)));
		placeThrust();
	}

	private void placeThrust() {
		mThrust.setPosition(mShip.getX() + mShip.getWidthScaled() / 2 - mThrust.getWidthScaled() / 2 + 1, mShip.getY()
				+ mShip.getHeightScaled() - 11);
	}

	/** Takes the energy for one shot, or sounds the warning when the store holds too little. */
	private boolean spend(float energy) {
		if (mEnergy < energy) {
			if (mLevels.SOUND) {
				sInsufficientEnergy.stop();
				sInsufficientEnergy.play();
			}
			return false;
		}
		mEnergy -= energy;
		return true;
	}

	/** Fires one blaster shot when the energy store holds enough for it. */
	public void shoot() {
		if (!spend(SHOT_ENERGY))
			return;
		SpaceObject shot = add(SHOT, mKindTextureRegions[SHOT], 0, 0);
		shot.setPosition(mShip.getX() + mShip.getWidth() / 2 - shot.getWidth() / 2, mShip.getY() - shot.getHeight());
		shot.setVelocity(0, -SHOT_SPEED);
		if (mLevels.SOUND)
			sLaser.play();
	}

	/** One burst of the ion laser: the beam shows and hits everything in its column above the ship. */
	public void fireLaser() {
		if (!spend(LASER_ENERGY)) {
			mBeam.setVisible(false);
			return;
		}
		mBeam.setVisible(true);
		mBeam.setPosition(mShip.getX() + mShip.getWidth() / 2 - mBeam.getWidth() / 2, mShip.getY() - mBeam.getHeight());
		for (SpaceObject target : new ArrayList<SpaceObject>(mObjects))
			if (shootable(target) && target.collidesWith(mBeam))
				hit(target);
		if (mLevels.SOUND)
			sLaser.play();
	}

	private static boolean shootable(SpaceObject o) {
		return o.kind <= ENEMY6 || o.kind == BOSS;
	}

	private void fireAt(SpaceObject from) {
		SpaceObject shot = add(ENEMY_SHOT, mKindTextureRegions[ENEMY_SHOT], from.getX() + from.getWidth() / 2, from.getY()
				+ from.getHeight());
		aim(shot, ENEMY_SHOT_SPEED);
	}

	public void updateObjects(float dt, float scroll) {
		for (SpaceObject o : new ArrayList<SpaceObject>(mObjects)) {
			if (!mObjects.contains(o))
				continue;
			// Everything but shots and the boss lies in space, so it scrolls down with the flight.
			if (o.kind != SHOT && o.kind != ENEMY_SHOT && o.kind != BOSS)
				o.setPosition(o.getX(), o.getY() + scroll);
			if (o.kind == BOSS)
				updateBoss(o, dt);
			if (o.track > 0)
				aim(o, o.track);
			if (o.fireTimer > 0 && o.getY() > 0) {
				o.fireTimer -= dt;
				if (o.fireTimer <= 0) {
					fireAt(o);
					o.fireTimer = o.kind == ENEMY3 ? 2 : o.kind == BOSS ? BOSS_SHOT_INTERVAL : -1;
				}
			}

			if (o.getY() > CAMERA_HEIGHT + 100 || o.getY() < -CAMERA_HEIGHT * 2 || o.getX() < -300 || o.getX() > CAMERA_WIDTH + 300) {
				remove(o);
				if (o.kind == ASTRONAUT) {
					// A missed astronaut ends a rescue mission.
					lose();
					return;
				}
				continue;
			}

			if (o.kind == SHOT) {
				for (SpaceObject target : new ArrayList<SpaceObject>(mObjects)) {
					if (shootable(target) && target.collidesWith(o)) {
						remove(o);
						hit(target);
						break;
					}
				}
				continue;
			}

			if (o.collidesWith(mShip)) {
				touchShip(o);
				if (mState != STATE_FLYING)
					return;
			}
		}
	}

	/** The boss turns at the screen's edges and takes turns at firing and pausing. */
	private void updateBoss(SpaceObject boss, float dt) {
		if (boss.getX() < 0)
			boss.setVelocityX(BOSS_SPEED);
		else if (boss.getX() > CAMERA_WIDTH - boss.getWidth())
			boss.setVelocityX(-BOSS_SPEED);
		mBossPhaseLeft -= dt;
		if (mBossPhaseLeft <= 0) {
			mBossFiring = !mBossFiring;
			mBossPhaseLeft = mBossFiring ? BOSS_FIRE_SECONDS : BOSS_PAUSE_SECONDS;
			boss.fireTimer = mBossFiring ? BOSS_SHOT_INTERVAL : -1;
		}
	}

	/** A blaster shot or the ion laser strikes an asteroid, an enemy or the boss. */
	public void hit(SpaceObject o) {
		if (o.kind == BOSS) {
			// The boss is hurt only while it is not firing.
			if (!mBossFiring) {
				mScore += POINTS[BOSS];
				mDistance += o.reward * mLength;
			}
			return;
		}
		if (o.indestructible || --o.hitsLeft > 0)
			return;
		remove(o);
		makeExplosion(o.getX(), o.getY(), o.getScaleX());
		mScore += POINTS[o.kind];
		// A kill moves the level on by its share of the whole length.
		mDistance += o.reward * mLength;
	}

	public void touchShip(SpaceObject o) {
		switch (o.kind) {
			case ASTRONAUT:
				mRescued++;
				mScore += POINTS[ASTRONAUT];
				pickup(o);
				return;
			case HEALTH:
				mHealth = Math.min(mMaxHealth, mHealth + PACK_HEALTH);
				pickup(o);
				return;
			case ENERGY:
				mEnergy = Math.min(MAX_ENERGY, mEnergy + PACK_ENERGY);
				pickup(o);
				return;
			case SPEED:
				mBoostLeft = BOOST_SECONDS;
				if (mTimeLeft > 0)
					mTimeLeft += BOOST_TIME;
				pickup(o);
				return;
		}
		// Indestructible objects stay and hurt only once; the rest are destroyed by the collision.
		if (o.touchedShip)
			return;
		o.touchedShip = true;
		if (!o.indestructible) {
			remove(o);
			makeExplosion(o.getX(), o.getY(), o.getScaleX());
		}
		damage(DAMAGE[o.kind]);
	}

	private void pickup(SpaceObject o) {
		remove(o);
		if (mLevels.SOUND)
			sPickup.play();
	}

	public void damage(float amount) {
		mHealth -= amount;
		if (mLevels.VIBRATION)
			((Vibrator) getSystemService(Context.VIBRATOR_SERVICE)).vibrate(100);
		if (mHealth <= 0) {
			mHealth = 0;
			lose();
		}
	}

	private void remove(SpaceObject o) {
		mObjects.remove(o);
		mScene.getTopLayer().removeEntity(o);
	}

	public void makeExplosion(float x, float y, float size) {
		// Round-robin pool, as in GameCutScene: the oldest explosion is reused.
		AnimatedSprite boom = mExplosions.removeFirst();
		boom.setPosition(x, y);
		boom.setRotation(rng.nextInt(360));
		boom.setScale(size);
		boom.setVisible(true);
		mExplosions.addLast(boom);
		if (mLevels.SOUND && sBooms.size() > 0)
			sBooms.get(rng.nextInt(sBooms.size())).play();
		boom.animate(20, false, new AnimatedSprite.IAnimationListener() {
			@Override
			public void onAnimationEnd(AnimatedSprite pAnimatedSprite) {
				pAnimatedSprite.setVisible(false);
			}
		});
	}

	// ===========================================================
	// End of the level
	// ===========================================================

	private void endFlight() {
		mState = STATE_OVER;
		mFiring = false;
		mLaserHeld = false;
		mBeam.setVisible(false);
		if (sLowTime.isPlaying()) {
			sLowTime.setLooping(false);
			sLowTime.stop();
		}
		updateHUD();
	}

	private void storeScore() {
		if ((int) mScore > mLevels.spGetScore(mLevel))
			mLevels.spPutScore(mLevel, (int) mScore);
	}

	/**
	 * The level's end is reached: the score is stored when it beats the stored one, then level 40
	 * opens the ending, the lite build's level 10 the purchase screen, and any level goes back to
	 * GameMenu.
	 */
	public void win() {
		endFlight();
		storeScore();
		stopMusic(false);
		int iWon = mLevel == 40 ? 1 : (!mLevels.REGISTERED && mLevel == 10) ? 2 : -1;
		if (iWon >= 0) {
			Intent intent = new Intent(this, GameCutScene.class);
			intent.putExtra("iWon", iWon);
			startActivity(intent);
		}
		finish();
	}

	/**
	 * The ship is lost. A freeplay score is stored when it beats the stored one; a campaign score
	 * is not. A message shows, and a tap finishes.
	 */
	public void lose() {
		endFlight();
		makeExplosion(mShip.getX(), mShip.getY(), 1.5f);
		mShip.setVisible(false);
		mThrust.setVisible(false);
		mBlaster.setVisible(false);
		if (mLaser != null)
			mLaser.setVisible(false);
		String message;
		if (mLength > 0) {
			message = "MISSION FAILED";
		} else {
			storeScore();
			message = "GAME OVER\nSCORE " + String.format("%,d", (int) mScore);
		}
		mMessage = new Text(0, 0, mFontMenu, message, HorizontalAlign.CENTER);
		mMessage.setPosition(CAMERA_WIDTH / 2 - mMessage.getWidth() / 2, CAMERA_HEIGHT / 2 - mMessage.getHeight() / 2);
		mMessage.setColor(1, 0.5f, 0);
		mScene.getTopLayer().addEntity(mMessage);
	}

	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
		if (mState == STATE_BRIEFING) {
			if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN)
				startFlight();
		} else if (mState == STATE_OVER) {
			if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN)
				finish();
		} else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
			mFiring = false;
			mBlaster.setColor(1, 1, 0);
			mLaserHeld = false;
			if (mLaser != null)
				mLaser.setColor(0, 1, 1);
			mTargetX = Float.NaN;
		} else {
			// The ship follows the finger.
			mTargetX = pSceneTouchEvent.getX();
			mTargetY = pSceneTouchEvent.getY();
		}
		return true;
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		mTiltX = event.values[0];
		mTiltY = event.values[1];
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	// ===========================================================
	// Music and lifecycle, as in GameCutScene
	// ===========================================================

	public void stopMusic(boolean stopper) {
		if (mMusic != null) {
			if (stopper)
				mMusic.stop();
			else if (mMusic.isPlaying())
				mMusic.pause();
		}
	}

	public void playMusic() {
		if (mLevels.MUSIC) {
			MusicFactory.setAssetBasePath("mfx/");
			try {
				if (mMusic != null)
					mMusic.release();
				// 0..2, 0..5 when registered, as GameCutScene picks for iWon 2.
				mMusic = MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), this, "" + rng.nextInt(mLevels.REGISTERED ? 6 : 3) + ".ogg");
				mMusic.setLooping(true);
				mMusic.setVolume(0.44f);
				mMusic.play();
			} catch (final IOException e) {
				Debug.e("Error", e);
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		if (mLevels.MUSIC)
			playMusic();
		if (mLevels.USETILT) {
			SensorManager sensors = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
			Sensor accelerometer = sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
			if (accelerometer != null)
				sensors.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_GAME);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		mFiring = false;
		mLaserHeld = false;
		stopMusic(false);
		((SensorManager) getSystemService(Context.SENSOR_SERVICE)).unregisterListener(this);
	}

	@Override
	public void onStop() {
		stopMusic(true);
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		try {
			super.onDestroy();
			stopMusic(true);
		} catch (Exception e) {
			Debug.e("Error", e);
		}
	}

	/**
	 * An asteroid, astronaut, pack, enemy or shot of the flight.
	 */
	class SpaceObject extends AnimatedSprite {
		final int kind;
		int hitsLeft = 1;
		boolean indestructible;
		boolean touchedShip;
		float reward;
		// Speed at which the object keeps turning toward the ship; 0 keeps its course.
		float track;
		// Seconds until the next shot at the ship; below 0 it does not fire.
		float fireTimer = -1;
		int wave;

		SpaceObject(int kind, float x, float y, TiledTextureRegion region) {
			super(x, y, region);
			this.kind = kind;
		}
	}
}
