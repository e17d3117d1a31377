/*
 * Runs the game's menu activity on AndEngine. It loads the saved level data, builds a scrolling
 * two-layer background, forty drifting asteroids and a pool of explosion sprites, then shows a set
 * of MenuScenes (main, free play, campaign, scores, how-to-play, options) whose clicks all land in
 * onMenuItemClicked. Most menu changes shrink the current items, wait 0.4 seconds on a one-shot
 * TimerHandler, then swap the child scene. Campaign mode parks the asteroids in a numbered 5x8
 * grid that the player taps to start a level. Level picks start the StarSpartan or GameCutScene
 * activity, and the score menu submits a total through Scoreloop using the activity's dialog and
 * result callbacks. The GameLevelData in mLevels holds scores and the SOUND, MUSIC and REGISTERED
 * flags that every part reads, and it is reloaded on resume and restart.
 */
package com.tallevex.starspartan;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.widget.Toast;

import com.scoreloop.client.android.ui.LeaderboardsScreenActivity;
import com.scoreloop.client.android.ui.OnScoreSubmitObserver;
import com.scoreloop.client.android.ui.ScoreloopManagerSingleton;
import com.scoreloop.client.android.ui.ShowResultOverlayActivity;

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
import org.anddev.andengine.engine.camera.hud.HUD;
import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.ColorBackground;
import org.anddev.andengine.entity.scene.menu.MenuScene;
import org.anddev.andengine.entity.scene.menu.item.ColoredTextMenuItem;
import org.anddev.andengine.entity.scene.menu.item.IMenuItem;
import org.anddev.andengine.entity.shape.IShape;
import org.anddev.andengine.entity.shape.modifier.AlphaModifier;
import org.anddev.andengine.entity.shape.modifier.DelayModifier;
import org.anddev.andengine.entity.shape.modifier.IShapeModifier;
import org.anddev.andengine.entity.shape.modifier.MoveModifier;
import org.anddev.andengine.entity.shape.modifier.ScaleModifier;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.entity.text.TickerText;
import org.anddev.andengine.extension.input.touch.controller.MultiTouch;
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
import org.anddev.andengine.util.modifier.IModifier;
import org.anddev.andengine.util.modifier.ParallelModifier;
import org.anddev.andengine.util.modifier.SequenceModifier;

/**
 * Serves as the click listener for every MenuScene it builds, and as Scoreloop's score-submit
 * observer between onResume and onPause.
 */
public class GameMenu extends BaseGameActivity implements MenuScene.IOnMenuItemClickListener,OnScoreSubmitObserver {
    //ScoreLoop
	
	
	/** The ID of the dialog used to display the progress of the score submitting task. */
	private static final int	DIALOG_PROGRESS	= 12;

	/** The ID of the request to show the result overlay. */
	private static final int	SHOW_RESULT		= 0;

	/** The ID of the request to post the score. */
	private static final int	POST_SCORE		= 1;

	/** Stores the status of the score submitting. */
	private int					_submitStatus;

    /**
     * Current how-to-play page, 1 to 3. createMenuScene sets it to 1, the MORE/BACK handler
     * advances it, and that handler resets it to 1 when leaving the instructions.
     */
    int instructionsPage;
    
    /**
     * Opens the full version's store page with an ACTION_VIEW intent. When no activity can handle
     * the market URI, startActivity throws ActivityNotFoundException and a long toast is shown
     * instead.
     */
    public void buyMe(){
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, 
        Uri.parse("market://details?id=com.tallevex.starspartan.full"));
        try{
            startActivity(goToMarket);
        }catch (ActivityNotFoundException anfe) {
            Toast.makeText(this, "Sorry, Android Market not installed. Please visit game-site.example for details.", Toast.LENGTH_LONG).show();
        }
    }
    
    /**
     * Fixed camera size in world units. Every position in this activity (asteroid grid, wrap
     * limits, centred text, bottom-aligned items) is computed against 480x800, whatever the
     * display's pixel size.
     */
    private static final int CAMERA_WIDTH = 480;
    private static final int CAMERA_HEIGHT = 800;
    
    /**
     * Menu item ids passed to the item constructors and switched on in onMenuItemClicked and
     * playMenuSound. Each value is distinct among these constants.
     */
    protected static final int MENU_CAMPAIGN = 0;
    protected static final int MENU_FREEPLAY = 2;
    protected static final int MENU_OPTIONS = 3;
    protected static final int MENU_EXIT = 4;
    protected static final int MENU_ASTEROIDS = 5;
    protected static final int MENU_ALIENS = 6;
    protected static final int MENU_RESCUE = 7;
    protected static final int MENU_SPEED = 8;
    protected static final int MENU_INSANITY = 9;
    protected static final int MENU_SOUND = 10;
    protected static final int MENU_MUSIC = 11;
    protected static final int MENU_VIBRATION = 12;
    protected static final int MENU_OPTIONS_BACK = 13;
    protected static final int MENU_PURCHASE = 14;
    protected static final int MENU_FREEPLAY_BACK = 15;
    protected static final int MENU_HOWTOPLAY = 16;
    protected static final int MENU_CAMPAIGN_BACK = 17;
    protected static final int MENU_MINE = 18;
    protected static final int MENU_SLALOM = 19;
    protected static final int MENU_SCORE = 20;
    protected static final int MENU_SCORE_BACK = 21;
    protected static final int MENU_HOWTOPLAY_BACK = 22;
    protected static final int MENU_SCORE_VIEW = 23;
    protected static final int MENU_SCORE_TOTAL = 24;
	protected static final int MENU_USETILT = 25;
    
    private Scene mScene;
    private Camera mCamera;
    private Texture mFontMenuTexture, mFont2HUDTexture;
    private Font mFontMenu,mFont2HUD;
    protected MenuScene mFreePlay;
    protected MenuScene mCampaign;
    protected MenuScene mMainMenu;
    protected MenuScene mMenuOptions;
    protected MenuScene mScoreMenu;
    protected MenuScene mInstructionsMenu;
    /**
     * Id of the last clicked menu item, overwritten at the top of onMenuItemClicked.
     */
    int ACTIVE_MENU = 0;
    
    private Sound sMenuBeepOn;
    private Sound sMenuBeepOff;
    private Sound sCampaign;
    private Sound sInsufficientEnergy;
    
    /**
     * Recycled explosion sprites. Each use takes the head, restarts it and appends it to the tail,
     * so with 16 sprites the seventeenth explosion reuses the first one even if it is still
     * animating.
     */
    private LinkedList<AnimatedSprite> mExplosions = new LinkedList<AnimatedSprite>();

    public final static int MAX_EXPLOSIONS = 16;
    
    /**
     * The forty level asteroids in creation order, so index i holds level id i+1. The per-frame
     * wrap and the campaign show/hide loops index it directly from 0 to MAX_ASTEROIDS-1.
     */
    private LinkedList<AsteroidLevel> mAsteroids = new LinkedList<AsteroidLevel>();
    
    public final static int MAX_ASTEROIDS = 40;
    
    /**
     * Three explosion sheets loaded in onLoadResources, each a 5x5 tile grid on its own 512x512
     * texture, kept in matching order with the region list below.
     */
    private ArrayList<Texture> mExplosionTextures = new ArrayList<Texture>();
    private ArrayList<TiledTextureRegion> mExplosionTextureRegions = new ArrayList<TiledTextureRegion>();
    
    private Texture mAsteroidTexture;
    private TiledTextureRegion mAsteroidTextureRegion;
    
    private Texture mTxtBGTexture;
    private TextureRegion mTxtBGTextureRegion;
    
    private Texture mLogo;
    private TextureRegion mLogoRegion;
            
    /**
     * Two-layer vertical background that createScenery installs on the scene. updateBG lowers its
     * parallax value by one on every frame.
     */
    final VerticalParallaxBackground parallaxBackground = new VerticalParallaxBackground(0f,0f,0f);
    
    Random rng = new Random();
    
    /**
     * Saved progress and settings. Every getLevelData call replaces it with a fresh GameLevelData
     * built from the StarSpartan preferences.
     */
    private GameLevelData mLevels;
    
    private Music mMusic;
    /**
     * Track number N of menuN.ogg that playMusic reloads. loadMusic records it even when music is
     * off, so the right track starts once music is turned back on.
     */
    public int lastMusic = 1;
    /**
     * Set when the score-submit progress dialog is shown, so that onResume dismisses it on return.
     */
    boolean mShownDialog = false;
    
    @Override
    public Engine onLoadEngine() {
        this.mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
        
        DisplayMetrics dm = new DisplayMetrics();
    	getWindowManager().getDefaultDisplay().getMetrics(dm);
    	
        // RatioResolutionPolicy receives the display's own pixel size, so the GL surface takes the
        // display's aspect ratio and fills it, with the 480x800 camera stretched onto it. Music
        // and sound are enabled here because MusicFactory and SoundFactory depend on the engine's
        // music and sound managers later.
        return new Engine(new EngineOptions(true, EngineOptions.ScreenOrientation.PORTRAIT, new RatioResolutionPolicy(dm.widthPixels,dm.heightPixels), this.mCamera).setNeedsMusic(true).setNeedsSound(true));
    }
    
    private Texture mParallaxFrontTexture;
    private TextureRegion mParallaxLayerFront;
    private Texture mParallaxBackTexture;
    private TextureRegion mParallaxLayerBack;
    
    /**
     * Fills the two parallax textures at 0,0 with images from backgrounds/fg and backgrounds/bg,
     * named by the level data's parallaxlayerfront and parallaxlayerback params. Both textures
     * must already exist, which onLoadResources ensures before its first call.
     */
    public void loadParallax(){
    	mParallaxLayerFront = TextureRegionFactory.createFromAsset(this.mParallaxFrontTexture, this, "backgrounds/fg/"+mLevels.getParam("parallaxlayerfront"), 0, 0);
        mParallaxLayerBack = TextureRegionFactory.createFromAsset(this.mParallaxBackTexture, this, "backgrounds/bg/"+mLevels.getParam("parallaxlayerback"), 0, 0);
    }
    
    /**
     * Swaps the parallax images to the current level params. The sources are cleared first so the
     * new images replace the old ones at 0,0 instead of being added alongside them. Each
     * AsteroidLevel.updateState ends with this call.
     */
    public void loadLevelGraphics(){
        this.mParallaxBackTexture.clearTextureSources();
        this.mParallaxFrontTexture.clearTextureSources();
        loadParallax();
    }

    /**
     * Rebuilds mLevels from the StarSpartan preferences, marking it registered when the package
     * name contains "full". On a registered install that has not checked yet, and only when
     * checklite is true, it copies scores for levels 1-10, 41 and 45 and the four toggles from the
     * lite package's preferences.
     */
    public void getLevelData(boolean checklite) {
		this.mLevels = new GameLevelData(this.getSharedPreferences("StarSpartan", MODE_PRIVATE),getApplicationContext().getPackageName().toLowerCase().contains("full"));
        
        SharedPreferences oSettings = this.getSharedPreferences("StarSpartan", MODE_PRIVATE);
        // Only onLoadResources passes true; onResume and onRestart pass false, so an import can
        // happen only during resource loading at launch.
        if (checklite && mLevels.REGISTERED == true && !mLevels.spGetBoolean("SKIP_LITE_CHECK")) {
            try {
                Context context = this.createPackageContext("com.tallevex.starspartan.lite", 0);
                oSettings = context.getSharedPreferences("StarSpartan", 0);
                // The presence of the level 1 score decides whether the lite install has data to
                // copy. Lite values are read with StarSpartan_-prefixed keys; missing scores
                // default to 0, vibration to false and the other toggles to true.
                if (oSettings.contains("StarSpartan_level_1_score")){
                	for(int level=1; level<=10; level++){
                		mLevels.spPutScore(level,oSettings.getInt("StarSpartan_level_"+level+"_score",0));
                	}
                    //now import other bonus levels
                    mLevels.spPutScore(41,oSettings.getInt("StarSpartan_level_"+41+"_score",0));
                    mLevels.spPutScore(45,oSettings.getInt("StarSpartan_level_"+45+"_score",0));
                    
                    mLevels.spPutBoolean("VIBRATION", oSettings.getBoolean("StarSpartan_VIBRATION",false));
                    mLevels.spPutBoolean("SOUND", oSettings.getBoolean("StarSpartan_SOUND",true));
                    mLevels.spPutBoolean("MUSIC", oSettings.getBoolean("StarSpartan_MUSIC",true));
                    mLevels.spPutBoolean("USETILT", oSettings.getBoolean("StarSpartan_USETILT",true));
                    Toast.makeText(this, "Your Star Spartan LITE scores/settings have been imported. You may now remove the LITE version.", Toast.LENGTH_LONG).show();
                }
            } catch (PackageManager.NameNotFoundException e) {
            }
            // Set after the try block, so a missing lite package (NameNotFoundException) also ends
            // all later checks. updateSettings then runs after the flag writes.
            mLevels.spPutBoolean("SKIP_LITE_CHECK", true);
            mLevels.updateSettings();
        }
        
        // Every call ends with level 41 selected, including the resume and restart paths that go
        // on to run updateState and reload the parallax layers.
        mLevels.setLevel(41);
    }
    
    @Override
    public void onLoadResources() {
    	// Registers for score callbacks before anything else loads. onPause clears the observer
    	// and onResume sets it again.
    	ScoreloopManagerSingleton.get().setOnScoreSubmitObserver(this);
    	// Must come first, because loadParallax, createMenuScene, the asteroid constructors and
    	// the sound check below all read mLevels.
    	getLevelData(true);
    
        
        //Setup Explosions
        TextureRegionFactory.setAssetBasePath("gfx/");

        // One texture per explosion sheet; the loop below loads all three into the texture
        // manager.
        mExplosionTextures.add(new Texture(512,512, TextureOptions.BILINEAR));
        mExplosionTextures.add(new Texture(512,512, TextureOptions.BILINEAR));
        mExplosionTextures.add(new Texture(512,512, TextureOptions.BILINEAR));
        
        // Each sheet is cut into 5 columns and 5 rows, which gives 25 animation frames per
        // explosion.
        mExplosionTextureRegions.add(TextureRegionFactory.createTiledFromAsset(this.mExplosionTextures.get(0), this, "explosions/1.png", 0, 0, 5, 5));
        mExplosionTextureRegions.add(TextureRegionFactory.createTiledFromAsset(this.mExplosionTextures.get(1), this, "explosions/2.png", 0, 0, 5, 5));
        mExplosionTextureRegions.add(TextureRegionFactory.createTiledFromAsset(this.mExplosionTextures.get(2), this, "explosions/3.png", 0, 0, 5, 5));

        // Loops over the region count, which equals the texture count because both lists are
        // filled together above.
        for (int texture=0;texture<mExplosionTextureRegions.size();texture++){
        	this.mEngine.getTextureManager().loadTexture(this.mExplosionTextures.get(texture));
        }
        
        //Setup Sprites
        mAsteroidTexture = new Texture(512, 64, TextureOptions.BILINEAR);
        // Asteroid strip of 8 tiles in a single row on a 512x64 texture, so each tile is 64x64.
        // AsteroidLevel picks one tile per grid row.
        mAsteroidTextureRegion = TextureRegionFactory.createTiledFromAsset(this.mAsteroidTexture, this, "objects/asteroids.png", 0, 0, 8, 1);
        
        this.mEngine.getTextureManager().loadTexture(mAsteroidTexture);
        
        mLogo = new Texture(512, 256, TextureOptions.BILINEAR);
        mLogoRegion = TextureRegionFactory.createFromAsset(this.mLogo, this, "menus/logo.png", 0, 0);
        
        this.mEngine.getTextureManager().loadTexture(mLogo);

        //Setup backgrounds
        this.mParallaxBackTexture = new Texture(512,1024, TextureOptions.DEFAULT);
        this.mParallaxFrontTexture = new Texture(512,1024, TextureOptions.DEFAULT);
        loadParallax();
        
        this.mEngine.getTextureManager().loadTexture(mParallaxBackTexture);
        this.mEngine.getTextureManager().loadTexture(mParallaxFrontTexture);
        
        FontFactory.setAssetBasePath("font/");
        mFontMenuTexture = new Texture(512, 512, TextureOptions.BILINEAR);
        // Menu font at size 42, used by every menu item, title and asteroid level label.
        mFontMenu = FontFactory.createFromAsset(mFontMenuTexture, this, "Ppixel.ttf",42, true, Color.WHITE);
        this.mEngine.getTextureManager().loadTexture(mFontMenuTexture);
        this.mEngine.getFontManager().loadFont(mFontMenu);
         
        mFont2HUDTexture = new Texture(256, 256, TextureOptions.BILINEAR);
        // Smaller size-20 font, used only for the how-to-play ticker text.
        mFont2HUD = FontFactory.createFromAsset(mFont2HUDTexture, this, "ascsys.ttf",20, true, Color.WHITE);
        this.mEngine.getTextureManager().loadTexture(mFont2HUDTexture);
        mEngine.getFontManager().loadFont(mFont2HUD);
        
        mTxtBGTexture = new Texture(256, 128, TextureOptions.BILINEAR);
        // Panel image that is stretched behind the score and how-to-play text.
        mTxtBGTextureRegion = TextureRegionFactory.createFromAsset(mTxtBGTexture, this, "objects/txt_bg.png", 0, 0);
        this.mEngine.getTextureManager().loadTexture(mTxtBGTexture);
        
        SoundFactory.setAssetBasePath("sfx/");
        // A failure while loading any of the four sounds is only logged, and the sounds not yet
        // created stay null.
        try {
            this.sMenuBeepOn = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "menu_beep_on.ogg");
            this.sMenuBeepOff = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "menu_beep_off.ogg");
            this.sCampaign = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "campaign.ogg");
            this.sInsufficientEnergy = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "insufficient_energy.ogg");
            } catch (final IOException e) {
                Debug.e("Error", e);
            }
        // The campaign jingle plays once resources are ready, but only if sound is enabled.
        if (mLevels.SOUND)
            sCampaign.play();
    }

    @Override
    public Scene onLoadScene() {
        // Scene with a single layer. AsteroidLevel instances add themselves and their labels to
        // its top layer, so it must exist before createSprites runs.
        this.mScene = new Scene(1);
        this.mScene.setBackground(new ColorBackground(0, 0, 0));

        // createScenery needs the parallax regions loaded in onLoadResources. createSprites builds
        // the asteroids that later take touches through mScene.
        this.createMenuScene();
        this.createScenery();
        this.createSprites();
             
        // Runs on every frame on the update thread: it wraps asteroids that drift past the screen
        // edges and scrolls the background.
        this.mScene.registerUpdateHandler(new IUpdateHandler() {
            @Override
            public void onUpdate(float pSecondsElapsed) {
                updateSprites();
                updateVideo();
            }
            
            @Override
            public void reset() {}
        });

    	// Starts track lastMusic, which is 1 on a fresh launch, provided music is enabled.
    	playMusic();
        // The main menu lets the scene draw and update behind it but takes all touches (last
        // argument true). Asteroids therefore can't be tapped until the campaign scene, which
        // passes false, replaces it.
        this.mScene.setChildScene(this.mMainMenu, false, false, true);
        return this.mScene;
    }
 
    @Override
    public void onLoadComplete() {
    }
    
    public void updateSprites(){
    	// Checks each of the 40 asteroids for an edge wrap. Their movement comes from the velocity
    	// each sprite applies in its own update; this only resets positions.
    	for(int i=0;i<MAX_ASTEROIDS;i++){
    		mAsteroids.get(i).updatePosition();
    	}
    }
    
    public void updateVideo(){
    	updateBG();
    }
    
    public void updateCamera(){
    	// Recentres the camera on 240,400, the middle of the fixed 480x800 view.
    	this.mCamera.setCenter(CAMERA_WIDTH/2, CAMERA_HEIGHT/2);
    }
    
    public void updateBG(){
    	// Moves one unit per frame, so scroll speed follows the frame rate. The layer factors 0.1
    	// and 0.2 then move the back and front images at different speeds.
    	parallaxBackground.setParallaxValue(parallaxBackground.getParallaxValue()-1);
    }

    public void createScenery() {
        // The back layer is anchored to the bottom: its top sits at the screen height minus its own
        // height.
        parallaxBackground.addParallaxEntity(new VerticalParallaxBackground.VerticalParallaxEntity(0.1f, new Sprite(0f, CAMERA_HEIGHT-this.mParallaxLayerBack.getHeight(), CAMERA_WIDTH, this.mParallaxLayerBack.getHeight(), this.mParallaxLayerBack)));
        // The front layer covers the full 480x800 view and scrolls at factor 0.2, twice the back
        // layer's 0.1.
        parallaxBackground.addParallaxEntity(new VerticalParallaxBackground.VerticalParallaxEntity(0.2f, new Sprite(0f, 0f, CAMERA_WIDTH, CAMERA_HEIGHT, this.mParallaxLayerFront)));
        this.mScene.setBackground(this.parallaxBackground); 
    }
    
    public void createSprites(){
        // Explosions live on a HUD attached to the camera, so they draw above the scene and its
        // menu child scenes.
        HUD hud = new HUD();
    	
    	// Builds MAX_EXPLOSIONS hidden sprites. Each gets its own clone of a tiled region so each
    	// can show a different frame.
    	for (int i=0;i<MAX_EXPLOSIONS;i++){
            final AnimatedSprite bomb = new AnimatedSprite(0,0,mExplosionTextureRegions.get(rng.nextInt(2)).clone()); //only the first two explosion sets are used
	        bomb.setVisible(false);
	        mExplosions.addLast(bomb);
	        hud.getTopLayer().addEntity(bomb);
    	}
    	
    	this.mCamera.setHUD(hud);
    	
    	//asteroid level buttons
    	for(int aY=0; aY<8; aY++){
    		for(int aX=0; aX<5; aX++){
    			final int id = aY*5+aX+1;
	    		AsteroidLevel asteroid = new AsteroidLevel(aX*CAMERA_WIDTH/6+40, aY*CAMERA_HEIGHT/10+80, mAsteroidTextureRegion,id){
		    		@Override
		            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
	    				// Only a finger-down acts. Any other touch action is consumed by returning
	    				// true without effect.
	    				if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
	    					// Outside campaign mode the asteroids are scenery, and a tap returns
	    					// false.
	    					if(campaign){
	    						// A level that is not yet reachable, or above 10 on an
	    						// unregistered copy, plays the insufficient energy sound. The
	    						// sound is stopped first so rapid taps restart it.
	    						if(!accessible || !activated) {
	    							if (mLevels.SOUND){
	    	        	            	sInsufficientEnergy.stop();
	    	    	                    sInsufficientEnergy.play();
	    	                        }
	    							return false;
	    						}
	    				    	
	    				    	// Takes an explosion from the head of the pool and appends it to
	    				    	// the tail, as makeExplosionTimed does, but at scale 1 and at the
	    				    	// asteroid's position.
	    				    	final AnimatedSprite bomb = mExplosions.removeFirst();
	    				        bomb.setPosition(getX(), getY());
	    				        bomb.setRotation(rng.nextInt(360));
	    				        bomb.setAngularVelocity(rng.nextFloat()*40.0f);
	    				        bomb.setScale(1.0f);
	    				        bomb.setVisible(true);
	    				        bomb.setIgnoreUpdate(false);
	    				        // stopAnimation runs before animate so that a sprite still playing
	    				        // from an earlier use restarts from its first frame.
	    				        bomb.stopAnimation();
	    				        mExplosions.addLast(bomb);
	    				        
	    						if (mLevels.SOUND){
	    	        	            	sMenuBeepOn.play();
	    	                        }
	    						
	    						// At 20 ms per frame over the 25-frame sheet, the animation lasts
	    						// about half a second, and the level is launched only when it
	    						// ends.
	    						bomb.animate(20,false, new AnimatedSprite.IAnimationListener(){
	    	    			        @Override
	    	    			        public void onAnimationEnd(final AnimatedSprite pAnimatedSprite) {
	    	    			        	// Hiding the sprite and launching the level are posted
	    	    			        	// with runOnUpdateThread, so they run on the engine's
	    	    			        	// update thread rather than inside the animation callback.
	    	    			        	runOnUpdateThread(new Runnable() {
									        @Override
									        public void run() {
										        	pAnimatedSprite.setVisible(false);
										        	pAnimatedSprite.setIgnoreUpdate(true);
									        	    launchGame(id);
									        }
	    	    			        	});       		
	    	    			        }
	    	    			}); 
	    						return true;
	    					}
	    					return false;
		    	            }
		    		        return true;
	    		      }
	    		};
	    		
	    		this.mAsteroids.add(asteroid);
	    		// Touch areas are registered on mScene, which is why the campaign child scene is
	    		// set without modal touch.
	    		this.mScene.registerTouchArea(asteroid);
	    	}
    	}

    }
    
    /**
     * Has mLevels recompute MAX_UNLOCKED_LEVEL, then lets each asteroid recheck its reachability
     * and label colour against it. onResume and onRestart call this after reloading mLevels.
     */
    public void updateState() {
    	this.mLevels.spMaxLevelCalc();
    	for(int i=0;i<this.mAsteroids.size();i++){
    		this.mAsteroids.get(i).updateState();
    	}
    }
    
    /**
     * Default explosion at 20 ms per frame, which is about half a second for 25 frames.
     */
    public void makeExplosion(float x, float y, float size){
    	makeExplosionTimed(x, y, size, 20);
    }
    
    /**
     * Shows one pooled explosion at x,y with a random rotation of 0-359 degrees, a spin of 0-40
     * degrees per second and the given scale. It plays once at T milliseconds per frame, and at
     * the end it is hidden and set to ignore updates so it stops spinning until reused.
     */
    public void makeExplosionTimed(float x, float y, float size, long T){
    	
        final AnimatedSprite bomb = mExplosions.removeFirst();
        bomb.setPosition(x, y);
        bomb.setRotation(rng.nextInt(360));
        bomb.setAngularVelocity(rng.nextFloat()*40.0f);
        bomb.setScale(size);
        bomb.setVisible(true);
        bomb.setIgnoreUpdate(false);
        bomb.stopAnimation();
        mExplosions.addLast(bomb);
        bomb.animate(T,false, new AnimatedSprite.IAnimationListener(){

	        @Override
	        public void onAnimationEnd(final AnimatedSprite pAnimatedSprite) {
	        	runOnUpdateThread(new Runnable() {
			        @Override
			        public void run() {
				        	pAnimatedSprite.setVisible(false);
				        	pAnimatedSprite.setIgnoreUpdate(true);
			        }
        		});

	        }
		
		}); 
    }
    
    
    /**
     * Animates in the text panel (entity 2) and the MORE/BACK item (entity 0), then appends the
     * chosen page as a ticker text. The ticker becomes entity 3, after the item, the title and the
     * panel. help 1 and 2 select the first two pages; any other value shows the third.
     */
    public void showInstructionsMenu(int help){
    	Sprite bg = (Sprite)this.mInstructionsMenu.getTopLayer().getEntity(2);
        bg.addShapeModifier(new ParallelModifier<IShape>(new AlphaModifier(.5f, 0, .9f), new ScaleModifier(.5f, 0, 1)));
    	
    	MyColoredTextMenuItem tts = (MyColoredTextMenuItem)this.mInstructionsMenu.getTopLayer().getEntity(0);
        tts.addShapeModifier(new ScaleModifier(.25f, 0, 1));
    	
        // Each page is wrapped at 29 characters per line. The three pages are split mid-sentence
        // and read as one continuous text across pages 1 to 3.
        String[] s1 = StarSpartan.wrapText("STAR SPARTANS ARE THE LAST DEFENSE OF MANKIND FOR PROTECTING EARTH. IT IS YOUR JOB TO DEFEND EARTH WHILE BATTLING YOUR WAY TO VICTORY WITH THE BEST POSSIBLE HIGH SCORE. THROUGHOUT YOUR JOURNEY, YOU WILL ENCOUNTER A VARIETY OF ENEMIES, LEVEL STYLES, POWERUPS, AND BOSSES. AS YOU PROGRESS, YOUR SPACESHIP WILL RECEIVE NUMEROUS UPGRADES ENABLING YOU TO FIGHT BETTER AND EARN MORE POINTS. USE YOUR ACCELEROMETER TO MOVE YOUR SHIP AROUND. TILTING LEFT, RIGHT, UP, AND DOWN WILL MOVE YOU WITHIN THE CURRENT LEVEL TO AVOID OBSTACLES, TARGET ENEMIES, AND COLLECT",29);
        String[] s2 = StarSpartan.wrapText("POWERUPS. TO FIRE WEAPONS, PRESS THE APPROPRIATE ONSCREEN BUTTON. WEAPONS WILL BE UNLOCKED AND UPGRADED AS YOU PLAY. THERE ARE A VARIETY OF ENEMIES YOU WILL ENCOUNTER. SOME MAY HAVE SHIELDS AND REQUIRE MULTIPLE HITS WHILE OTHERS MAY BE INDESTRUCTIBLE AND SHOULD BE AVOIDED. DESTROYING ENEMIES EARNS YOU POINTS, SO KILL AS MANY AS YOU CAN. YOUR STAR SPARTAN SHIP HAS LIMITED HEALTH AND ENERGY. AS YOU TAKE DAMAGE, YOUR HEALTH WILL DECREASE UNTIL YOU DIE. COLLECT POWERUPS TO RESTORE YOUR HEALTH. AS YOU BATTLE FORWARD, YOU WILL UNLOCK HEALTH UPGRADES ALSO.",29);
        String[] s3 = StarSpartan.wrapText("YOUR SHIP'S ENERGY IS LIMITED AS WELL, AND FIRING WEAPONS REQUIRES ENERGY. IF YOU STOP FIRING, YOUR ENERGY WILL RECHARGE AGAIN. CONSERVING AND USING YOUR ENERGY WISELY IS CRITICAL TO SURVIVING AS A STAR SPARTAN. YOU WILL ENCOUNTER ENERGY POWERUPS AND UPGRADES ALONG THE WAY. AS A STAR SPARTAN, YOU INTERESTED IN THE GLORY OF SAVING THE UNIVERSE AND BEING THE HIGHEST SCORING STAR SPARTAN. AS YOU UNLOCK MORE ABILITIES, GO BACK TO EARLIER LEVELS TO REPLAY THEM AND EARN MORE POINTS WITH YOUR NEW SKILLS. GOOD LUCK, STAR SPARTAN, EARTH IS DEPENDING ON YOU!",29);
        
        // Joins the wrapped lines into one string, each line followed by a newline.
        String s = "";
        if (help == 1){
	        for(int i=0;i<s1.length;i++)
	            s += s1[i]+"\n";
        }else if (help == 2){
            for(int i=0;i<s2.length;i++)
            	s += s2[i]+"\n";
        }else{
            for(int i=0;i<s3.length;i++)
            	s += s3[i]+"\n";
        }
        // The ticker reveals 250 characters per second. It is scaled by 1.2 from its top-left
        // corner, so it grows right and down from (56, 90) and stays inside the panel's left edge.
        final TickerText tt = new TickerText(56, 90, mFont2HUD, s ,HorizontalAlign.LEFT,250);
        tt.setScaleCenter(0, 0);
        tt.setScale(1.2f);
        tt.setColor(0, 1, 0);
        mInstructionsMenu.getTopLayer().addEntity(tt);
    }
    
    /**
     * The removal is posted to the update thread. When it is called just before
     * showInstructionsMenu, as the page-turn handler does, the new ticker is appended at index 4
     * first; the later removal of index 3 then drops the old page and leaves the new one at 3.
     */
    public void hideInstructionsMenu(){
    	 runOnUpdateThread(new Runnable() {
             @Override
             public void run() {
		        mInstructionsMenu.getTopLayer().removeEntity(3);
             }
        });
    }
    
    /**
     * Animates the panel (entity 4) and the three buttons, then appends two ticker texts at the
     * same spot: green labels as entity 5 and orange values as entity 6. Each label is followed by
     * a blank line, and the values text starts with a newline, so each value lands on the empty
     * line under its label.
     */
    public void showScoreMenu(){
    	Sprite bg = (Sprite)this.mScoreMenu.getTopLayer().getEntity(4);
        bg.addShapeModifier(new ParallelModifier<IShape>(new AlphaModifier(.5f, 0, .9f), new ScaleModifier(.5f, 0, 1)));
    	
    	ColoredTextMenuItem tts = (ColoredTextMenuItem)this.mScoreMenu.getTopLayer().getEntity(0);
        tts.addShapeModifier(new ScaleModifier(.25f, 0, 1));
        tts = (ColoredTextMenuItem)this.mScoreMenu.getTopLayer().getEntity(1);
        tts.addShapeModifier(new ScaleModifier(.25f, 0, 1));
        tts = (ColoredTextMenuItem)this.mScoreMenu.getTopLayer().getEntity(2);
        tts.addShapeModifier(new ScaleModifier(.25f, 0, 1));
    	
    	// The campaign range shows at least 1, even before any level is unlocked.
    	String s = "CAMPAIGN (LEVELS 1 - "+(this.mLevels.MAX_UNLOCKED_LEVEL >= 1 ? this.mLevels.MAX_UNLOCKED_LEVEL : 1)+")\n\n";
        // Free play rows use FREEPLAY_NAMES index i for level 41+i. They are listed as 41, 45, 42,
        // 43, 44, 46, 47, which matches the value lines below and the free play menu order.
        s += GameLevelData.FREEPLAY_NAMES[0]+"\n\n";
        s += GameLevelData.FREEPLAY_NAMES[4]+"\n\n";
        s += GameLevelData.FREEPLAY_NAMES[1]+"\n\n";
        s += GameLevelData.FREEPLAY_NAMES[2]+"\n\n";
        s += GameLevelData.FREEPLAY_NAMES[3]+"\n\n";
        s += GameLevelData.FREEPLAY_NAMES[5]+"\n\n";
        s += GameLevelData.FREEPLAY_NAMES[6]+"\n\n";
        s += "STAR SPARTAN TOTAL";
        final TickerText tt = new TickerText(60, 86, mFontMenu, s,HorizontalAlign.LEFT,70);
        tt.setScaleCenter(0, 0);
        tt.setScale(.55f, .45f);
        tt.setColor(0, 1, 0);
        mScoreMenu.getTopLayer().addEntity(tt);
        
        int campaignTotal = 0;
        int overallTotal = 0;
        
        // The campaign total sums levels 1 to MAX_UNLOCKED_LEVEL; with a value of 0 the loop never
        // runs and the total stays 0.
        for(int i=1;i<=this.mLevels.MAX_UNLOCKED_LEVEL;i++){
        	campaignTotal += this.mLevels.spGetScore(i);
        }
        
        // Registered installs total every level up to MAX_LEVELS. Unregistered ones total only the
        // levels a free copy can play: 1-10, 41 and 45.
        if(this.mLevels.REGISTERED){
        	for(int i=1;i<=GameLevelData.MAX_LEVELS;i++){
        		overallTotal += this.mLevels.spGetScore(i);
        	}
        }else{
        	for(int i=1;i<=10;i++){
        		overallTotal += this.mLevels.spGetScore(i);
        	}
        	overallTotal += this.mLevels.spGetScore(41);
        	overallTotal += this.mLevels.spGetScore(45);
        }
        
        
        // %,d inserts grouping separators, so 1234567 shows as 1,234,567 in an English locale.
        // Each number is then given one leading space and ten trailing spaces.
        s = "\n"+String.format(" %s          ",String.format("%,d", campaignTotal))+"\n\n";
        s += String.format(" %s          ",String.format("%,d", this.mLevels.spGetScore(41)))+"\n\n";
        s += String.format(" %s          ",String.format("%,d", this.mLevels.spGetScore(45)))+"\n\n";
        // Modes a free copy can't play show a purchase prompt in place of a score.
        s += (this.mLevels.REGISTERED ? String.format(" %s          ",String.format("%,d", this.mLevels.spGetScore(42))) : " PURCHASE TO UNLOCK")+"\n\n";
        s += (this.mLevels.REGISTERED ? String.format(" %s          ",String.format("%,d", this.mLevels.spGetScore(43))) : " PURCHASE TO UNLOCK")+"\n\n";
        s += (this.mLevels.REGISTERED ? String.format(" %s          ",String.format("%,d", this.mLevels.spGetScore(44))) : " PURCHASE TO UNLOCK")+"\n\n";
        s += (this.mLevels.REGISTERED ? String.format(" %s          ",String.format("%,d", this.mLevels.spGetScore(46))) : " PURCHASE TO UNLOCK")+"\n\n";
        s += (this.mLevels.REGISTERED ? String.format(" %s          ",String.format("%,d", this.mLevels.spGetScore(47))) : " PURCHASE TO UNLOCK")+"\n\n";
        s += String.format(" %s          ",String.format("%,d", overallTotal));
        // Same origin, scale and 70 characters-per-second speed as the labels, so the lines align
        // and both texts reveal together.
        final TickerText tt2 = new TickerText(60, 86, mFontMenu, s,HorizontalAlign.LEFT,70);
        tt2.setScaleCenter(0, 0);
        tt2.setScale(.55f,.45f);
        tt2.setColor(1f, .5f, 0f);
        mScoreMenu.getTopLayer().addEntity(tt2);
    }
    
    /**
     * Removes the two tickers added by showScoreMenu. Index 6 goes before 5 so that the first
     * removal does not shift the index of the second.
     */
    public void hideScoreMenu(){
    	 runOnUpdateThread(new Runnable() {
             @Override
             public void run() {
		        mScoreMenu.getTopLayer().removeEntity(6);
		        mScoreMenu.getTopLayer().removeEntity(5);
             }
        });
    }
    
    /**
     * Switches every asteroid to campaign mode and sends it gliding to its grid slot, then plays
     * the campaign jingle if sound is on.
     */
    public void showCampaignMenu(){
        for(int i=0;i<MAX_ASTEROIDS;i++){
        	mAsteroids.get(i).campaign = true;
        	mAsteroids.get(i).becomeMenu();
        }
        if (mLevels.SOUND)
            sCampaign.play();
    }
    
    /**
     * Ends campaign taps and scatters the asteroids to random spots with a new drift, gliding
     * there over 0.75 seconds.
     */
    public void hideCampaignMenu() {
        for(int i=0;i<MAX_ASTEROIDS;i++){
        	mAsteroids.get(i).campaign = false;
        	mAsteroids.get(i).randomizeMe(true);
        }
	}

    /**
     * With stopper true the track is stopped (onStop, onDestroy). With false it is only paused,
     * and only if it is playing (onPause, launchGame, toggling music off). Does nothing before any
     * track has been loaded.
     */
    public void stopMusic(boolean stopper) {
        if (mMusic != null){
            if (stopper) {
            	mMusic.stop();
            } else if (mMusic.isPlaying()){
            	mMusic.pause();
            }
        }
    }
    
    public void loadLastMusic(){
    	loadMusic(lastMusic);
    }	

    /**
     * Releases the previous track before loading menu<mID>.ogg from mfx/, loops it and starts it.
     * With MUSIC off it only records mID. Options, how-to-play and scores switch to track 2, and
     * leaving them returns to track 1.
     */
    public void loadMusic(int mID) {
    	lastMusic = mID;
        if (mLevels.MUSIC){
        	MusicFactory.setAssetBasePath("mfx/");
        	try {
                if (mMusic != null)
                    mMusic.release();
                mMusic = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(), this, "menu"+mID+".ogg");
                mMusic.setLooping(true);
            } catch (final IOException e) {
                Debug.e("Error", e);
            }
            if (mLevels.MUSIC)
            	mMusic.play();
        }

    }
    
    /**
     * Reloads instead of resuming, so the track restarts from its beginning.
     */
    public void playMusic() {
        loadLastMusic();
    }
    
    @Override
    public void onRestart() {
    	// Coming back to this activity, for example from a level, rereads saved progress so that
    	// new scores unlock asteroids. Android follows onRestart with onResume, which reloads the
    	// data once more.
    	super.onRestart();
        getLevelData(false);
        updateState();
       
        playMusic();
    }

    @Override
    public void onPause() {
        // Pauses instead of stopping the music, and detaches from Scoreloop so that no submit
        // callback is delivered while another activity is in front.
        super.onPause();
        stopMusic(false);
    	ScoreloopManagerSingleton.get().setOnScoreSubmitObserver(null);
    }

    @Override
    public void onStop() {
        // A stopped track is not resumed here; playMusic on restart loads it again from its file.
        stopMusic(true);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        try {
            // super.onDestroy runs before the music is stopped, and an exception from either call
            // is logged instead of propagated.
            super.onDestroy();
            stopMusic(true);
        } catch (Exception e) {
            Debug.e("Error", e);
        }
    }
    
    @Override
    public void onResume() {
    	// Reloads data and asteroid states as onRestart does, replays the campaign jingle and
    	// closes a submit dialog left open. sCampaign is null until onLoadResources has run, hence
    	// the null check.
    	super.onResume();
        getLevelData(false);
        updateState();
        if(mLevels.SOUND)
            if(sCampaign!=null)
                sCampaign.play();
        ScoreloopManagerSingleton.get().setOnScoreSubmitObserver(this);
        
		if (this.mShownDialog == true){
			dismissDialog(DIALOG_PROGRESS);
		}

    }
    
    /**
     * Set only while menuOut or menuOut2 is looping over the items; both clear it again before
     * returning.
     */
    boolean menu_working = false;
    /**
     * Shrinks each item of pMenuScene to zero over 0.25 s, staggered by 20 ms per item. With 7
     * items the last one finishes at 0.12 + 0.25 = 0.37 s, inside the 0.4 s the callers wait
     * before switching scenes. The items are taken as the first getMenuItemCount entities of the
     * top layer, which holds because createMenuScene adds them before any text or sprite.
     */
    public void menuOut(MenuScene pMenuScene){
        if (!menu_working){
            menu_working = true;
            for (int j = 0; j < pMenuScene.getMenuItemCount(); j++) {
	            final ColoredTextMenuItem tts = (ColoredTextMenuItem)pMenuScene.getTopLayer().getEntity(j);
	            // Existing modifiers are cleared so that an unfinished grow-in does not run
	            // alongside the shrink.
	            tts.clearShapeModifiers();
	            tts.addShapeModifier(new SequenceModifier<IShape>(new DelayModifier(j/50f), new ScaleModifier(.25f, 1, 0)));
            }
            
            menu_working = false;
        }
    }
    
    /**
     * Same shrink as menuOut, for scenes built from MyColoredTextMenuItem (free play, options,
     * how-to-play), whose items need that cast.
     */
    public void menuOut2(MenuScene pMenuScene){
        if (!menu_working){
            menu_working = true;
            for (int j = 0; j < pMenuScene.getMenuItemCount(); j++) {
	            final MyColoredTextMenuItem tts = (MyColoredTextMenuItem)pMenuScene.getTopLayer().getEntity(j);
	            tts.clearShapeModifiers();
	            tts.addShapeModifier(new SequenceModifier<IShape>(new DelayModifier(j/50f), new ScaleModifier(.25f, 1, 0)));
            }
            
            menu_working = false;
        }
    }
    
    /**
     * Grows the items from 0 back to full scale with the same 20 ms stagger. Callers run it on
     * mMainMenu while the other scene shrinks, so both animate together.
     */
    public void menuIn(MenuScene pMenuScene){
        for (int j = 0; j < pMenuScene.getMenuItemCount(); j++) {
            final ColoredTextMenuItem tts = (ColoredTextMenuItem)pMenuScene.getTopLayer().getEntity(j);
            tts.addShapeModifier(new SequenceModifier<IShape>(new DelayModifier(j/50f), new ScaleModifier(.25f, 0, 1)));
        }
    }
    
    /**
     * Called before the click is acted on, so each toggle reads the setting's old value: switching
     * a setting off plays the off beep and switching it on plays the on beep. MENU_SOUND bypasses
     * the SOUND check so that turning sound back on is heard.
     */
    public void playMenuSound(int pID){
        if (mLevels.SOUND || pID == MENU_SOUND) {
            switch (pID) {
	            case MENU_OPTIONS:
		        case MENU_CAMPAIGN:
		        case MENU_SCORE:
		        case MENU_FREEPLAY:
		        case MENU_HOWTOPLAY:
                case MENU_PURCHASE:
	                sMenuBeepOn.play();
	                break;
	            case MENU_EXIT:
	            case MENU_CAMPAIGN_BACK:
	            case MENU_SCORE_BACK:
	            case MENU_FREEPLAY_BACK:
	            case MENU_HOWTOPLAY_BACK:
	            case MENU_OPTIONS_BACK:
		            sMenuBeepOff.play();
	                break;
	            case MENU_ASTEROIDS:
	            case MENU_MINE:
	            	sMenuBeepOn.play();
	                break;
		        case MENU_ALIENS:
		        case MENU_RESCUE:
		        case MENU_SPEED:
		        case MENU_INSANITY:
		        case MENU_SLALOM:
                    // Locked free play modes on unregistered copies restart the insufficient
                    // energy sound, matching the relabelling done in onMenuItemClicked.
                    if(mLevels.REGISTERED){
                    	sMenuBeepOn.play();
	                    break;
                    }else{
    	            	sInsufficientEnergy.stop();
    	                sInsufficientEnergy.play();
    	                break;
                    }
                case MENU_SOUND:
                    if (mLevels.spGetBoolean("SOUND"))
                    	sMenuBeepOff.play();
                    else
                        sMenuBeepOn.play();
	                break;
                case MENU_MUSIC:
                    if (mLevels.spGetBoolean("MUSIC"))
                        sMenuBeepOff.play();
                    else
                        sMenuBeepOn.play();
                    break;
                case MENU_VIBRATION:
                    if (mLevels.spGetBoolean("VIBRATION"))
                    	sMenuBeepOff.play();
                    else
                        sMenuBeepOn.play();
	                break;
                case MENU_USETILT:
                    if (mLevels.spGetBoolean("USETILT"))
                        sMenuBeepOff.play();
                    else
                        sMenuBeepOn.play();
	                break;
            }

        }
        
    }

    /**
     * Central click handler for every menu scene. Scene changes shrink the current items, then a
     * one-shot 0.4 s TimerHandler swaps the child scene and unregisters itself. Level picks also
     * wait 0.4 s so the explosions can play before the level activity starts. Returning true marks
     * the click as handled; unknown ids return false.
     */
    @Override
    public boolean onMenuItemClicked(final MenuScene pMenuScene, IMenuItem pMenuItem, float pMenuItemLocalX, float pMenuItemLocalY) {
    	ACTIVE_MENU = pMenuItem.getID();
    	
    	// Apart from the two online score buttons, each click fires all 16 pooled explosions in a
    	// row across the item. x steps by width/16 from 32 left of the item's x, so a 320-wide
    	// item at x 80 gets bursts from 48 to 348, each at 10-19 ms per frame, which is 250-475 ms
    	// over 25 frames.
    	if(ACTIVE_MENU != MENU_SCORE_VIEW && ACTIVE_MENU != MENU_SCORE_TOTAL){
	       	for(int i=0;i<MAX_EXPLOSIONS;i++){
	       		makeExplosionTimed(pMenuItem.getX()+(pMenuItem.getWidth()/16f)*i - 32f, pMenuItem.getY(),1f,rng.nextInt(10)+10);
	       	}
    	}
       
        playMenuSound(pMenuItem.getID());
       
        switch(pMenuItem.getID()) {
            // Free play opens as a modal child of the main menu. Once the items are out, its title
            // (entity 8) is centred near the top and its note (entity 9) near the bottom.
            case MENU_FREEPLAY:
                menuOut(mMainMenu);
                
                TimerHandler spriteTimerHandler2 = new TimerHandler(.4f, new ITimerCallback() {
                    @Override
                    public void onTimePassed(final TimerHandler pTimerHandler2) {
                    	Text tts = (Text)mFreePlay.getTopLayer().getEntity(8);
                    	tts.setPosition(CAMERA_WIDTH/2f-tts.getWidth()/2f, 12);
                    	tts.setColor(1, 1, 1);
                    	tts.setScale(0.75f);
                    	
                    	tts = (Text)mFreePlay.getTopLayer().getEntity(9);
                    	tts.setScale(0.40f);
                    	tts.setPosition(CAMERA_WIDTH/2f-tts.getWidth()/2f, CAMERA_HEIGHT - tts.getHeight() - 6);
                    	tts.setColor(0, 1, 0);
                    	
                        pMenuScene.setChildSceneModal(mFreePlay);
	                	mScene.unregisterUpdateHandler(pTimerHandler2);
	                }
	            });

            	mScene.registerUpdateHandler(spriteTimerHandler2);
            	if (mLevels.SOUND)
                    sCampaign.play();
                return true;
            // back() closes free play and returns to the main menu, whose items are already
            // growing back in. buildAnimations then lays out the free play items again for the
            // next visit.
            case MENU_FREEPLAY_BACK:
                menuIn(mMainMenu);
                menuOut2(mFreePlay);
                
                TimerHandler spriteTimerHandler3 = new TimerHandler(.4f, new ITimerCallback() {
                    @Override
                    public void onTimePassed(final TimerHandler pTimerHandler3) {
                        mFreePlay.back();
                        
                        
                        mFreePlay.buildAnimations();
                        
	                	mScene.unregisterUpdateHandler(pTimerHandler3);
	                }
	            });

            	mScene.registerUpdateHandler(spriteTimerHandler3);
                return true;
            // Campaign replaces the main menu as mScene's child with touch not modal, so taps
            // reach the asteroid touch areas registered on mScene. Its BACK item is placed 12 px
            // above the bottom edge.
            case MENU_CAMPAIGN:
                menuOut(mMainMenu);
                
                TimerHandler spriteTimerHandler4 = new TimerHandler(.4f, new ITimerCallback() {
                    @Override
                    public void onTimePassed(final TimerHandler pTimerHandler4) {
                    	ColoredTextMenuItem tts = (ColoredTextMenuItem)mCampaign.getTopLayer().getEntity(0);
                    	tts.setPosition(tts.getX(), CAMERA_HEIGHT - tts.getHeight() - 12);
                        mScene.setChildScene(mCampaign,false,false,false);
                        showCampaignMenu();
	                	mScene.unregisterUpdateHandler(pTimerHandler4);
	                }
	            });

            	mScene.registerUpdateHandler(spriteTimerHandler4);
                return true;
            // Restores the main menu as a touch-modal child, which blocks asteroid taps again,
            // then scatters the asteroids.
            case MENU_CAMPAIGN_BACK:
                menuIn(mMainMenu);
                menuOut(mCampaign);
                
                TimerHandler spriteTimerHandler14 = new TimerHandler(.4f, new ITimerCallback() {
                    @Override
                    public void onTimePassed(final TimerHandler pTimerHandler14) {
                        mScene.setChildScene(mMainMenu,false,false,true);
                        hideCampaignMenu();
                        mCampaign.buildAnimations();
                        
	                	mScene.unregisterUpdateHandler(pTimerHandler14);
	                }
	            });

            	mScene.registerUpdateHandler(spriteTimerHandler14);
                return true;
            // finish runs after the exit animation; onStop and onDestroy then stop the music.
            case MENU_EXIT:
                menuOut(mMainMenu);

                TimerHandler spriteTimerHandler11 = new TimerHandler(.4f, new ITimerCallback() {
                    @Override
                    public void onTimePassed(final TimerHandler pTimerHandler11) {
                    	GameMenu.this.finish();
                		return;
                    }
                });
                
                mScene.registerUpdateHandler(spriteTimerHandler11);
                return true;
            // Options BACK switches to track 1 at once, while the options items shrink and the
            // main menu grows back in.
            case MENU_OPTIONS_BACK:
                loadMusic(1);
                menuIn(mMainMenu);
                menuOut2(mMenuOptions);
                
                TimerHandler spriteTimerHandler20 = new TimerHandler(.4f, new ITimerCallback() {
                    @Override
                    public void onTimePassed(final TimerHandler pTimerHandler20) {
                        mMenuOptions.back();
                        mMenuOptions.buildAnimations();
	                	mScene.unregisterUpdateHandler(pTimerHandler20);
	                }
	            });

            	mScene.registerUpdateHandler(spriteTimerHandler20);
                return true;
            // Options switches to track 2 and, after the delay, opens as a modal child of the main
            // menu.
            case MENU_OPTIONS:
                loadMusic(2);
                menuOut(mMainMenu);
                
                TimerHandler spriteTimerHandler5 = new TimerHandler(.4f, new ITimerCallback() {
                    @Override
                    public void onTimePassed(final TimerHandler pTimerHandler5) {
                        pMenuScene.setChildSceneModal(mMenuOptions);
	                	mScene.unregisterUpdateHandler(pTimerHandler5);
	                }
	            });

            	mScene.registerUpdateHandler(spriteTimerHandler5);
                return true;
            // No transition: buyMe opens the store page right away.
            case MENU_PURCHASE:
            	this.buyMe();
                return true;
            // How to play switches to track 2, puts its MORE item 12 px above the bottom and shows
            // page 1 once the scene is up.
            case MENU_HOWTOPLAY:
                loadMusic(2);
                menuOut(mMainMenu);
                
                TimerHandler spriteTimerHandler18 = new TimerHandler(.4f, new ITimerCallback() {
                    @Override
                    public void onTimePassed(final TimerHandler pTimerHandler18) {
                    	MyColoredTextMenuItem tts = (MyColoredTextMenuItem)mInstructionsMenu.getTopLayer().getEntity(0);
                    	tts.setPosition(tts.getX(), CAMERA_HEIGHT - tts.getHeight() - 12);
                        mScene.setChildScene(mInstructionsMenu,false,false,false);
                        showInstructionsMenu(1);
	                	mScene.unregisterUpdateHandler(pTimerHandler18);
	                }
	            });

            	mScene.registerUpdateHandler(spriteTimerHandler18);
                return true;
            case MENU_HOWTOPLAY_BACK:
            	// pages through the instructions, the last page leads back to the main menu
            	if (instructionsPage == 1){
            		hideInstructionsMenu();
            		showInstructionsMenu(2);
                    instructionsPage++;
            		return true;
            	}else if(instructionsPage == 2){
                    // Entering the last page relabels the item to BACK. The leaving branch sets
                    // MORE again after its transition.
                    MyColoredTextMenuItem tts = (MyColoredTextMenuItem)mInstructionsMenu.getTopLayer().getEntity(0);
                    tts.setText("BACK");
            		hideInstructionsMenu();
            		showInstructionsMenu(3);
                    instructionsPage++;
            		return true;
            	}else{
            		// The page counter is reset before the exit animation, so the next visit
            		// starts on page 1.
            		instructionsPage = 1;
	                loadMusic(1);
	                menuIn(mMainMenu);
	                menuOut2(mInstructionsMenu);
	                TimerHandler spriteTimerHandler19 = new TimerHandler(.4f, new ITimerCallback() {
	                    @Override
	                    public void onTimePassed(final TimerHandler pTimerHandler19) {
	                        mScene.setChildScene(mMainMenu,false,false,true);
	                        hideInstructionsMenu();
	                        mCampaign.buildAnimations();
	                        MyColoredTextMenuItem tts = (MyColoredTextMenuItem)mInstructionsMenu.getTopLayer().getEntity(0);
	                        tts.setText("MORE");
		                	mScene.unregisterUpdateHandler(pTimerHandler19);
		                }
		            });
	
	            	mScene.registerUpdateHandler(spriteTimerHandler19);
	                return true;
            	}
            // Scores switch to track 2, and the tickers are appended only after the score scene
            // has been set.
            case MENU_SCORE:
                loadMusic(2);
                menuOut(mMainMenu);
                TimerHandler spriteTimerHandler17 = new TimerHandler(.4f, new ITimerCallback() {
                    @Override
                    public void onTimePassed(final TimerHandler pTimerHandler17) {
                        mScene.setChildScene(mScoreMenu,false,false,false);
                        showScoreMenu();
	                	mScene.unregisterUpdateHandler(pTimerHandler17);
	                }
	            });

            	mScene.registerUpdateHandler(spriteTimerHandler17);
                return true;
            // BACK removes the tickers after the transition, so the next visit rebuilds them from
            // current scores.
            case MENU_SCORE_BACK:
                loadMusic(1);
                menuIn(mMainMenu);
                menuOut(mScoreMenu);
                
                TimerHandler spriteTimerHandler16 = new TimerHandler(.4f, new ITimerCallback() {
                    @Override
                    public void onTimePassed(final TimerHandler pTimerHandler16) {
                        mScene.setChildScene(mMainMenu,false,false,true);
                        hideScoreMenu();
                        mCampaign.buildAnimations();
	                	mScene.unregisterUpdateHandler(pTimerHandler16);
	                }
	            });

            	mScene.registerUpdateHandler(spriteTimerHandler16);
                return true;
            // Registered copies launch level 46 after the delay. On free copies the first tap
            // relabels the item as BUY TO UNLOCK and marks it with z-index 420; a later tap finds
            // that mark and calls buyMe before relabelling again.
            case MENU_SLALOM:
            	if(mLevels.REGISTERED){
            		
                    
	                TimerHandler spriteTimerHandler13 = new TimerHandler(.4f, new ITimerCallback() {
	                    @Override
	                    public void onTimePassed(final TimerHandler pTimerHandler13) {
	                        launchGame(46);
		                	mScene.unregisterUpdateHandler(pTimerHandler13);
		                }
		            });
	
	            	mScene.registerUpdateHandler(spriteTimerHandler13);
                    return true;
                }else{
    	            TimerHandler spriteTimerHandler12 = new TimerHandler(.4f, new ITimerCallback() {
    	                @Override
    	                public void onTimePassed(final TimerHandler pTimerHandler12) {
    	                	// Entity 5 is the slalom item, the sixth one added to free play.
    	                	MyColoredTextMenuItem tts = (MyColoredTextMenuItem)mFreePlay.getTopLayer().getEntity(5);
    	                	if(tts.getZIndex()==420)
    	                		buyMe();
    	                	tts.setText("BUY TO UNLOCK");
    	                	tts.setZIndex(420);
    	                	// The text change alters the item's width, so it is recentred at 240 -
    	                	// width/2; for a 300-wide label that is x = 90.
    	                	tts.setPosition(CAMERA_WIDTH/2 - tts.getWidth()/2, tts.getY());
    	                	mScene.unregisterUpdateHandler(pTimerHandler12);
    	            	}
    	            });
    	            
                	mScene.registerUpdateHandler(spriteTimerHandler12);
                    return true;
                }
            // Asteroids (level 41) and mine (level 45) are open on every copy, with no
            // registration check.
            case MENU_ASTEROIDS:
	            TimerHandler spriteTimerHandler6 = new TimerHandler(.4f, new ITimerCallback() {
	                @Override
	                public void onTimePassed(final TimerHandler pTimerHandler6) {
	            		launchGame(41);
	                	mScene.unregisterUpdateHandler(pTimerHandler6);
	                }
	            });
	
	            	mScene.registerUpdateHandler(spriteTimerHandler6);
                return true;
            case MENU_MINE:
	            TimerHandler spriteTimerHandler15 = new TimerHandler(.4f, new ITimerCallback() {
	                @Override
	                public void onTimePassed(final TimerHandler pTimerHandler15) {
	            		launchGame(45);
	                	mScene.unregisterUpdateHandler(pTimerHandler15);
	                }
	            });
	
	            	mScene.registerUpdateHandler(spriteTimerHandler15);
                return true;
            // Same lock pattern as slalom: aliens is level 42 and entity 2.
            case MENU_ALIENS:
                if(mLevels.REGISTERED){
    	
    	            TimerHandler spriteTimerHandler7 = new TimerHandler(.4f, new ITimerCallback() {
    	                @Override
    	                public void onTimePassed(final TimerHandler pTimerHandler7) {
    	                	launchGame(42);
    	                	mScene.unregisterUpdateHandler(pTimerHandler7);
    	                }
    	            });

                	mScene.registerUpdateHandler(spriteTimerHandler7);
                    return true;
                }else{
    	            TimerHandler spriteTimerHandler7 = new TimerHandler(.4f, new ITimerCallback() {
    	                @Override
    	                public void onTimePassed(final TimerHandler pTimerHandler7) {
    	                	MyColoredTextMenuItem tts = (MyColoredTextMenuItem)mFreePlay.getTopLayer().getEntity(2);
    	                	if(tts.getZIndex()==420)
    	                		buyMe();
    	                	tts.setText("BUY TO UNLOCK");
    	                	tts.setZIndex(420);
    	                	tts.setPosition(CAMERA_WIDTH/2 - tts.getWidth()/2, tts.getY());
    	                	mScene.unregisterUpdateHandler(pTimerHandler7);
    	            	}
    	            });
    	            
                	mScene.registerUpdateHandler(spriteTimerHandler7);
                    return true;
                }
            // Same lock pattern: rescue is level 43 and entity 3.
            case MENU_RESCUE:
                if(mLevels.REGISTERED){
    	         	TimerHandler spriteTimerHandler8 = new TimerHandler(.4f, new ITimerCallback() {
    	                @Override
    	                public void onTimePassed(final TimerHandler pTimerHandler8) {
    	                	launchGame(43);
    	                	mScene.unregisterUpdateHandler(pTimerHandler8);
    	            	}
    	            });
    	            
                	mScene.registerUpdateHandler(spriteTimerHandler8);
                    return true;
                }else{
    	            TimerHandler spriteTimerHandler8 = new TimerHandler(.4f, new ITimerCallback() {
    	                @Override
    	                public void onTimePassed(final TimerHandler pTimerHandler8) {
    	                	MyColoredTextMenuItem tts = (MyColoredTextMenuItem)mFreePlay.getTopLayer().getEntity(3);
    	                	if(tts.getZIndex()==420)
    	                		buyMe();
    	                	tts.setText("BUY TO UNLOCK");
    	                	tts.setZIndex(420);
    	                	tts.setPosition(CAMERA_WIDTH/2 - tts.getWidth()/2, tts.getY());
    	                	mScene.unregisterUpdateHandler(pTimerHandler8);
    	            	}
    	            });
    	            
                	mScene.registerUpdateHandler(spriteTimerHandler8);
                    return true;
                }
            // Same lock pattern: speed is level 44 and entity 4.
            case MENU_SPEED:
                if(mLevels.REGISTERED){
    	         	TimerHandler spriteTimerHandler9 = new TimerHandler(.4f, new ITimerCallback() {
    	                @Override
    	                public void onTimePassed(final TimerHandler pTimerHandler9) {
    	                	launchGame(44);
    	                	mScene.unregisterUpdateHandler(pTimerHandler9);
    	            	}
    	            });
    	            
                	mScene.registerUpdateHandler(spriteTimerHandler9);
                    return true;
                }else{
    	            TimerHandler spriteTimerHandler9 = new TimerHandler(.4f, new ITimerCallback() {
    	                @Override
    	                public void onTimePassed(final TimerHandler pTimerHandler9) {
    	                	MyColoredTextMenuItem tts = (MyColoredTextMenuItem)mFreePlay.getTopLayer().getEntity(4);
    	                	if(tts.getZIndex()==420)
    	                		buyMe();
    	                	tts.setText("BUY TO UNLOCK");
    	                	tts.setZIndex(420);
    	                	tts.setPosition(CAMERA_WIDTH/2 - tts.getWidth()/2, tts.getY());
    	                	mScene.unregisterUpdateHandler(pTimerHandler9);
    	            	}
    	            });
    	            
                	mScene.registerUpdateHandler(spriteTimerHandler9);
                    return true;
                }
            // Same lock pattern: insanity is level 47 and entity 6.
            case MENU_INSANITY:
                if(mLevels.REGISTERED){
    	         	TimerHandler spriteTimerHandler10 = new TimerHandler(.4f, new ITimerCallback() {
    	                @Override
    	                public void onTimePassed(final TimerHandler pTimerHandler10) {
    	                	launchGame(47);
    	                	mScene.unregisterUpdateHandler(pTimerHandler10);
    	            	}
    	            });
    	            
                	mScene.registerUpdateHandler(spriteTimerHandler10);
                    return true;
                }else{
    	            TimerHandler spriteTimerHandler10 = new TimerHandler(.4f, new ITimerCallback() {
    	                @Override
    	                public void onTimePassed(final TimerHandler pTimerHandler10) {
    	                	MyColoredTextMenuItem tts = (MyColoredTextMenuItem)mFreePlay.getTopLayer().getEntity(6);
    	                	if(tts.getZIndex()==420)
    	                		buyMe();
    	                	tts.setText("BUY TO UNLOCK");
    	                	tts.setZIndex(420);
    	                	tts.setPosition(CAMERA_WIDTH/2 - tts.getWidth()/2, tts.getY());
    	                	mScene.unregisterUpdateHandler(pTimerHandler10);
    	            	}
    	            });
    	            
                	mScene.registerUpdateHandler(spriteTimerHandler10);
                    return true;
                }
            // Each toggle is saved immediately and the options labels are refreshed to match.
            case MENU_SOUND:
                toggleSetting("SOUND");
                setMenuOptionsVisible();
                return true;
            case MENU_MUSIC:
                toggleSetting("MUSIC");
                setMenuOptionsVisible();

                // With the setting already flipped, a playing track is paused; otherwise the last
                // track is reloaded, and loadMusic plays it only when mLevels.MUSIC is set.
                if (this.mMusic != null  && this.mMusic.isPlaying())
                    stopMusic(false);
                else
                	playMusic();
                return true;
            case MENU_VIBRATION:
                toggleSetting("VIBRATION");
                setMenuOptionsVisible();
                return true;
            case MENU_USETILT:
                toggleSetting("USETILT");
                setMenuOptionsVisible();
                return true;
            case MENU_SCORE_VIEW:
                if (mLevels.SOUND){
        	        sMenuBeepOn.play();
                }
        		// Opens Scoreloop's leaderboard screen with mode 8 and leaderboard 0, the same
        		// extras used after a submit.
        		Intent intent = new Intent(this, LeaderboardsScreenActivity.class);
        		intent.putExtra("mode", 8);
        		intent.putExtra("leaderboard", 0);
        		startActivity(intent);
              
        		return true;
            case MENU_SCORE_TOTAL:
                if (mLevels.SOUND){
        	        sMenuBeepOn.play();
                }
                // The progress dialog is not cancelable and stays up until onScoreSubmit dismisses
                // it or onResume finds mShownDialog set.
                showDialog(DIALOG_PROGRESS);
                this.mShownDialog = true;
                
                // Sums every level up to MAX_LEVELS, whether registered or not, and hands the
                // total to Scoreloop with mode 8, the mode the leaderboard intents also use.
                double total = 0;
                for(int i=1;i<=GameLevelData.MAX_LEVELS;i++){
                	total += this.mLevels.spGetScore(i);
	            }
            	
	   			ScoreloopManagerSingleton.get().onGamePlayEnded(total, 8);
	
      			return true;
        }
        
        return false;
    }
    
    /**
     * Flips the stored boolean under key s, then calls updateSettings after the write.
     */
    public void toggleSetting(String s) {
        mLevels.spPutBoolean(s, !(mLevels.spGetBoolean(s)));
        mLevels.updateSettings();
    }
    
    /**
     * Builds the options labels: USETILT uses its own wording and the other keys read KEY IS ON or
     * KEY IS OFF, for example VIBRATION IS OFF.
     */
    public String displaySetting(String s) {
    	if(s.equals("USETILT")){
    		return mLevels.spGetBoolean(s) ? "MOVE BY TILT" : "MOVE BY TOUCH";
    	}
    	
        return (mLevels.spGetBoolean(s) ? s+" IS ON" : s+" IS OFF");
    }    
    
    /**
     * Refreshes the options labels from saved settings and recentres each at 240 - width/2, since
     * the text length changes the width. Entities 0-2 are sound, music and vibration.
     */
    public void setMenuOptionsVisible() {
        MyColoredTextMenuItem tts = (MyColoredTextMenuItem)mMenuOptions.getTopLayer().getEntity(0);
        tts.setText(displaySetting("SOUND"));
        tts.setPosition(CAMERA_WIDTH/2 - tts.getWidth()/2, tts.getY());
      
        tts = (MyColoredTextMenuItem)mMenuOptions.getTopLayer().getEntity(1);
        tts.setText(displaySetting("MUSIC"));
        tts.setPosition(CAMERA_WIDTH/2 - tts.getWidth()/2, tts.getY());
      
        tts = (MyColoredTextMenuItem)mMenuOptions.getTopLayer().getEntity(2);
        tts.setText(displaySetting("VIBRATION"));
        tts.setPosition(CAMERA_WIDTH/2 - tts.getWidth()/2, tts.getY());
        
        // the tilt item only exists with multitouch, otherwise entity 3 is BACK
        if (MultiTouch.isSupported(this)) {
            tts = (MyColoredTextMenuItem)mMenuOptions.getTopLayer().getEntity(3);
            tts.setText(displaySetting("USETILT"));
            tts.setPosition(CAMERA_WIDTH/2 - tts.getWidth()/2, tts.getY());
        }
      
    }

    /**
     * Builds the free play, campaign, score, how-to-play, options and main menus. In each one the
     * items are added first so they occupy the first top-layer indices, followed by titles, panels
     * and notes; the fixed entity indices used elsewhere depend on that order.
     */
    protected void createMenuScene() {
        
        mFreePlay = new MenuScene(this.mCamera);
        
        // The eight free play items in the order that fixes their entity indices 0-7: asteroids,
        // mine, aliens, rescue, speed, slalom, insanity, back. The five paid modes take colour
        // arguments that depend on REGISTERED.
        mFreePlay.addMenuItem(new MyColoredTextMenuItem(MENU_ASTEROIDS, this.mFontMenu, GameLevelData.FREEPLAY_NAMES[0], 1, 1, 0, .65f, .65f, 0));
        mFreePlay.addMenuItem(new MyColoredTextMenuItem(MENU_MINE, this.mFontMenu, GameLevelData.FREEPLAY_NAMES[4], 1, 1, 0, .65f, .65f, 0));
        mFreePlay.addMenuItem(new MyColoredTextMenuItem(MENU_ALIENS, this.mFontMenu, GameLevelData.FREEPLAY_NAMES[1], 1, mLevels.REGISTERED ? 1 : 0, 0, .65f, .65f*(mLevels.REGISTERED ? 1 : 0), 0));
        mFreePlay.addMenuItem(new MyColoredTextMenuItem(MENU_RESCUE, this.mFontMenu, GameLevelData.FREEPLAY_NAMES[2], 1, mLevels.REGISTERED ? 1 : 0, 0, .65f, .65f*(mLevels.REGISTERED ? 1 : 0), 0));
        mFreePlay.addMenuItem(new MyColoredTextMenuItem(MENU_SPEED, this.mFontMenu, GameLevelData.FREEPLAY_NAMES[3], 1, mLevels.REGISTERED ? 1 : 0, 0, .65f, .65f*(mLevels.REGISTERED ? 1 : 0), 0));
        mFreePlay.addMenuItem(new MyColoredTextMenuItem(MENU_SLALOM, this.mFontMenu, GameLevelData.FREEPLAY_NAMES[5], 1, mLevels.REGISTERED ? 1 : 0, 0, .65f, .65f*(mLevels.REGISTERED ? 1 : 0), 0));
        mFreePlay.addMenuItem(new MyColoredTextMenuItem(MENU_INSANITY, this.mFontMenu, GameLevelData.FREEPLAY_NAMES[6], 1, mLevels.REGISTERED ? 1 : 0, 0, .65f, .65f*(mLevels.REGISTERED ? 1 : 0), 0));
        mFreePlay.addMenuItem(new MyColoredTextMenuItem(MENU_FREEPLAY_BACK, this.mFontMenu, "BACK", 1, 1, 0, .65f, .65f, 0));

        mFreePlay.setMenuAnimator(new MyMenuAnimator(6f));
        mFreePlay.buildAnimations();

        mFreePlay.setBackgroundEnabled(false);
        
        // Title and note become entities 8 and 9 and start at 0,0; the free play timer positions
        // and scales them when the scene opens.
        final Text tts = new Text(0, 0, this.mFontMenu, "SELECT FREEPLAY MODE");
        mFreePlay.getTopLayer().addEntity(tts);
        
        final Text tts2 = new Text(0, 0, this.mFontMenu, "ACHIEVEMENTS UNLOCKED IN CAMPAIGN\nMODE ARE AVAILABLE IN FREEPLAY",HorizontalAlign.CENTER);
        mFreePlay.getTopLayer().addEntity(tts2);
        
        
        mFreePlay.setOnMenuItemClickListener(this);

    	
    	
        mCampaign = new MenuScene(this.mCamera);
        

        // Campaign has only a BACK item; the level choices are the asteroids.
        mCampaign.addMenuItem(new ColoredTextMenuItem(MENU_CAMPAIGN_BACK, this.mFontMenu, "BACK", 1, 1, 0, .65f, .65f, 0));

        mCampaign.setMenuAnimator(new MyMenuAnimator(8f));
        mCampaign.buildAnimations();

        mCampaign.setBackgroundEnabled(false);
        
        final Text tts_campaign = new Text(0, 0, this.mFontMenu, "SELECT CAMPAIGN LEVEL");
        tts_campaign.setPosition(CAMERA_WIDTH/2 - tts_campaign.getWidth()/2,12);
        tts_campaign.setColor(1, 1, 1);
        tts_campaign.setScale(.75f);
        mCampaign.getTopLayer().addEntity(tts_campaign);
        
        mCampaign.setOnMenuItemClickListener(this);

    	
    	
        mScoreMenu = new MenuScene(this.mCamera);
        

        // The online buttons use green, as selected and unselected RGB, and BACK uses yellow like
        // the other menus.
        mScoreMenu.addMenuItem(new ColoredTextMenuItem(MENU_SCORE_VIEW, this.mFontMenu, "VIEW ONLINE", 0, 1, 0, 0, .65f, 0));
        mScoreMenu.addMenuItem(new ColoredTextMenuItem(MENU_SCORE_TOTAL, this.mFontMenu, "SUBMIT TOTAL", 0, 1, 0, 0, .65f, 0));
        mScoreMenu.addMenuItem(new ColoredTextMenuItem(MENU_SCORE_BACK, this.mFontMenu, "BACK", 1, 1, 0, .65f, .65f, 0));
        

        mScoreMenu.setMenuAnimator(new MyMenuAnimator(6f));
        mScoreMenu.buildAnimations();

        mScoreMenu.setBackgroundEnabled(false);
        
        final Text tts_Score = new Text(0, 0, this.mFontMenu, "STAR SPARTAN SCORES");
        tts_Score.setPosition(CAMERA_WIDTH/2 - tts_Score.getWidth()/2,12);
        tts_Score.setColor(1, 1, 1);
        tts_Score.setScale(.75f);
        mScoreMenu.getTopLayer().addEntity(tts_Score);
        
        // Panel at (40, 74), 400 by 536; it becomes entity 4, after the three items and the title.
        final Sprite bg_score = new Sprite(40,74, 400, 536, this.mTxtBGTextureRegion);
        mScoreMenu.getTopLayer().addEntity(bg_score);
        
        mScoreMenu.setOnMenuItemClickListener(this);  

        // After buildAnimations has laid out the items, each one is pushed down by 314, 300 and
        // 286 px. They end up below the score text, and the gap between neighbours shrinks by 14
        // px.
        ColoredTextMenuItem m1 = (ColoredTextMenuItem)mScoreMenu.getTopLayer().getEntity(0);
        m1.setPosition(m1.getX(), m1.getY()+314);
        m1 = (ColoredTextMenuItem)mScoreMenu.getTopLayer().getEntity(1);
        m1.setPosition(m1.getX(), m1.getY()+300);
        m1 = (ColoredTextMenuItem)mScoreMenu.getTopLayer().getEntity(2);
        m1.setPosition(m1.getX(), m1.getY()+286);


    	
    	
        mInstructionsMenu = new MenuScene(this.mCamera);
       
        // The page counter starts at 1 when the menus are built.
        instructionsPage = 1;
        mInstructionsMenu.addMenuItem(new MyColoredTextMenuItem(MENU_HOWTOPLAY_BACK, this.mFontMenu, "MORE", 1, 1, 0, .65f, .65f, 0));

        mInstructionsMenu.setMenuAnimator(new MyMenuAnimator(8f));
        mInstructionsMenu.buildAnimations();

        mInstructionsMenu.setBackgroundEnabled(false);
        
        final Text tts_HowToPlay = new Text(0, 0, this.mFontMenu, "HOW TO PLAY");
        tts_HowToPlay.setPosition(CAMERA_WIDTH/2 - tts_HowToPlay.getWidth()/2,12);
        tts_HowToPlay.setColor(1, 1, 1);
        tts_HowToPlay.setScale(.75f);
        mInstructionsMenu.getTopLayer().addEntity(tts_HowToPlay);
        
        // Taller panel, 400 by 654; it becomes entity 2, which showInstructionsMenu animates in.
        final Sprite bg_htp = new Sprite(40,74, 400, 654, this.mTxtBGTextureRegion);
        mInstructionsMenu.getTopLayer().addEntity(bg_htp);
        
        mInstructionsMenu.setOnMenuItemClickListener(this);  

    	
    	//menuOptions

        mMenuOptions = new MenuScene(this.mCamera);
        
        // The initial texts are overwritten by setMenuOptionsVisible with the saved states before
        // the animator lays the items out.
        mMenuOptions.addMenuItem(new MyColoredTextMenuItem(MENU_SOUND, this.mFontMenu, "SOUND IS OFF", 1, 1, 0, .65f, .65f, 0));
        mMenuOptions.addMenuItem(new MyColoredTextMenuItem(MENU_MUSIC, this.mFontMenu, "MUSIC IS OFF", 1, 1, 0, .65f, .65f, 0));
        mMenuOptions.addMenuItem(new MyColoredTextMenuItem(MENU_VIBRATION, this.mFontMenu, "VIBRATION IS OFF", 1, 1, 0, .65f, .65f, 0));
        // The tilt option is added only where MultiTouch is supported, and BACK then moves from
        // entity 3 to entity 4.
        if (MultiTouch.isSupported(this))
        	mMenuOptions.addMenuItem(new MyColoredTextMenuItem(MENU_USETILT, this.mFontMenu, "MOVE BY TILT", 1, 1, 0, .65f, .65f, 0));
        mMenuOptions.addMenuItem(new MyColoredTextMenuItem(MENU_OPTIONS_BACK, this.mFontMenu, "BACK", 1, 1, 0, .65f, .65f, 0));

        setMenuOptionsVisible();
        mMenuOptions.setMenuAnimator(new MyMenuAnimator(8f));
        mMenuOptions.buildAnimations();
        
        mMenuOptions.setBackgroundEnabled(false);
        
        mMenuOptions.setOnMenuItemClickListener(this);     
        
        
        this.mMainMenu = new MenuScene(this.mCamera);
        
        this.mMainMenu.addMenuItem(new ColoredTextMenuItem(MENU_CAMPAIGN, this.mFontMenu, "CAMPAIGN", 1, 1, 0, .65f, .65f, 0));
        this.mMainMenu.addMenuItem(new ColoredTextMenuItem(MENU_FREEPLAY, this.mFontMenu, "FREE PLAY", 1, 1, 0, .65f, .65f, 0));
        this.mMainMenu.addMenuItem(new ColoredTextMenuItem(MENU_SCORE, this.mFontMenu, "SCORES", 1, 1, 0, .65f, .65f, 0));
        this.mMainMenu.addMenuItem(new ColoredTextMenuItem(MENU_HOWTOPLAY, this.mFontMenu, "HOW TO PLAY", 1, 1, 0, .65f, .65f, 0));
        this.mMainMenu.addMenuItem(new ColoredTextMenuItem(MENU_OPTIONS, this.mFontMenu, "OPTIONS", 1, 1, 0, .65f, .65f, 0));
    
        // PURCHASE appears only on unregistered copies, so the main menu has 6 or 7 items.
        if(!mLevels.REGISTERED)
        	this.mMainMenu.addMenuItem(new ColoredTextMenuItem(MENU_PURCHASE, this.mFontMenu, "PURCHASE", 1, 1, 0, .65f, .65f, 0));

        this.mMainMenu.addMenuItem(new ColoredTextMenuItem(MENU_EXIT, this.mFontMenu, "EXIT", 1, 1, 0, .65f, .65f, 0));

        this.mMainMenu.setMenuAnimator(new MyMenuAnimator(6f));
        this.mMainMenu.buildAnimations();

        this.mMainMenu.setBackgroundEnabled(false);
        
        this.mMainMenu.setOnMenuItemClickListener(this);   
        
        // The logo and credits go on the bottom layer, outside the top-layer item indices that
        // menuOut walks.
        this.mMainMenu.getBottomLayer().addEntity(new Sprite(0, 0, mLogoRegion));
        final Text tts_copyright = new Text(0, 0, this.mFontMenu, "COPYRIGHT (C) 2011 BY ACME GAMES\nPOWERED BY ANDENGINE\nONLINE SCORES BY SCORELOOP",HorizontalAlign.CENTER);
        tts_copyright.setScale(.4f);
        // The credits are scaled to 0.4, centred horizontally and placed against the bottom edge.
        tts_copyright.setPosition(CAMERA_WIDTH/2-tts_copyright.getWidth()/2, CAMERA_HEIGHT-tts_copyright.getHeight()+24);
        tts_copyright.setColor(0, 1, 0);
        this.mMainMenu.getBottomLayer().addEntity(tts_copyright);
        
    }
    
    /**
     * Pauses the music and starts level id: level 1 goes through GameCutScene with iWon 0, and any
     * other id goes straight to StarSpartan with mLevel set. Campaign asteroids pass 1-40 and free
     * play passes 41-47.
     */
    public void launchGame(int id){
    	stopMusic(false);
        if(id==1){
        	Intent intent = new Intent(this, GameCutScene.class);
        	intent.putExtra("iWon", 0);
            startActivity(intent);
        }else{
		    Intent intent = new Intent(GameMenu.this, StarSpartan.class);
	        intent.putExtra("mLevel", id);
		    startActivity(intent);
        }
    }
    
	/**
	 * Drifting asteroid sprite tied to one level id, with a hidden number label. Outside campaign
	 * mode it wanders and wraps around the screen; becomeMenu parks it in its grid slot and shows
	 * the label, and randomizeMe sends it drifting again.
	 */
	public class AsteroidLevel extends AnimatedSprite{

		/**
		 * accessible means the level id is at most one past MAX_UNLOCKED_LEVEL; activated means
		 * this copy may play it. A campaign tap launches only when both are true.
		 */
		boolean accessible = false;
		boolean activated = false;
		/**
		 * True only while the campaign scene is showing; showCampaignMenu sets it and
		 * hideCampaignMenu clears it.
		 */
		boolean campaign = false;
		
		int mLevelID;
	    Text mLevelText;

		/**
		 * Grid slot that becomeMenu moves the asteroid to.
		 */
		float menuX;
		float menuY;
		
		public AsteroidLevel(float pX, float pY,TiledTextureRegion pTiledTextureRegion, int pLevelID) {
				// Starts at a random x and y in 0-479. The tiled region is cloned so this
				// asteroid's tile index does not change the others'.
				super(rng.nextInt(480), rng.nextInt(480), pTiledTextureRegion.clone());

				this.mLevelID = pLevelID;
		
				// The label starts hidden at scale 0; becomeMenu places it and grows it in.
				mLevelText = new Text(0,0, mFontMenu, Integer.toString(pLevelID));
				mLevelText.setVisible(false);
				mLevelText.setScale(0f);
		
				// Registered copies activate all 40 levels; free copies activate only 1 to 10.
				activated = mLevels.REGISTERED ? true : (mLevelID <= 10) ? true : false;
				
				updateState();

				this.menuX = pX;
				this.menuY = pY;
				// Levels 1 to 5 use tile 0 and 36 to 40 use tile 7, so each grid row gets one tile
				// of the 8-tile strip.
				this.setCurrentTileIndex((mLevelID-1)/5);
                // Adds itself and its label to mScene's top layer, so mScene and mLevels must
                // exist before any asteroid is constructed.
                mScene.getTopLayer().addEntity(this);
                mScene.getTopLayer().addEntity(mLevelText);
                
				// Starts a drift with its scale applied at once, then runs a first wrap check.
				randomizeMe(false);
				updatePosition();
		}
		
		/**
		 * Marks the level accessible once its id is at most MAX_UNLOCKED_LEVEL+1; with 3 unlocked,
		 * levels 1 to 4 qualify. It only ever sets the flag to true. The label is green when
		 * accessible and red otherwise, and ids above 10 are red on free copies regardless. It
		 * ends by reloading the parallax images.
		 */
		public void updateState() {
			if(this.mLevelID<=mLevels.MAX_UNLOCKED_LEVEL+1)
				this.accessible = true;
			
			
			if(this.accessible)
				this.mLevelText.setColor(0, 1, 0);
			else
				this.mLevelText.setColor(1, 0, 0);

			if(!mLevels.REGISTERED)
				if(this.mLevelID>10)
					this.mLevelText.setColor(1, 0, 0);
			
			loadLevelGraphics();
		}

		/**
		 * Gives the asteroid a new random drift: an x speed under 100 and a y speed under 80 units
		 * per second, each in a random direction, and a spin of 0-179 degrees per second. With
		 * position true it also glides to a random screen spot and its new scale over 0.75 s;
		 * otherwise the scale changes at once. The label is hidden and reset to scale 0 either
		 * way.
		 */
		public void randomizeMe(boolean position) {
			int dir1 = 1;
			if(rng.nextBoolean())
				dir1 = -1;
			
			int dir2 = 1;
			if(rng.nextBoolean())
				dir2 = -1;
			
			// nextFloat()*1.5 lies in 0 to 1.5, and max raises it to at least 0.25: 0.1 becomes
			// 0.25, while 1.2 stays 1.2.
			float randomScale = Math.min(1.5f,Math.max(rng.nextFloat()*1.5f, 0.25f));
			float randomVX = rng.nextFloat()*100f*dir2;
			float randomVY = rng.nextFloat()*80f*dir1;
			float randomSpin = rng.nextInt(180);

			this.setAcceleration(0f,0f);
			this.setVelocity(randomVX,randomVY);
			this.setAngularVelocity(randomSpin);
			// Clearing the modifiers cancels a becomeMenu glide that may still be running.
			this.clearShapeModifiers();
			if(position){
				float randomX = rng.nextInt(CAMERA_WIDTH);
				float randomY = rng.nextInt(CAMERA_HEIGHT);
		        this.addShapeModifier(new ParallelModifier<IShape>(new ScaleModifier(.75f, this.getScaleX(), randomScale), new MoveModifier(.75f, this.getX(), randomX, this.getY(), randomY)));
			}
			else
				this.setScale(randomScale);

			this.mLevelText.clearShapeModifiers();
			this.mLevelText.setVisible(false);
			this.mLevelText.setScale(0f);
		}
		
		/**
		 * Wraps an asteroid that leaves one edge to just beyond the opposite edge, with a margin
		 * of three scaled sizes. Moving left with a scaled width of 32, it wraps once x < -96 and
		 * reappears at x = 480; moving right, it wraps past 480 to -96. A wrap also rerolls its
		 * drift.
		 */
		public void updatePosition() {
			float x = this.getX();
			float y = this.getY();
			boolean changed = false;
			
			// Each edge is tested only in the direction of travel, so an asteroid coming in from
			// beyond an edge is not sent back.
			if(this.getVelocityX()<0){
				if(this.getX()<-this.getWidthScaled()*3f){
					x = CAMERA_WIDTH;
					changed = true;
				}
			}
			if(this.getVelocityX()>0){
				if(this.getX()>CAMERA_WIDTH){
					x = -this.getWidthScaled()*3f;
					changed = true;
				}
			}
	      
			if(this.getVelocityY()<0){
				if(this.getY()<-this.getHeightScaled()*3f){
					y = CAMERA_HEIGHT;
					changed = true;
				}
			}
			if(this.getVelocityY()>0){
				if(this.getY()>CAMERA_HEIGHT){
					y = -this.getHeightScaled()*3f;
					changed = true;
				}
			}
			
	      	if(changed){
	      		this.setPosition(x, y);
	      		randomizeMe(false);
	      	}
		}
		
		/**
		 * Stops the drift and glides to the grid slot at scale 1 over 0.75 s. When the glide ends,
		 * the label is centred on the asteroid and grows in after id/50 s, so level 1 appears
		 * after 0.02 s and level 40 after 0.8 s.
		 */
		public void becomeMenu() {
			this.setVelocity(0f);
			
			ParallelModifier<IShape> moveToSlot = new ParallelModifier<IShape>(new IShapeModifier.IShapeModifierListener() {
				
				@Override
				public void onModifierFinished(IModifier<IShape> pModifier,
						final IShape pShape) {
					// The listener's work is posted to the update thread before the label is moved
					// and shown.
					runOnUpdateThread(new Runnable() {
				        @Override
				        public void run() {
			        		//x + width/2 - width/2
			        	    //y + height/2 - height/2
			        	    mLevelText.setPosition(getX()+getWidth()/2f-mLevelText.getWidth()/2f, getY()+getHeight()/2f-mLevelText.getHeight()/2f);
            	    	 	mLevelText.setVisible(true);
			    	    	mLevelText.addShapeModifier(new SequenceModifier<IShape>( new DelayModifier(mLevelID/50f), new ScaleModifier(.25f, 0, 1)));
				        }
				    });
				}}, new ScaleModifier(.75f, this.getScaleX(), 1.0f), new MoveModifier(.75f, this.getX(), menuX, this.getY(), menuY));
	        
			// Levels this copy can't play get a label at 0.75 alpha.
			mLevelText.setAlpha( this.activated ? 1f: 0.75f);
			
	        this.addShapeModifier(moveToSlot);
		}
	}
    
    //ScoreLoop

	@Override
	public void onScoreSubmit(final int status, final Exception error) {
		// Scoreloop callback after onGamePlayEnded. It closes the progress dialog, keeps the
		// status for onActivityResult, and opens the result overlay with request code SHOW_RESULT;
		// the error argument is not read.
		dismissDialog(DIALOG_PROGRESS);
		_submitStatus = status;

		// Show a result overlay after score submission.
		startActivityForResult(new Intent(this, ShowResultOverlayActivity.class), SHOW_RESULT);

		
	}
	
	/**
	 * Not cancelable, so the back key can't dismiss it while the submission is pending.
	 */
	private Dialog createProgressDialog() {
		final ProgressDialog dialog = new ProgressDialog(this);
		dialog.setCancelable(false);
		dialog.setMessage("Submitting total score...");
	
		return dialog;
	}
	
	@Override
	protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		// Only SHOW_RESULT is acted on; any other request code just breaks out.
		switch (requestCode) {
			case SHOW_RESULT:
				// Open the leaderboard after the result overlay unless the submit status is 3.
				if (_submitStatus != 3) {
					
					Intent intent = new Intent(this, LeaderboardsScreenActivity.class);
					intent.putExtra("mode", 8);
					intent.putExtra("leaderboard", 0);
					startActivity(intent);
				}

	            break;
	
	        default:
				break;
		}
	}
	
	@Override
	protected Dialog onCreateDialog(final int id) {
		Dialog dialog;
	
		// showDialog(DIALOG_PROGRESS) reaches here the first time that id is shown; any other id
		// returns null.
		switch (id) {
			case DIALOG_PROGRESS:
	        	dialog = createProgressDialog();
	        	break;
	
			default:
				dialog = null;
				break;
		}
		
	    return dialog;
	}
    
}
