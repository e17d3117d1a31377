/*
 * Runs one of three full-screen cut scenes chosen by the integer extra iWon: 0 shows the intro
 * story over falling enemy sprites and booming explosions, 1 shows the victory text with firework
 * explosions and the player ship, and 2 shows cycling screenshots with a purchase pitch. The
 * engine calls onLoadEngine, onLoadResources and onLoadScene in that order, and the scene is built
 * from the resources loaded first, with screenshots loaded only for mode 2. A 1.5 second one-shot
 * timer then adds the text panel for the mode. Explosions come from a fixed pool that restarts
 * itself from each animation's end, while a per-frame handler recycles the falling sprites.
 * Touches leave the scene or, in mode 2, reveal the purchase and back buttons, and music is
 * rebuilt or paused along the activity lifecycle.
 */
package com.tallevex.starspartan;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.widget.Toast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.Random;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.audio.music.MusicFactory;
import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.audio.sound.SoundFactory;
import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.ColorBackground;
import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.entity.shape.modifier.AlphaModifier;
import org.anddev.andengine.entity.shape.modifier.DelayModifier;
import org.anddev.andengine.entity.shape.modifier.MoveYModifier;
import org.anddev.andengine.entity.shape.modifier.ScaleModifier;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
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
import org.anddev.andengine.util.modifier.LoopModifier;
import org.anddev.andengine.util.modifier.ParallelModifier;
import org.anddev.andengine.util.modifier.SequenceModifier;

/**
 * Acts as both the game activity and the scene's touch listener, so onSceneTouchEvent receives
 * touches that no registered touch area has consumed.
 */
public class GameCutScene extends BaseGameActivity implements
		Scene.IOnSceneTouchListener {
	int ssidx = 0;

	// ===========================================================
	// Constants
	// ===========================================================

	private static final int CAMERA_WIDTH = 480;
	/**
	 * The 480 by 800 camera fixes the scene's coordinate space; every position below is in these
	 * units whatever the device resolution.
	 */
	private static final int CAMERA_HEIGHT = 800;
	/**
	 * Size of the explosion pool; createSprites triggers one explosion per pooled sprite, so that
	 * many restart chains keep running.
	 */
	public static final int MAX_EXPLOSIONS = 6;
	/**
	 * Number of falling CutSprites; updateSprites indexes mSprites up to this count, so the list
	 * must be filled before the update handler runs.
	 */
	public static final int MAX_SPRITES = 18;

	// ===========================================================
	// Fields
	// ===========================================================
	/* Parallax Background Data */
	private Texture mParallaxBackTexture;
	private Texture mParallaxFrontTexture;

	private TextureRegion mParallaxLayerBack;
	private TextureRegion mParallaxLayerFront;

	private Camera mCamera;

	private Texture mSpriteTexture;

	private TiledTextureRegion mSpriteTextureRegion;
	private Texture mLogo;
	private TextureRegion mLogoRegion;

	private Scene mScene;
	Random rng = new Random();

	private Sound sLowTime;
	private Sound sFirework;
	/**
	 * makeExplosionTimed picks a boom by the list's size, so it works with either two or four
	 * loaded sounds.
	 */
	private LinkedList<Sound> sBooms = new LinkedList<Sound>();

	private GameLevelData mLevels;

	private Texture mSpaceshipTexture;
	private TiledTextureRegion mSpaceshipTextureRegion;

	private Texture mTextureEndPoint;
	private TextureRegion mEndPointTexture;
	Shape mEndPoint;

	private Texture mThrustTexture;
	private TiledTextureRegion mThrustTextureRegion;

	/**
	 * Cut scene mode read from the launching intent; 0, 1 and 2 select the intro, ending and
	 * purchase screens in onLoadScene, the timer, playMusic and launchGame.
	 */
	int iWon;

	// fonts
	private Font mFontMenu;
	private Texture mFontMenuTexture;

	private Texture mTxtBGTexture;
	private TextureRegion mTxtBGTextureRegion;

	TickerText tt;

	// screenshots

	private Texture mSSTexture1, mSSTexture2, mSSTexture3, mSSTexture4;
	private TextureRegion mSSTextureRegion1, mSSTextureRegion2,
			mSSTextureRegion3, mSSTextureRegion4;
	
	Sprite mScreenshot1, mScreenshot2, mScreenshot3, mScreenshot4;

	/**
	 * back stays null until the first qualifying touch on the purchase screen, and that null test
	 * keeps the button from being added twice.
	 */
	MyColoredTextMenuItem purchase;
	MyColoredTextMenuItem back;
	
	/**
	 * bg and tt are set by showSomething when the timer fires and stay null before that, which
	 * onSceneTouchEvent checks before using them.
	 */
	Sprite bg;

	// music
	private Music mMusic;

	// explosions
	private LinkedList<AnimatedSprite> mExplosions = new LinkedList<AnimatedSprite>();
	/**
	 * The texture and region lists are filled in matching order, so index i of one belongs to
	 * index i of the other.
	 */
	private ArrayList<Texture> mExplosionTextures = new ArrayList<Texture>();
	private ArrayList<TiledTextureRegion> mExplosionTextureRegions = new ArrayList<TiledTextureRegion>();

	private LinkedList<CutSprites> mSprites = new LinkedList<CutSprites>();

	final VerticalParallaxBackground parallaxBackground = new VerticalParallaxBackground(
			0, 0, 0);

	// buy me
	public void buyMe() {
		// startActivity throws ActivityNotFoundException when no installed app handles the market
		// scheme; that case becomes a long toast instead of a crash.
		Intent marketIntent = new Intent(
				Intent.ACTION_VIEW,
				Uri.parse("market://details?id=com.tallevex.starspartan.full"));
		try {
			startActivity(marketIntent);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(
					this,
					"Sorry, Android Market not installed. Please visit gamesite.example for details.",
					Toast.LENGTH_LONG).show();
		}
	}

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	@Override
	public Engine onLoadEngine() {
		this.mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);

		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);

		// RatioResolutionPolicy is given the device's own pixel size, so the view fills the
		// display in portrait and the 480 by 800 camera is scaled to it, stretching if the aspect
		// ratios differ.
		return new Engine(new EngineOptions(true,
				EngineOptions.ScreenOrientation.PORTRAIT, new RatioResolutionPolicy(
						dm.widthPixels, dm.heightPixels), mCamera)
				.setNeedsMusic(true).setNeedsSound(true));
	}

	@Override
	public void onLoadResources() {

		// Defaults to 0, the intro, when the intent carries no iWon extra; the screenshot loading
		// below depends on this value, so it is read first.
		iWon = getIntent().getIntExtra("iWon", 0);

		int thisVar = 0;
		// The package name sets the second GameLevelData argument: a name containing full passes
		// true.
		if (getApplicationContext().getPackageName().toLowerCase()
				.contains("full")) {
			thisVar = 1;
		}

		mLevels = new GameLevelData(getSharedPreferences("StarSpartan",
				MODE_PRIVATE), (thisVar == 1));

		TextureRegionFactory.setAssetBasePath("gfx/");

		/* game logo */
		mLogo = new Texture(512, 256, TextureOptions.BILINEAR);
		mLogoRegion = TextureRegionFactory.createFromAsset(mLogo, this,
				"menus/logo.png", 0, 0);
		mEngine.getTextureManager().loadTexture(mLogo);

		/* Explosions */

		mExplosionTextures.add(new Texture(512, 512, TextureOptions.BILINEAR));
		mExplosionTextures.add(new Texture(512, 512, TextureOptions.BILINEAR));
		mExplosionTextures.add(new Texture(512, 512, TextureOptions.BILINEAR));

		// Each explosion sheet is cut into a 5 by 5 grid, giving 25 frames per explosion
		// animation.
		mExplosionTextureRegions.add(TextureRegionFactory
				.createTiledFromAsset(mExplosionTextures.get(0), this,
						"explosions/1.png", 0, 0, 5, 5));
		mExplosionTextureRegions.add(TextureRegionFactory
				.createTiledFromAsset(mExplosionTextures.get(1), this,
						"explosions/2.png", 0, 0, 5, 5));
		mExplosionTextureRegions.add(TextureRegionFactory
				.createTiledFromAsset(mExplosionTextures.get(2), this,
						"explosions/3.png", 0, 0, 5, 5));

		// Loops over the region count, which matches the texture count because both lists were
		// filled three times above.
		for (int i = 0; i < mExplosionTextureRegions.size(); i++) {
			mEngine.getTextureManager().loadTexture(mExplosionTextures.get(i));
		}

		/* Sprites */
		this.mSpriteTexture = new Texture(1024, 128, TextureOptions.BILINEAR);
		// Nine columns by two rows give 18 tiles, which is why CutSprites.respawn picks a tile
		// index below 18.
		this.mSpriteTextureRegion = TextureRegionFactory.createTiledFromAsset(
				this.mSpriteTexture, this, "objects/enemy1.png", 0, 0, 9, 2);
		this.mEngine.getTextureManager().loadTexture(mSpriteTexture);

		/* Endpoints */

		this.mTextureEndPoint = new Texture(512, 256, TextureOptions.DEFAULT);
		this.mEndPointTexture = TextureRegionFactory.createFromAsset(
				this.mTextureEndPoint, this, "endpoints/earth.png", 0, 0);

		this.mEngine.getTextureManager().loadTexture(this.mTextureEndPoint);

		/* Parallaxy scrolling background */

		this.mParallaxBackTexture = new Texture(512, 1024,
				TextureOptions.DEFAULT);
		this.mParallaxFrontTexture = new Texture(512, 1024,
				TextureOptions.DEFAULT);

		this.mParallaxLayerBack = TextureRegionFactory.createFromAsset(
				this.mParallaxBackTexture, this, "backgrounds/bg/black.jpg", 0,
				0);
		this.mParallaxLayerFront = TextureRegionFactory.createFromAsset(
				this.mParallaxFrontTexture, this, "backgrounds/fg/purple.png",
				0, 0);

		this.mEngine.getTextureManager().loadTexture(this.mParallaxBackTexture);
		this.mEngine.getTextureManager()
				.loadTexture(this.mParallaxFrontTexture);

		// player ship and thrust

		mSpaceshipTexture = new Texture(1024, 128, TextureOptions.BILINEAR);

		mThrustTexture = new Texture(64, 16, TextureOptions.BILINEAR);

		mThrustTextureRegion = TextureRegionFactory.createTiledFromAsset(
				this.mThrustTexture, this, "player/thrust.png", 0, 0, 3, 1);
		// The thrust strip has 3 frames and the ship strip 7; showEnding shows ship tile 3 and
		// loops all thrust frames.
		mSpaceshipTextureRegion = TextureRegionFactory.createTiledFromAsset(
				this.mSpaceshipTexture, this, "player/spaceship.png", 0, 0, 7,
				1);

		this.mEngine.getTextureManager().loadTexture(this.mThrustTexture);
		this.mEngine.getTextureManager().loadTexture(this.mSpaceshipTexture);

		// fonts
		FontFactory.setAssetBasePath("font/");
		this.mFontMenuTexture = new Texture(512, 512, TextureOptions.BILINEAR);
		// Renders the font at size 42, antialiased and white; showSomething scales it down and
		// tints it green.
		this.mFontMenu = FontFactory.createFromAsset(this.mFontMenuTexture,
				this, "Ppixel.ttf", 42, true, Color.WHITE);

		this.mEngine.getTextureManager().loadTexture(this.mFontMenuTexture);

		this.mEngine.getFontManager().loadFont(this.mFontMenu);

		// txt bg
		this.mTxtBGTexture = new Texture(256, 128, TextureOptions.BILINEAR);
		this.mTxtBGTextureRegion = TextureRegionFactory.createFromAsset(
				this.mTxtBGTexture, this, "objects/txt_bg.png", 0, 0);

		this.mEngine.getTextureManager().loadTexture(this.mTxtBGTexture);

		// Screenshot textures are loaded only for the purchase screen, so their regions stay null
		// in every other mode.
		if (iWon == 2) {

			// 1
			this.mSSTexture1 = new Texture(512, 1024, TextureOptions.BILINEAR);
			this.mSSTextureRegion1 = TextureRegionFactory.createFromAsset(
					this.mSSTexture1, this, "screenshots/1.jpg", 0, 0);

			this.mEngine.getTextureManager().loadTexture(this.mSSTexture1);

			// 2
			this.mSSTexture2 = new Texture(512, 1024, TextureOptions.BILINEAR);
			this.mSSTextureRegion2 = TextureRegionFactory.createFromAsset(
					this.mSSTexture2, this, "screenshots/2.jpg", 0, 0);

			this.mEngine.getTextureManager().loadTexture(this.mSSTexture2);

			// 3
			this.mSSTexture3 = new Texture(512, 1024, TextureOptions.BILINEAR);
			this.mSSTextureRegion3 = TextureRegionFactory.createFromAsset(
					this.mSSTexture3, this, "screenshots/3.jpg", 0, 0);

			this.mEngine.getTextureManager().loadTexture(this.mSSTexture3);

			// 4
			this.mSSTexture4 = new Texture(512, 1024, TextureOptions.BILINEAR);
			this.mSSTextureRegion4 = TextureRegionFactory.createFromAsset(
					this.mSSTexture4, this, "screenshots/4.jpg", 0, 0);

			this.mEngine.getTextureManager().loadTexture(this.mSSTexture4);
			
		}

		/* Sounds */
		SoundFactory.setAssetBasePath("sfx/");
		try {
			// An IOException from any asset skips the rest of this block, leaving later sounds
			// unset and sBooms shorter.
			this.sLowTime = SoundFactory.createSoundFromAsset(mEngine
					.getSoundManager(), this, "low_time_left.ogg");
			this.sFirework = SoundFactory.createSoundFromAsset(mEngine
					.getSoundManager(), this, "firework.ogg");

			// loops till I tell it to stop
			this.sLowTime.setLooping(true);

			// four different booms
			sBooms.add(SoundFactory.createSoundFromAsset(mEngine
					.getSoundManager(), this, "boom1.ogg"));
			sBooms.add(SoundFactory.createSoundFromAsset(mEngine
					.getSoundManager(), this, "boom2.ogg"));

			if (mLevels.REGISTERED) {
				// all four will not load if we are lite version.
				sBooms.add(SoundFactory.createSoundFromAsset(mEngine
						.getSoundManager(), this, "boom3.ogg"));
				sBooms.add(SoundFactory.createSoundFromAsset(mEngine
						.getSoundManager(), this, "boom4.ogg"));
			}

		} catch (final IOException e) {
			Debug.e("Error", e);
		}
	}

	@Override
	public Scene onLoadScene() {

		// With a single layer, getTopLayer and getBottomLayer return the same layer, so drawing
		// order is the order entities are added.
		this.mScene = new Scene(1);
		this.mScene.setOnSceneTouchListener(this);
		// Plain black background; outside the purchase screen createScenery replaces it with the
		// parallax background.
		mScene.setBackground(new ColorBackground(0, 0, 0));

		// Scenery, sprites and the per-frame handler exist only outside the purchase screen, so
		// updateSprites never runs over an empty mSprites.
		if (iWon != 2) {
			createScenery();
			createSprites();

			this.mScene.registerUpdateHandler(new IUpdateHandler() {
				@Override
				public void onUpdate(final float pSecondsElapsed) {
					updateSprites();
				}

				@Override
				public void reset() {
				}
			});
		}

		// start music

		playMusic();

		if (iWon == 2) {

			// Screenshot 1 stays opaque underneath; the other three start transparent and are
			// faded in over it by the loops below.
			mScreenshot1 = new Sprite(0, 0, mSSTextureRegion1);
			mScreenshot1.setAlpha(1.0f);
			mScene.getTopLayer().addEntity(mScreenshot1);

			mScreenshot2 = new Sprite(0, 0, mSSTextureRegion2);
			mScreenshot2.setAlpha(0.0f);
			mScene.getTopLayer().addEntity(mScreenshot2);

			mScreenshot3 = new Sprite(0, 0, mSSTextureRegion3);
			mScreenshot3.setAlpha(0.0f);
			mScene.getTopLayer().addEntity(mScreenshot3);

			mScreenshot4 = new Sprite(0, 0, mSSTextureRegion4);
			mScreenshot4.setAlpha(0.0f);
			mScene.getTopLayer().addEntity(mScreenshot4);

			purchase = new MyColoredTextMenuItem(1, mFontMenu, "PURCHASE", 1f,
					1f, 1f, 1f, 1f, 1f) {
				@Override
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
						float pTouchAreaLocalX, float pTouchAreaLocalY) {
					// Returning true consumes the touch for every action.
					if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
						buyMe();
						finish();
					}
					return true;
				}
			};

			mScene.registerTouchArea(purchase);

			// Centres the button, with its bottom 72 px above the bottom edge.
			purchase.setPosition(CAMERA_WIDTH / 2 - purchase.getWidth() / 2,
					CAMERA_HEIGHT - purchase.getHeight() - 72);

			// pulse

			purchase.addShapeModifier(new LoopModifier<>(
					new SequenceModifier(new ScaleModifier(0.75f,
							0.90f, 1.2f), new ScaleModifier(0.75f, 1.2f, 0.9f))));

			mScene.getTopLayer().addEntity(purchase);

			// All three loops last 13 seconds (delay, 1 s fade in, 2 s hold, 1 s fade out, delay)
			// and are staggered by 3 seconds: screenshot 2 shows from 3 to 7 s, 3 from 6 to 10 s
			// and 4 from 9 to 13 s, so each fade in overlaps the previous fade out.
			mScreenshot2
					.addShapeModifier(new LoopModifier<>(
							new SequenceModifier(new DelayModifier(
									3.0f), new AlphaModifier(1f, 0.0f, 1.0f),
									new DelayModifier(2.0f), new AlphaModifier(
											1f, 1.0f, 0.0f), new DelayModifier(6.0f))));
			mScreenshot3
					.addShapeModifier(new LoopModifier<>(
							new SequenceModifier(new DelayModifier(
									6.0f), new AlphaModifier(1f, 0.0f, 1.0f),
									new DelayModifier(2.0f), new AlphaModifier(
											1f, 1.0f, 0.0f), new DelayModifier(3.0f))));

			mScreenshot4
					.addShapeModifier(new LoopModifier<>(
							new SequenceModifier(new DelayModifier(
									9.0f), new AlphaModifier(1f, 0.0f, 1.0f),
									new DelayModifier(2.0f), new AlphaModifier(
											1f, 1.0f, 0.0f))));
		}

		// Fires once after 1.5 seconds and then unregisters itself so it does not repeat; an iWon
		// outside 0 to 2 shows no text.
		TimerHandler timerHandler = new TimerHandler(1.5f,
				new ITimerCallback() {

					public void onTimePassed(
							final TimerHandler pTimerHandler) {
						if (iWon == 0)
							showBeginning();
						if (iWon == 1)
							showEnding();
						if (iWon == 2)
							showPurchase();
						mScene.unregisterUpdateHandler(pTimerHandler);
					}
				});

		this.mScene.registerUpdateHandler(timerHandler);

		return mScene;

	}

	/**
	 * Mode 2 text is drawn at the smaller 0.5 scale in showSomething, inside a panel 542 tall.
	 */
	public void showPurchase() {
		String myString = "CONGRATS, STAR SPARTAN!!!\n"
				+ "YOU ARE ON YOUR WAY TO \n"
				+ "SAVING EARTH AND MANKIND!\n\n"
				+ "PURCHASE THE FULL VERSION\n" + "TO CONTINUE THE FIGHT!\n\n"
				+ "THE FULL VERSION FEATURES:\n"
				+ "* 30 MORE LEVELS TO PLAY\n" + "* NEW ENEMIES & BOSSES\n"
				+ "* NEW WEAPONS & UPGRADES\n" + "* MORE FREEPLAY MODES\n"
				+ "* MORE GRAPHICS & SOUND\n\n"
				+ "BUY TODAY AND SECURE\n" + "YOUR STAR SPARTAN GLORY!";

		showSomething(myString, 542);
	}

	public void showBeginning() {
		String myString = "OH NO, EARTH IS UNDER  \n"
				+ "AN ALIEN INVASION!\n\n" + "ONLY A STAR SPARTAN \n"
				+ "CAN SAVE US NOW!\n\n" + "IT IS YOUR TIME... RISE\n"
				+ "TO THE CHALLENGE AND \n" + "DEFEND EARTH! JOURNEY\n"
				+ "DEEP INTO SPACE AND\n"
				+ "DESTROY THESE EVIL\n"
				+ "FORCES ONCE AND FOR\n"
				+ "ALL AND SAVE MANKIND!\n\n"
				+ "YOU ARE OUR ONLY HOPE!\n\n"
				+ "SAVE US, STAR SPARTAN!";

		// The low time sound was set to loop at load time, so it keeps playing until launchGame
		// stops it.
		if (mLevels.SOUND) {
			this.sLowTime.play();
		}

		// Panel height is (int)(700 * 0.9) = 630.
		showSomething(myString, (int) (700 * 0.9f));
	}

	public void showSomething(String what, int len) {

		// The panel spans x 40 to 440 from y 74, with its height given by len; scaling from 0 to 1
		// and fading from 0 to 0.9 both take 0.5 s, so it grows in while fading up.
		bg = new Sprite(40, 74, 400, len, mTxtBGTextureRegion);

		mScene.getTopLayer().addEntity(bg);

		bg.addShapeModifier(new ParallelModifier<>(
				new AlphaModifier(0.5f, 0.0f, 0.9f), new ScaleModifier(0.5f,
						0f, 1f)));

		// Text starts at (60, 90), 20 units inside the panel's left edge and 16 below its top, and
		// reveals 75 characters per second.
		tt = new TickerText(60, 90, mFontMenu, what, HorizontalAlign.LEFT, 75);
		// Scaling about (0, 0) keeps the text's top-left corner at (60, 90) while it shrinks; at
		// 0.55 the 42 size font draws about 23 tall, and 21 at 0.5.
		tt.setScaleCenter(0, 0);
		tt.setScale((iWon == 2) ? 0.5f : 0.55f);
		tt.setColor(0f, 1f, 0f);
		this.mScene.getTopLayer().addEntity(tt);

	}

	public void showEnding() {
		String myString = "CONGRATULATIONS, STAR  \n"
				+ "SPARTAN! YOU HAVE \n" + "SAVED EARTH FROM \n"
				+ "DESTRUCTION!\n\n" + "YOUR BRAVERY AND \n"
				+ "AND COURAGE WILL BE\n" + "SUNG ABOUT FOR EONS\n"
				+ "TO COME!\n\n" + "OUR CHAMPION...\n" + "OUR STAR SPARTAN!";

		AnimatedSprite ship;
		AnimatedSprite thrust;
		// Centres the ship horizontally: 240 minus half a tile width.
		int starting_x = CAMERA_WIDTH / 2 - mSpaceshipTextureRegion.getTileWidth() / 2;
		int starting_y = 536;

		// The logo's bottom edge sits on the screen bottom, at y 800 minus its height.
		this.mScene.getBottomLayer().addEntity(
				new Sprite(0, CAMERA_HEIGHT - mLogoRegion.getHeight(), mLogoRegion));

		ship = new AnimatedSprite(starting_x, starting_y,
				this.mSpaceshipTextureRegion);
		// Shows tile 3 of the seven-tile strip without animating it.
		ship.setCurrentTileIndex(3);

		thrust = new AnimatedSprite(0, 0, this.mThrustTextureRegion);
		thrust.animate(100);

		// Centres the thrust under the ship, nudged 1 right, with its top 11 above the ship's
		// bottom edge so the two overlap; the thrust is added first so the ship draws over it.
		thrust.setPosition(ship.getX() + ship.getWidthScaled() / 2
				- thrust.getWidthScaled() / 2 + 1, ship.getY()
				+ ship.getHeightScaled() - 11);
		this.mScene.getTopLayer().addEntity(thrust);
		this.mScene.getTopLayer().addEntity(ship);

		// Panel height is (int)(500 * 0.9) = 450.
		showSomething(myString, (int) (500 * 0.9f));
	}

	@Override
	public void onLoadComplete() {

	}

	/**
	 * Movement itself comes from each sprite's velocity; this per-frame pass only respawns the
	 * sprites that have left the bottom.
	 */
	public void updateSprites() {

		for (int i = 0; i < MAX_SPRITES; i++) {
			mSprites.get(i).updatePosition();
		}
	}

	public void createScenery() {

		// The back layer's bottom edge meets the screen bottom.
		this.parallaxBackground
				.addParallaxEntity(new VerticalParallaxBackground.VerticalParallaxEntity(
						0.1f, new Sprite(
								0,
								CAMERA_HEIGHT - this.mParallaxLayerBack.getHeight(),
								CAMERA_WIDTH,
								this.mParallaxLayerBack.getHeight(),
								this.mParallaxLayerBack)));

		this.parallaxBackground
				.addParallaxEntity(new VerticalParallaxBackground.VerticalParallaxEntity(
						0.2f, new Sprite(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT,
								this.mParallaxLayerFront)));

		this.mScene.setBackground(this.parallaxBackground);

		// Bottom-aligned at its texture's own size; ignoring updates leaves it a static image.
		this.mEndPoint = new Sprite(0, CAMERA_HEIGHT - this.mEndPointTexture.getHeight(),
				this.mEndPointTexture.getWidth(), this.mEndPointTexture
						.getHeight(), this.mEndPointTexture);

		this.mEndPoint.setIgnoreUpdate(true);

		this.mScene.getBottomLayer().addEntity(this.mEndPoint);

	}

	public void createSprites() {

		// Each pass adds a fresh sprite to the pool and triggers an explosion at once, so after
		// the loop every pooled sprite is animating and each animation's end starts the next
		// explosion.
		for (int i = 0; i < MAX_EXPLOSIONS; i++) {

			// rng.nextInt(2) picks region 0 or 1; cloning gives each sprite its own current frame,
			// so the explosions animate independently.
			AnimatedSprite mex = new AnimatedSprite(0, 0, mExplosionTextureRegions.get(rng.nextInt(2))
					.clone());

			mex.setVisible(false);
			mExplosions.addLast(mex);

			this.mScene.getTopLayer().addEntity(mex);
			
			if(iWon <= 1)
				makeExplosion(rng.nextInt(CAMERA_WIDTH), rng.nextInt(CAMERA_HEIGHT), 0.25f + rng.nextFloat());
		}
		
		for (int i = 0; i < MAX_SPRITES; i++) {
			CutSprites aSprite = new CutSprites();
			// Sprites always fall, but they are visible only on the intro screen.
			aSprite.setVisible((iWon == 0));
			mSprites.add(aSprite);
		}
	}

	public void makeExplosion(float x, float y, float size) {
		// First explosions use 20 ms per frame, so 25 frames take 500 ms.
		this.makeExplosionTimed(x, y, size, 20);
	}

	public void makeExplosionTimed(float x, float y, float size, long speed) {
		// The head of the pool is the sprite triggered longest ago and goes back to the tail, so
		// with six sprites each one is reused every sixth call, even if its last animation has not
		// ended.
		AnimatedSprite boom = mExplosions.removeFirst();
		boom.setPosition(x, y);
		boom.setRotation(rng.nextInt(360));
		boom.setAngularVelocity(rng.nextFloat() * 40);
		boom.setScale(size);
		boom.setVisible(true);
		boom.setIgnoreUpdate(false);
		// Halts any frames still running from the sprite's previous use before the new animation
		// starts.
		boom.stopAnimation();

		mExplosions.addLast(boom);
		// Removes the fade and growth that a reused ending explosion may still carry.
		boom.clearShapeModifiers();
		if (mLevels.SOUND && iWon == 0) {
			// The intro plays a random boom and the ending plays the firework sound; the purchase
			// screen plays neither.
			sBooms.get(rng.nextInt(sBooms.size())).play();
		}
		
		if (mLevels.SOUND && iWon == 1) {
			sFirework.play();
		}
		
		// when one explosion finishes, start another at a random spot
		boom.animate(speed, false, new AnimatedSprite.IAnimationListener() {
			@Override
			public void onAnimationEnd(AnimatedSprite pAnimatedSprite) {
				// The restart is queued to run on the engine's update thread rather than inside
				// the listener; chained explosions use 15 to 44 ms per frame, so 375 to 1100 ms
				// per explosion.
				runOnUpdateThread(new Runnable() {

					@Override
					public void run() {

						makeExplosionTimed(rng.nextInt(CAMERA_WIDTH), rng.nextInt(CAMERA_HEIGHT), 0.25f + rng.nextFloat(), 15 + rng.nextInt(30));
					}
				});
			}
		});
		
		if(iWon == 1)
		{
			// The factor 1 + r1 + r2 lies in [1, 3); with speed 20, r1 0.5 and r2 0.25, time is
			// (long)35, giving a fade over 350 and a growth over 175 from scale 2 to between 4 and
			// 15.
			long time = (long)(speed * ((1.0f + rng.nextFloat()) + rng.nextFloat()));
			
			boom.addShapeModifier(new ParallelModifier<>(
					new AlphaModifier(time*10, 0.9f, 0.0f), new ScaleModifier(time*5,
							2, 4 + rng.nextInt(12))));
		}
	}

	public class CutSprites extends AnimatedSprite {
		public CutSprites() {
			// Cloning the shared region gives each sprite its own current tile; the constructor
			// uses mSpriteTextureRegion, mScene and rng, so it must run after onLoadResources and
			// after mScene exists.
			super(0, 0, mSpriteTextureRegion.clone());
			mScene.getTopLayer().addEntity(this);
			respawn();
			updatePosition();
		}

		public void respawn() {
			// Starts 150 above the top edge at a random x from 0 to 479, drifting sideways between
			// -29 and 30 and falling at 150 to 449 per second.
			this.setPosition(rng.nextInt(CAMERA_WIDTH), -150);
			this.setVelocityX(30 - rng.nextInt(60));
			this.setVelocityY(150 + rng.nextInt(300));
			this.setCurrentTileIndex(rng.nextInt(18));
		}

		public void updatePosition() {
			// A sprite is recycled once it passes the bottom edge, so the count never grows.
			if (this.getY() > CAMERA_HEIGHT) {
				respawn();
			}
		}
	}

	/**
	 * true stops the track; false only pauses it, and only while it is playing; nothing happens
	 * before any music exists.
	 */
	public void stopMusic(boolean stopper) {
		if (mMusic != null) {
			if (stopper)
				mMusic.stop();
			else if (mMusic.isPlaying()) {
				mMusic.pause();
			}
		}
	}

	/**
	 * Each call releases the earlier track before building a new one, so repeated calls leave one
	 * track: boss0 to boss2 (boss0 when unregistered) for the intro, hooray for the ending, and 0
	 * to 5 (0 to 2 when unregistered) for the purchase screen.
	 */
	public void playMusic() {
		if (mLevels.MUSIC) {
			MusicFactory.setAssetBasePath("mfx/");
			try {

				if (mMusic != null) {
					mMusic.release();
				}

				if (iWon == 0)
					mMusic = MusicFactory.createMusicFromAsset(mEngine
							.getMusicManager(), this, "boss"
							+ rng.nextInt(mLevels.REGISTERED ? 3 : 1)
							+ ".ogg");

				if (iWon == 1)
					mMusic = MusicFactory.createMusicFromAsset(mEngine
							.getMusicManager(), this, "hooray.ogg");

				if (iWon == 2) {
					mMusic = MusicFactory.createMusicFromAsset(mEngine
							.getMusicManager(), this, ""
							+ rng.nextInt(mLevels.REGISTERED ? 6 : 3) + ".ogg");
				}

				mMusic.setLooping(true);
				mMusic.setVolume(0.44f);

			} catch (final IOException e) {
				Debug.e("Error", e);
			}
			if (mLevels.MUSIC)
				mMusic.play();
		}
	}

	@Override
	public void onRestart() {
		super.onRestart();
		// onRestart comes before onResume, so both call playMusic on return, and the second call
		// releases the track made by the first.
		playMusic();
	}

	@Override
	public void onPause() {
		super.onPause();
		stopMusic(false);
	}

	@Override
	public void onStop() {
		stopMusic(true);
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		// Errors from the superclass teardown or from stopping music are logged, not thrown; if
		// super.onDestroy throws, the music is not stopped here.
		try {
			super.onDestroy();
			stopMusic(true);
		} catch (Exception e) {
			Debug.e("Error", e);
		}
	}

	@Override
	public void onResume() {

		// mLevels is only set in onLoadResources, so the null check covers a resume before it has
		// run.
		super.onResume();

		// start music

		if (this.mLevels != null && this.mLevels.MUSIC)
			playMusic();
	}

	/**
	 * The intro starts StarSpartan at level 1 without finishing this activity, and other modes
	 * finish it; the looping low time sound is stopped only under SOUND, the condition under which
	 * showBeginning started it.
	 */
	public void launchGame() {
		stopMusic(false);
		if (mLevels.SOUND) {
			this.sLowTime.setLooping(false);
			this.sLowTime.stop();
		}
		if (iWon == 0) {
			Intent intent = new Intent(this, StarSpartan.class);
			intent.putExtra("mLevel", 1);
			startActivity(intent);
		} else {
			finish();
		}
	}

	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
		// On the purchase screen, the first touch after the panel appears fades it out, hides the
		// text, moves PURCHASE up to y 352 with a stronger pulse and adds BACK. In the other modes
		// a touch's down leaves the cut scene, once.
		if (iWon == 2) {

			// the text panel only exists once the timer has shown it; BACK is added once, though
			// the panel takes a second to fade
			if (bg != null && bg.getAlpha() > 0.0f && back == null) {
				bg.addShapeModifier(new AlphaModifier(1f, 1.0f, 0.0f));

				tt.setVisible(false);

				// Clearing the old pulse first keeps two scale loops from running on the button at
				// once.
				purchase.clearShapeModifiers();

				purchase.addShapeModifier(new ParallelModifier<>(
						new MoveYModifier(3.0f, purchase.getY(), 352),
						new LoopModifier(
								new SequenceModifier(
										new ScaleModifier(0.75f, 0.9f, 1.4f),
										new ScaleModifier(0.75f, 1.4f, 0.9f)))));

				back = new MyColoredTextMenuItem(1, mFontMenu, "BACK", 1f, 1f,
						1f, 1f, 1f, 1f) {
					@Override
					public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
							float pTouchAreaLocalX, float pTouchAreaLocalY) {
						if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
							finish();
						}
						return true;
					}
				};

				mScene.registerTouchArea(back);

				back.setPosition(CAMERA_WIDTH / 2 - back.getWidth() / 2,
						CAMERA_HEIGHT - back.getHeight() - 12);

				mScene.getTopLayer().addEntity(back);
				
			}

		} else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
			launchGame();
		}
		// Returning false leaves the touch unconsumed by this listener.
		return false;
	}
}
