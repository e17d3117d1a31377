package com.tallevex.starspartan;

import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Random;

/**
 * Holds the parameter table for every level plus the saved progress and settings. Levels are added
 * in id order, so a level's index in levels equals its id: 0 holds the defaults, 1 to 40 are the
 * campaign and 41 to 47 are the freeplay levels named in FREEPLAY_NAMES. MAX_LEVELS - 7 = 40 is
 * therefore the last campaign level.
 */
public class GameLevelData
{
	//-------------------------------------------------------------
	// VARIABLES
	//-------------------------------------------------------------
	//Stores information about each level of the game
	public LinkedList<SingleGameLevelData> levels = new LinkedList<SingleGameLevelData>();
	
	//The level the game is on
	public int mLevel = 1;
	
	// Name of the shared preferences file
	public static final String PREFS_NAME = "StarSpartan";
	
	// Store link to the full version
	static final String marketURL = "market://details?id=com.example.starspartan.full";
	
	// Names of the Freeplay Levels
	public static final String[] FREEPLAY_NAMES = {
			"ASTEROID BLAST",
			"ALIEN SWARM",
			"RESCUE SQUAD",
			"SPEED RACER",
			"MINESWEEPER",
			"SUPER SLALOM",
			"INSANITY"
	};

	// Total number of levels (campaign + freeplay)
	static final int MAX_LEVELS = 47;
	
	/**
	 * Set once in the constructor from its argument and never changed afterwards.
	 */
	final boolean REGISTERED;
	
	// Max unlocked campaign level
	int MAX_UNLOCKED_LEVEL;
	
	// User settings for the game
	boolean SOUND;
	/**
	 * SOUND, MUSIC, VIBRATION and USETILT are copies of stored preferences. They change only when
	 * updateSettings runs, so after spPutBoolean they keep their old values until updateSettings
	 * is called.
	 */
	boolean MUSIC;
	boolean VIBRATION;
	boolean USETILT;

	// For randomizing parameters
	Random rng = new Random();
	
	// Stored preferences
	SharedPreferences mSettings;

	
	//-------------------------------------------------------------
	// METHODS
	//-------------------------------------------------------------
	//
	// Get the saved score of a level
	//
	public int spGetScore(int level)
    {
       // The key for level 3 is "StarSpartan_level_3_score". spPutScore builds the same string, so
       // the two formats must stay in step.
       String prefs_key = "StarSpartan_level_"+level+"_score";
       // A level with no saved score reads as 0. spMaxLevelCalc treats 0 as "not cleared", so a
       // stored score of 0 counts the same as no score.
       return mSettings.getInt(prefs_key, 0);
    }
	
	//
	// Save the score of a level and recalculate the max unlocked level
	//
    public void spPutScore(int level, int val)
    {
       // Same key format as spGetScore.
       String prefs_key = "StarSpartan_level_"+level+"_score";
       SharedPreferences.Editor e = mSettings.edit();
       e.putInt(prefs_key, val);
       // commit writes synchronously, and the new score is in place before spMaxLevelCalc reads it
       // back on the next line.
       e.commit();
       // The unlock state follows directly from the stored scores, so it is recalculated on every
       // save. Storing 0 for a cleared level can lower MAX_UNLOCKED_LEVEL.
       spMaxLevelCalc();
    }
    
    //
    // Read a boolean preference
    //
    public boolean spGetBoolean(String which)
    {
    	// A key that was never stored reads as true, except VIBRATION and SKIP_LITE_CHECK, which
    	// read as false. On first run SOUND, MUSIC and USETILT are therefore on and VIBRATION is
    	// off.
    	boolean default_value = true;
    	
    	// Set to false the VIBRATION prefs
    	if (which == "VIBRATION")
    	{
    		default_value = false;
    	}
    	
    	
    	// Set to false the SKIP_LITE_CHECK prefs
    	if (which == "SKIP_LITE_CHECK")
    	{
    		default_value = false;
    	}
    	
    	// Every boolean and string preference gets the "StarSpartan_" prefix, so "SOUND" is stored
    	// as "StarSpartan_SOUND". The put methods build the same key.
    	String key = "StarSpartan_" + which;
    	// The default is used only when the key is absent. Once a value is stored, that value
    	// wins, even false.
    	return mSettings.getBoolean(key, default_value);
    }
    
    // Store a boolean preference
    public void spPutBoolean(String which, boolean val)
    {
    	// The key must match the one spGetBoolean builds. The cached flags such as SOUND are not
    	// refreshed here.
    	String key = "StarSpartan_" + which;
    	SharedPreferences.Editor e = mSettings.edit();
        e.putBoolean(key, val);
        // commit writes synchronously before returning.
        e.commit();
    }
    
    // Get String preferences key
    public String spGetString(String which)
    {
    	// The key must match the one spPutString builds.
    	String key = "StarSpartan_" + which;
    	// A missing key yields an empty string, never null.
    	return mSettings.getString(key, "");
    }
    
    // Set String preferences key
    public void spPutString(String which, String val)
    {
    	String key = "StarSpartan_" + which;
    	SharedPreferences.Editor e = mSettings.edit();
        e.putString(key, val);
        // commit writes synchronously before returning.
        e.commit();
    }
    
    //
    // Based on preferences values calculate Max Unlocked Level
    //
    public void spMaxLevelCalc()
    {
    	// MAX_UNLOCKED_LEVEL becomes the number of consecutive campaign levels, counted from level
    	// 1, that have a non-zero score. It ranges from 0 to 40. For example, scores on levels 1,
    	// 2 and 3 with none on 4 give 3, even if a later level such as 7 has a score.
    	MAX_UNLOCKED_LEVEL = 0;
    	// The scan stops at 40, so freeplay levels 41 to 47 never affect unlocking.
    	for(int i=1;i<=(MAX_LEVELS-7);i++)
    	{
    		if (spGetScore(i)==0)
    		{
    			// Level i is the first gap, so every level before it is cleared.
    			MAX_UNLOCKED_LEVEL = i - 1;
    			// Returning here skips the all-cleared assignment below.
    			return;
    		}
    	}
    	// Last level reached
    	MAX_UNLOCKED_LEVEL = (MAX_LEVELS-7);
    }
	
	//
    // Get total campaign score
    //
    public int getCampaignScore()
    {
    	int tot = 0;
    	// Only campaign levels 1 to 40 are summed. Unscored levels add 0, and freeplay scores are
    	// left out.
    	for(int i=1;i<=(MAX_LEVELS-7);i++)
    	{
    		// The total is an int, so it wraps if the 40 scores together exceed Integer.MAX_VALUE.
    		tot += spGetScore(i);
    	}
    	return tot;
    }
	
	//
	// Constructor
	//
	public GameLevelData(SharedPreferences pSettings, boolean mRegistered)
    {
		// The field assignments must come first, because spMaxLevelCalc and updateSettings both
		// read from mSettings.
		REGISTERED = mRegistered;
		mSettings = pSettings;
		// The unlock state is computed once here from stored scores. After that it is updated only
		// through spPutScore.
		spMaxLevelCalc();
		updateSettings();	
		
		// m is pointed at a fresh HashMap before each level. SingleGameLevelData keeps the map it
		// is given, not a copy, so reusing one map would make levels share and overwrite each
		// other's entries.
		Map<String,Object> m;
    	
    	
    	//======================
		// LEVEL(S)
		//======================
    	
    	//------------  LEVEL 0: Defaults ----------------
    	m = new HashMap<String,Object>();
    	// Level 0 is the default table. getParam falls back to it for any key a level omits, and
    	// also when a "random" value cannot be resolved, so every key any level relies on must be
    	// present here. If a key is missing here too, getParam returns null. None of its values is
    	// "random", so a fallback always yields a concrete value.
    	m.put("id", 0);
    	// The literal kind fixes the boxed type a reader gets. width is an Integer, height a
    	// Float, the _on flags Booleans and the image names Strings. An override written as 14
    	// instead of 14.f would come back as an Integer where level 0 gives a Float.
    	m.put("width", 1);
    	m.put("height", 12.5f); 		// Initial Level Size
    	m.put("description", "\n\n\n\n");
    	m.put("speed", 4.0f); 			// points per second
        m.put("time_limit", 0); 		// In seconds
        m.put("startpoint", "earth.png");  		// Start point Name
        m.put("endpoint", "mars.png");  		// Endpoint Name
        m.put("parallaxlayerback","black.jpg");
        m.put("parallaxlayerfront","purple.png");
        m.put("asteroid_on",false);
        m.put("asteroid_density",1.0f);				// Number of asteroids onscreen
        m.put("asteroid_minsize",0.25f);				// Smallest asteroid
        m.put("asteroid_maxsize",2.0f);				// Max size
        m.put("asteroid_modifier",0);
        m.put("astronaut_on",false);
        m.put("astronaut_spacing_y",2.f);
        m.put("astronauts_to_rescue",6);
        m.put("astronaut_modifier",0);
        
        m.put("health_on",false);
        m.put("health_spacing_y",1.0f);				// Distance between two health packs
        m.put("health_density",0.0f);				// How many per screen
        
        m.put("energy_on",false);
        m.put("energy_spacing_y",2.0f);				// Distance between two energy packs
        m.put("energy_density",0.0f);				// How many per screen
        
        m.put("speed_on",false);
        m.put("speed_spacing_y",3.0f);				// Distance between two speed pack
        m.put("speed_spacing_x",10.0f);				// Distance between two speed pack
        m.put("speed_density",0.0f);				// How many per screen
        
        m.put("enemy1_on",false);					// Enemy type 1
        m.put("enemy1_spacing_y",1.f);				// Distance from offscreen
        m.put("enemy1_density",2.0f);				// How many per screen
        m.put("enemy1_shoot",0.0f);				// Probability to shoot at player
        // Waves are stored as one comma-separated String of integers and are not parsed in this
        // class.
        m.put("enemy1_waves","1,2,3,3");
        m.put("enemy1_reward",0.4f);			// How much is paying a wave to next level
        m.put("enemy1_health",0);				// 0 = 1 hit kill  1 = regenerate
        
        m.put("enemy2_on",false);					// Enemy type 2
        m.put("enemy2_spacing_y",1.f);				// Distance from offscreen
        m.put("enemy2_reward",0.30f);			// Killing this enemy pays better
        m.put("enemy2_density",2.0f);				// How many per screen
        m.put("enemy2_health",0);				// 0 = 1 hit kill  1 = regenerate
        m.put("enemy2_modifier",0);
        m.put("enemy2_minspeed",200);				// Min speed
        m.put("enemy2_maxspeed",400);				// Max speed
        
        m.put("enemy3_on",false);					// Enemy type 3
        m.put("enemy3_spacing_y",1.f);				// Distance from offscreen
        m.put("enemy3_reward",0.50f);			// Killing this enemy pays better
        m.put("enemy3_density",0.0f);				// How many per screen
        m.put("enemy3_health",0);				// 0 = 1 hit kill  1 = regenerate
        m.put("enemy3_modifier",0);
        
        m.put("enemy4_on",false);					// Enemy type 4 - Comet
        m.put("enemy4_spacing_y",1.f);				// Offscreen Distance
        m.put("enemy4_density",0.0f);				// How many per screen
        m.put("enemy4_reward",0.00f);			// Killing this enemy pays better
        m.put("enemy4_health",0);				// 0 = 1 hit kill  1 = regenerate
        m.put("enemy4_modifier",0);				// Unique modifier
        
        m.put("enemy5_on",false);					// Enemy type 5 - Spiral
        m.put("enemy5_spacing_y",1.f);				// Offscreen Distance
        m.put("enemy5_health",99999);				// 0 = 1 hit kill  1 = regenerate
        m.put("enemy5_waves","0,0");				// FATE PROGRAMMING
        
        m.put("enemy6_on",false);					// Enemy type 6 - Mine
        m.put("enemy6_spacing_y",1.f);				// Offscreen Distance
        m.put("enemy6_reward",0.00f);			// Killing this enemy pays better
        m.put("enemy6_density",2.0f);				// How many per screen
        m.put("enemy6_health",0);				// 0 = 1 hit kill  1 = regenerate
        m.put("enemy6_minspeed",8);				// Min speed
        m.put("enemy6_maxspeed",16);				// Max speed
        
    	// This must be the first add, so that index 0 is the default table.
    	levels.add (new SingleGameLevelData(m)); 	
        

        //------------  LEVEL(id+1): 1  ----------------
    	m = new HashMap<String,Object>();
    	// Any key not set below, such as width, time_limit or asteroid_on, comes from level 0.
    	m.put("id", 1);
    	// width - default
    	m.put("height", 6.25f); 		// Initial Level Size
    	m.put("description", "WELCOME, STAR SPARTAN! TAP THE BLASTER BUTTON TO FIGHT YOUR WAY TO THE NEXT LEVEL. YOUR EFFORTS WILL BE REWARDED WITH A WEAPON UPGRADE! GOOD LUCK!");
    	m.put("speed", 5.0f); 			// points per second
        m.put("startpoint", "earth.png");  		// Start point Name
        m.put("endpoint", "moon.png");  		// Endpoint Name
        m.put("parallaxlayerback","black.jpg");
        m.put("parallaxlayerfront","yellow.png");

        m.put("enemy1_on",true);					// Enemy type 1
        m.put("enemy1_waves","29,31,18,13,33,42");
        // enemy1_reward starts a series here. Each level from 1 to 18 uses 0.9 times the previous
        // level's value: 0.15, 0.135, 0.1215, 0.10935 and so on.
        m.put("enemy1_reward",0.15f);			// How much is paying a wave to next level
         
    	levels.add (new SingleGameLevelData(m)); 	
    	
    	//------------  LEVEL(id+1): 2  ----------------
    	m = new HashMap<String,Object>();
    	m.put("id", 2);
    	m.put("description", "CONGRATULATIONS ON YOUR FIRST MISSION! HOLD DOWN THE BLASTER BUTTON TO USE AUTO-FIRE. NOW, CAREFULLY MAKE YOUR WAY THROUGH THIS ASTEROID FIELD.");
    	m.put("speed", 6.0f); 			// points per second
        m.put("startpoint", "moon.png");  		// Start point Name
        m.put("endpoint", "earth.png");  		// Endpoint Name
        m.put("parallaxlayerback","green.jpg");
        m.put("parallaxlayerfront","purple.png");
        m.put("asteroid_on",true);
        m.put("asteroid_density",2.25f);				// Number of asteroids onscreen
        m.put("asteroid_minsize",0.5f);				// Smallest asteroid
        m.put("asteroid_modifier",0);
        
        m.put("health_on",true);
        m.put("health_spacing_y",2.0f);				// Distance between two health packs
        
        m.put("enemy1_on",true);					// Enemy type 1
        m.put("enemy1_waves","45");
        // 0.135 = 0.15 × 0.9.
        m.put("enemy1_reward",0.135f);			// How much is paying a wave to next level
       
    	levels.add (new SingleGameLevelData(m)); 
    	
    	
    	//------------  LEVEL(id+1): 3  ----------------
    	m = new HashMap<String,Object>();
    	m.put("id", 3);
    	m.put("description", "GREAT JOB, STAR SPARTAN! YOUR TRAINING IS OVER AND THE REAL BATTLE NOW BEGINS. FIGHT YOUR WAY THROUGH THIS LEVEL TO UNLOCK A HEALTH UPGRADE. ");
    	m.put("speed", 5.0f); 			// points per second
        m.put("startpoint", "earth.png");  		// Start point Name
        m.put("endpoint", "moon.png");  		// Endpoint Name
        m.put("parallaxlayerback","orange.jpg");
        m.put("parallaxlayerfront","yellow.png");
        m.put("asteroid_on",true);
        m.put("asteroid_density",3.0f);				// Number of asteroids onscreen
        m.put("asteroid_minsize",0.5f);				// Smallest asteroid
        m.put("asteroid_maxsize",1.0f);
        m.put("asteroid_modifier",0);
        
        m.put("enemy1_on",true);					// Enemy type 1
        m.put("enemy1_shoot",0.5f);				// Probability to shoot at player
        m.put("enemy1_waves","4,7,10,15,5,8,11,6,9,13,4,16,5,8,11,6,9,13");
        // 0.1215 = 0.135 × 0.9.
        m.put("enemy1_reward",0.1215f);			// How much is paying a wave to next level
    	levels.add (new SingleGameLevelData(m)); 	
    	
    	//------------  LEVEL(id+1): 4  ----------------
    	m = new HashMap<String,Object>();
    	m.put("id", 4);
    	m.put("height", 9.375f); 		// Initial Level Size
    	m.put("description", "YOUR HEALTH HAS BEEN UPGRADED! THIS IS A RESCUE MISSION, SO " +
    			"COLLECT THE STRANDED ASTROSPARTANS. YOUR MISSION FAILS IF YOU MISS ANY OF THEM!");
    	m.put("speed", 5.0f); 			// points per second
        m.put("startpoint", "moon.png");  		// Start point Name
        m.put("endpoint", "mars.png");  		// Endpoint Name
        m.put("parallaxlayerback","black.jpg");
        m.put("parallaxlayerfront","purple.png");
        m.put("asteroid_on",true);
        m.put("asteroid_density",3.0f);				// Number of asteroids onscreen
        m.put("asteroid_minsize",0.25f);				// Smallest asteroid
        m.put("asteroid_maxsize",1.0f);
        m.put("asteroid_modifier",1);
        
        m.put("astronaut_on",true);
        m.put("astronaut_spacing_y",1.f);
        m.put("astronauts_to_rescue",8);
 
        m.put("enemy1_on",true);					// Enemy type 1
        m.put("enemy1_shoot",0.5f);				// Probability to shoot at player
        m.put("enemy1_waves","45");
        m.put("enemy1_reward",0.10935f);			// How much is paying a wave to next level
        
    	levels.add (new SingleGameLevelData(m)); 	
    	
     	
    	//------------  LEVEL(id+1): 5  ----------------
    	m = new HashMap<String,Object>();
    	m.put("id", 5);
    	m.put("description", "COLLECT SPEED BOOSTERS TO MAKE IT THROUGH " +
    			"THIS LEVEL IN THE ALLOTTED TIME OR DIE. VICTORY GRANTS A POWERUP. " +
    			"FAILURE IS NOT AN OPTION!");
    	m.put("time_limit", 30); 		// 30 seconds
        m.put("startpoint", "mars.png");  		// Start point Name
        m.put("endpoint", "earth.png");  		// Endpoint Name
        m.put("parallaxlayerback","green.jpg");
        m.put("parallaxlayerfront","purple.png");
        m.put("asteroid_on",true);
        m.put("asteroid_density",3.75f);				// Number of asteroids onscreen
        m.put("asteroid_minsize",0.33f);				// Smallest asteroid
        m.put("asteroid_maxsize",0.90f);
        m.put("asteroid_modifier",1);
        
        m.put("health_on",true);
        m.put("health_spacing_y",4.0f);				// Distance between two health packs
                
        m.put("speed_on",true);
        m.put("speed_density",1.2f);				// How many per screen
        
        // enemy1_on is not set on this level, so it is false from level 0. Other levels that set
        // only enemy1_reward, such as 7, 10 and 12, behave the same way.
        m.put("enemy1_reward",0.098415f);			// How much is paying a wave to next level
        
    	levels.add (new SingleGameLevelData(m)); 	
    	
    	
    	//------------  LEVEL(id+1): 6  ----------------
    	m = new HashMap<String,Object>();
    	m.put("id", 6);	
    	
    	m.put("description", "YOUR BLASTER HAS BEEN UPGRADED TO SHOOT FASTER. BE ON THE LOOKOUT FOR A NEW ENEMY TYPE. EARTH IS DEPENDING ON YOU, STAR SPARTAN!");
    	m.put("startpoint", "earth.png");  		// Start point Name
        m.put("endpoint", "moon.png");  		// Endpoint Name
    	m.put("parallaxlayerback","orange.jpg");
        m.put("parallaxlayerfront","purple.png");
        m.put("asteroid_on",true);
        m.put("asteroid_density",4.0f);				// Number of asteroids onscreen
        m.put("asteroid_minsize",0.5f);				// Smallest asteroid
        m.put("asteroid_maxsize",0.75f);
        m.put("asteroid_modifier",2);
        
        m.put("enemy1_on",true);					// Enemy type 1
        m.put("enemy1_shoot",0.4f);				// Probability to shoot at player
        m.put("enemy1_waves","27,28,1,33,17,21,22");
        m.put("enemy1_reward",0.0885735f);			// How much is paying a wave to next level
        
        m.put("enemy2_on",true);					// Enemy type 2
        m.put("enemy2_reward",0.040f);			// Killing this enemy pays better
        m.put("enemy2_density",4.0f);				// How many per screen
        m.put("enemy2_modifier",0);
        m.put("enemy2_minspeed",150);				// Min speed
        m.put("enemy2_maxspeed",300);				// Max speed
               
    	levels.add (new SingleGameLevelData(m)); 	
     
    	//------------  LEVEL(id+1): 7  ----------------
    	m = new HashMap<String,Object>();
    	m.put("id", 7);
    	m.put("height", 14.f); 		// Initial Level Size
    	m.put("description", "NAVIGATE THROUGH THE MINEFIELD. THESE MINES " +
    			"CANNOT BE DESTROYED AND WILL CAUSE SEVERE DAMAGE IF YOUR SHIP TOUCHES THEM... BE CAREFUL!");
    	m.put("speed", 5.0f); 			// points per second
        m.put("startpoint", "moon.png");  		// Start point Name
        m.put("endpoint", "sun.png");  		// Endpoint Name
        m.put("parallaxlayerback","black.jpg");
        m.put("parallaxlayerfront","yellow.png");
        m.put("asteroid_on",true);
        m.put("asteroid_density",3.25f);				// Number of asteroids onscreen
        m.put("asteroid_minsize",1.0f);				// Smallest asteroid
        m.put("asteroid_maxsize",1.75f);
        m.put("asteroid_modifier",0);
        m.put("health_on",true);
        m.put("health_spacing_y",3.f);
        
        m.put("enemy1_reward",0.0797161500f);			// How much is paying a wave to next level
        
        m.put("enemy4_on",true);				// Enemy type 4 - Comet
        m.put("enemy4_spacing_y",0.33f);			// Distance between two comets
        m.put("enemy4_health",9999);
        m.put("enemy4_modifier",0);
                
    	levels.add (new SingleGameLevelData(m)); 	
    	
    	//------------  LEVEL(id+1): 8  ----------------
    	m = new HashMap<String,Object>();
    	m.put("id", 8);
    	m.put("height", 13.f); 		// Initial Level Size
		m.put("description", "THIS IS A DANGEROUS RESCUE MISSION. MAKE SURE TO USE THE ONSCREEN TARGETING GAUGE TO IDENTIFY THE LOCATION OF ASTROSPARTANS TO RESCUE.");
		m.put("speed", 5.0f); 			// points per second
        m.put("startpoint", "mars.png");  		// Start point Name
        m.put("endpoint", "earth.png");  		// Endpoint Name
        m.put("parallaxlayerback","green.jpg");
        m.put("parallaxlayerfront","purple.png");
        m.put("asteroid_on",true);
        m.put("asteroid_density",3.f);				// Number of asteroids onscreen
        m.put("asteroid_maxsize",1.0f);
        m.put("astronaut_on",true);
        m.put("astronaut_spacing_y",1.f);
        m.put("astronauts_to_rescue",12);
        
        m.put("enemy1_on",true);					// Enemy type 1
        m.put("enemy1_shoot",0.6f);				// Probability to shoot at player
        m.put("enemy1_waves","42,45,14,19,20,45,1,33");
        m.put("enemy1_reward",0.07174453f);			// How much is paying a wave to next level
        
        m.put("enemy2_on",true);					// Enemy type 2
        m.put("enemy2_spacing_y",0.5f);			// Distance from offscreen
        m.put("enemy2_reward",0.00f);			// Killing this enemy pays better
        m.put("enemy2_density",0.f);				// How many per screen
        m.put("enemy2_minspeed",300);				// Min speed
        m.put("enemy2_maxspeed",350);	
   			
		levels.add (new SingleGameLevelData(m));
    	
    	//------------  LEVEL(id+1): 9  ----------------
		m = new HashMap<String,Object>();
		m.put("id", 9);
		// width - Default
		// height - Default
		m.put("description", "THERE IS A LARGE ASTEROID FIELD AHEAD! NAVIGATE " +
				"THROUGH IT AND CONTINUE YOUR BATTLE ONWARD! EARTH IS DEPENDING ON YOU!");
		m.put("speed", 5.0f); 			// points per second
		m.put("startpoint", "earth.png");  		// Start point Name
		m.put("endpoint", "sun.png");  		// Endpoint Name
		m.put("parallaxlayerback","orange.jpg");
		m.put("parallaxlayerfront","yellow.png");
		m.put("asteroid_on",true);
		m.put("asteroid_density",3.0f);				// Number of asteroids onscreen
		m.put("asteroid_minsize",1.75f);				// Smallest asteroid
		m.put("asteroid_maxsize",2.25f);
		m.put("asteroid_modifier",0);

		m.put("health_on",true);
		m.put("health_spacing_y",3.0f);

		m.put("enemy1_on",true);					// Enemy type 1
		m.put("enemy1_shoot",0.25f);				// Probability to shoot at player
		m.put("enemy1_waves","28,40,41,9,36,18,13,2");
		m.put("enemy1_reward",0.064570084f);			// How much is paying a wave to next level
		levels.add (new SingleGameLevelData(m));
    	
    	
    	//------------  LEVEL(id+1): 10  ----------------
		m = new HashMap<String,Object>();
		m.put("id", 10);
		// Levels 10, 20, 30 and 40 use height 1250. They are also the campaign levels whose
		// parallax layers are "random".
		m.put("height", 1250.0f); 		// Initial Level Size
		m.put("description", "YOUR ION LASER CAN ONLY BE FIRED WHILE STATIONARY. " +
				"USE IT TO DEFEAT THE SUPER CRUISER... IT IS ONLY VULNERABLE WHEN NOT FIRING ITS OWN LASERS.");
		// speed deafult
		m.put("startpoint", "blank.png");  		// Start point Name
		m.put("endpoint", "blank.png");  		// Endpoint Name
		// getParam resolves "random" by reading the same key from a randomly chosen unlocked
		// level. If that level is 10, 20, 30 or 40, its value is also "random", and level 0's
		// layer is used instead.
		m.put("parallaxlayerback","random");
		m.put("parallaxlayerfront","random");
		m.put("asteroid_on",true);				// Increase number of asteroids
		m.put("asteroid_density",6.0f);			// Substitute Enemy1 with asteroids
		m.put("asteroid_minsize",0.25f);				
		m.put("asteroid_maxsize",0.5f);
		m.put("asteroid_modifier",0);
		m.put("enemy1_reward",0.058113072f);			// How much is paying a wave to next level
		levels.add (new SingleGameLevelData(m));
    	
    	
    	//------------  LEVEL(id+1): 11  ----------------
    	m = new HashMap<String,Object>();
    	m.put("id", 11);
    	m.put("height", 14.f); 		// Initial Level Size
		m.put("description", "ENEMIES MAY NOW HAVE SHIELD UPGRADES. " +
				"IDENTIFY THEM BY THEIR ALTERNATE COLOR. MULTIPLE BLASTER " +
				"SHOTS OR A QUICK LASER BURST WILL HANDLE THEM.");
		//Width default
		m.put("speed", 6.0f); 			// points per second
        m.put("startpoint", "sun.png");  		// Start point Name
        m.put("endpoint", "purple.png");  		// Endpoint Name
        m.put("parallaxlayerback","blue.jpg");
        m.put("parallaxlayerfront","green.png");
        m.put("asteroid_on",true);
        m.put("asteroid_density",4.f);				// Number of asteroids onscreen
        m.put("asteroid_maxsize",1.5f);
        m.put("asteroid_modifier",0);
        
        m.put("health_on",true);				// Enable health packs   
        m.put("health_spacing_y",5.0f);			// Increase offscreen distance
        
        m.put("energy_on",true);				// Enable energy packs   
        m.put("energy_spacing_y",2.0f);			// Increase offscreen distance
        
        m.put("enemy1_on",true);					// Enemy type 1
        m.put("enemy1_shoot",0.5f);				// Probability to shoot at player
        m.put("enemy1_waves","32,30,35,9,25,23,3");
        m.put("enemy1_reward",0.052301764f);			// How much is paying a wave to next level
        m.put("enemy1_health",1);				// Each enemy regenerates 1 time
        
        m.put("enemy2_on",true);					// Enemy type 2
        m.put("enemy2_spacing_y",5.0f);			// Distance from offscreen
        m.put("enemy2_reward",0.00f);			// Killing this enemy pays better
        m.put("enemy2_density",0.f);				// How many per screen
        m.put("enemy2_health",1);				// Each enemy regenerates 1 time
        m.put("enemy2_modifier",0);
        m.put("enemy2_minspeed",300);				// Min speed
        m.put("enemy2_maxspeed",500);
			
		levels.add (new SingleGameLevelData(m));
    	
    	//------------  LEVEL(id+1): 12  ----------------
    	m = new HashMap<String,Object>();
    	m.put("id", 12);
		m.put("description", "RESCUE YOUR FELLOW ASTROSPARTANS. BE ON THE " +
				"LOOKOUT FOR ENEMY MINES WHICH CAN BE DESTROYED. BEAT " +
				"THIS LEVEL TO UNLOCK THE DOUBLE BLASTER.");
		// Width default
		// height default
		m.put("speed", 5.0f); 			// points per second
        m.put("startpoint", "purple.png");  		// Start point Name
        m.put("endpoint", "mars.png");  		// Endpoint Name
        m.put("parallaxlayerback","green.jpg");
        m.put("parallaxlayerfront","yellow.png");
        m.put("asteroid_on",true);
        m.put("asteroid_density",2.f);				// Number of asteroids onscreen
        m.put("asteroid_minsize",0.40f);				// Smallest asteroid
        m.put("asteroid_maxsize",1.00f);
        m.put("asteroid_modifier",1);
        
        m.put("astronaut_on",true);
        m.put("astronaut_spacing_y",1.f);
        m.put("astronauts_to_rescue",12);
        m.put("astronaut_modifier",0);
        
        m.put("enemy1_reward",0.04707159f);			// How much is paying a wave to next level
        m.put("enemy1_health",1);
        
        m.put("enemy4_on",true);				// Enemy type 4 - Comet
        m.put("enemy4_spacing_y",0.5f);			// Distance between two comets
        m.put("enemy4_density",0.0f);				// How many per screen
        m.put("enemy4_reward",0.50f);
        m.put("enemy4_health",4);
        m.put("enemy4_modifier",0);
                
    	levels.add (new SingleGameLevelData(m)); 	
    			
    	//------------  LEVEL(id+1): 13  ----------------
		m = new HashMap<String,Object>();
		m.put("id", 13);
		
		m.put("description", "KEEP AN EYE OUT FOR LASER GENERATOR BARRIERS. THEY ARE INDESTRUCTIBLE AND COLLIDING WITH ANY PART OF THEM WILL CAUSE DAMAGE.");
		// width - default
		// height - default
		m.put("speed", 5.0f); 			// points per second
		m.put("startpoint", "mars.png");  		// Start point Name
		m.put("endpoint", "earth.png");  		// Endpoint Name
		m.put("parallaxlayerback","orange.jpg");
		m.put("parallaxlayerfront","purple.png");
		m.put("asteroid_on",true);
		m.put("asteroid_density",4.2f);				// Number of asteroids onscreen
		m.put("asteroid_minsize",0.50f);			
		m.put("asteroid_maxsize",1.0f);
		m.put("asteroid_modifier",0);

		m.put("enemy1_on",true);					// Enemy type 1
		m.put("enemy1_shoot",0.7f);				// Probability to shoot at player
		m.put("enemy1_waves","45,40,45,41,45,7,18,24,20,27");
		m.put("enemy1_reward",0.04236443f);			// How much is paying a wave to next level

		m.put("enemy2_on",true);					// Enemy type 2
		m.put("enemy2_reward",0.90f);			// Killing this enemy pays better
		m.put("enemy2_density",6.f);				// How many per screen
		m.put("enemy2_health",0);				      
		m.put("enemy2_modifier",0);
		m.put("enemy2_minspeed",175);				// Min speed
		m.put("enemy2_maxspeed",250);
		
		m.put("enemy5_on",true);					// Enemy type 5 - Spiral
		m.put("enemy5_spacing_y",0.75f);			// Distance between two spirals
		m.put("enemy5_waves","2,6,10,1,5,12");		// Waves Easy (quite difficult)
		levels.add (new SingleGameLevelData(m));
    	
    	//------------  LEVEL(id+1): 14  ----------------
    	m = new HashMap<String,Object>();
    	m.put("id", 14);
    	m.put("height", 20.f); 		// Initial Level Size
		m.put("description", "YOUR BLASTER SPEED HAS BEEN UPGRADED! " +
				"YOU WILL NEED IT TO STAY ALIVE IN THIS ASTEROID FIELD! " +
				"MOVE QUICKLY AND CONSERVE YOUR ENERGY!");
    	m.put("speed", 7.0f); 			// points per second
        m.put("startpoint", "earth.png");  		// Start point Name
        m.put("endpoint", "purple.png");  		// Endpoint Name
        m.put("parallaxlayerback","pink.jpg");
        m.put("parallaxlayerfront","green.png");
        m.put("asteroid_on",true);
        m.put("asteroid_density",1.0f);				// Number of asteroids onscreen
        m.put("asteroid_minsize",0.33f);				// Smallest asteroid
        m.put("asteroid_maxsize",1.10f);
        m.put("asteroid_modifier",3);
        
        m.put("health_on",true);
        m.put("health_spacing_y",3.0f);
        m.put("health_density",0.0f);				// Decrease Health Pack to 0            
        
        m.put("enemy1_reward",0.03812799f);			// How much is paying a wave to next level
        
        levels.add (new SingleGameLevelData(m));  
        
    	//------------  LEVEL(id+1): 15  ----------------
    	m = new HashMap<String,Object>();
    	m.put("id", 15);
    	// width - Default
    	// height - Default
		m.put("description", "THIS IS A RESCUE MISSION. THE ASTROSPARTANS ARE " +
				"HEAVILY SURROUNDED BY ENEMIES. SAVE THEM ALL TO UNLOCK AN ENERGY UPGRADE.");
		m.put("speed", 5.0f); 			// points per second
		m.put("startpoint", "purple.png");  		// Start point Name
        m.put("endpoint", "moon.png");  		// Endpoint Name
        m.put("parallaxlayerback","purple.jpg");
        m.put("parallaxlayerfront","yellow.png");
       	
        m.put("astronaut_on",true);
        m.put("astronaut_spacing_y",2.75f);
        m.put("astronauts_to_rescue",4);
        
        m.put("enemy1_on",true);					// Enemy type 1
        m.put("enemy1_shoot",0.5f);				// Probability to shoot at player
        m.put("enemy1_waves","34,18,37,28,15,33,8,40,41");
        m.put("enemy1_reward",0.0343151870f);			// How much is paying a wave to next level
        
        m.put("enemy2_on",true);				// Enemy type 2
        m.put("enemy2_spacing_y",0.0f);			// Distance from offscreen
        m.put("enemy2_reward",0.05f);			// Killing this enemy pays better
        m.put("enemy2_density",3.0f);				// How many per screen
        m.put("enemy2_health",1);
        m.put("enemy2_modifier",1);
        m.put("enemy2_minspeed",200);				// Min speed
        m.put("enemy2_maxspeed",250);
        
        levels.add (new SingleGameLevelData(m));
    	
    	//------------  LEVEL(id+1): 16  ----------------
		m = new HashMap<String,Object>();
		m.put("id", 16);
		// width - default
		// height - default
		m.put("description", "SPEED THROUGH THIS ASTEROID FIELD BEFORE TIME " +
				"RUNS OUT, BUT BE CAREFUL NOT TO BOOST RIGHT INTO THEM! GOOD LUCK!");
		m.put("time_limit", 45); 		// 45 seconds
		// speed - default
		m.put("startpoint", "moon.png");  		// Start point Name
		m.put("endpoint", "sun.png");  		// Endpoint Name
		m.put("parallaxlayerback","black.jpg");
		m.put("parallaxlayerfront","purple.png");
		m.put("asteroid_on",true);
		m.put("asteroid_density",2.0f);				// Number of asteroids onscreen
		m.put("asteroid_minsize",0.25f);				// Smallest asteroid
		m.put("asteroid_maxsize",1.25f);
		m.put("asteroid_modifier",1);

		m.put("health_on",true);
		m.put("health_density",0.0f);	          
		m.put("health_spacing_y",6.0f);

		m.put("speed_on",true);
		m.put("speed_density",1.5f);				// How many per screen

		m.put("enemy1_reward",0.03088367f);			// How much is paying a wave to next level
		
		
		levels.add (new SingleGameLevelData(m));
    	
    	
    	//------------  LEVEL(id+1): 17  ----------------
    	m = new HashMap<String,Object>();
    	m.put("id", 17);
    	// width - default
    	// height - default
		m.put("description", "BE CAREFUL\u2026 THIS MINEFIELD IS FULL OF TARGETING " +
				"MINES THAT MOVE TOWARDS YOU. THEY CANNOT BE DESTROYED SO AVOID THEM AT ALL COSTS.");
		// speed default
		m.put("startpoint", "sun.png");  		// Start point Name
        m.put("endpoint", "earth.png");  		// Endpoint Name
        m.put("parallaxlayerback","blue.jpg");
        m.put("parallaxlayerfront","green.png");
        m.put("asteroid_on",true);
        m.put("asteroid_density",3.f);				// Number of asteroids onscreen
        m.put("asteroid_minsize",0.5f);				// Smallest asteroid
        m.put("asteroid_maxsize",0.99f);
        m.put("asteroid_modifier",0);
        
        m.put("enemy1_reward",0.027795304f);			// How much is paying a wave to next level
        
        m.put("enemy2_on",true);				// Enemy type 2
        m.put("enemy2_spacing_y",1.0f);			// Distance from offscreen
        m.put("enemy2_reward",1.0f);			// Killing this enemy pays better
        m.put("enemy2_density",0.0f);				// How many per screen
        m.put("enemy2_health",0);				// 0 = 1 hit kill  1 = regenerate
        m.put("enemy2_modifier",0);
        m.put("enemy2_minspeed",250);				// Min speed
        m.put("enemy2_maxspeed",350);
        
        m.put("enemy4_on",true);				// Enemy type 4 - Comet
   		m.put("enemy4_spacing_y",0.55f);			// Distance between two comets
        m.put("enemy4_density",0.0f);				// How many per screen
        m.put("enemy4_health",9999);
        m.put("enemy4_modifier",2);				// Track player fast  
        
    	levels.add (new SingleGameLevelData(m)); 	
    	
    	//------------  LEVEL(id+1): 18  ----------------
    	m = new HashMap<String,Object>();
    	m.put("id", 18);
		m.put("description", "YOUR ENERGY RECHARGE RATE HAS BEEN UPGRADED. " +
				"ONCE THE RECHARGE STARTS, IT WILL GO FASTER. USE THIS TO " +
				"YOUR ADVANTAGE AS YOU BATTLE YOUR WAY ONWARD!");
		// height - default width - default
		m.put("startpoint", "earth.png");  		// Start point Name
		m.put("endpoint", "purple.png");  		// Endpoint Name
		m.put("parallaxlayerback","green.jpg");
		m.put("parallaxlayerfront","yellow.png");
		m.put("asteroid_on",true);
		m.put("asteroid_density",4.f);				// Number of asteroids onscreen
		m.put("asteroid_minsize",1.0f);				// Smallest asteroid
		m.put("asteroid_maxsize",2.0f);
		m.put("asteroid_modifier",1);

		m.put("enemy1_on",true);					// Enemy type 1
		m.put("enemy1_waves","35,21,22,4,10,28,34,25,6,12");
		// This is the last step of the first series: 0.15 × 0.9^17 ≈ 0.0250157730.
		m.put("enemy1_reward",0.0250157730f);			// How much is paying a wave to next level

		m.put("enemy2_on",true);					// Enemy type 2
		m.put("enemy2_reward",0.10f);			// Killing this enemy pays better
		m.put("enemy2_density",1.f);				// How many per screen
		m.put("enemy2_modifier",1);
		m.put("enemy2_minspeed",100);				// Min speed
		m.put("enemy2_maxspeed",150);

		m.put("enemy5_on",true);							// Enable Enemy5 Spiral
		m.put("enemy5_spacing_y",1.0f);						// Small distance between spirals
		m.put("enemy5_waves","15,15");

		levels.add (new SingleGameLevelData(m));
    	
    	//------------  LEVEL(id+1): 19  ----------------
    	m = new HashMap<String,Object>();
    	m.put("id", 19);
    	// height - default
    	// width - default
		m.put("description", "RESCUE THE STRANDED ASTROSPARTANS BUT STAY " +
				"VERY ALERT. THE ENEMY WILL BE TARGETING YOU, SO KEEP MOVING. LEAVE NO MAN BEHIND!");
		// speed default
		m.put("startpoint", "purple.png");  		// Start point Name
        m.put("endpoint", "mars.png");  		// Endpoint Name
        m.put("parallaxlayerback","orange.jpg");
        m.put("parallaxlayerfront","purple.png");
        m.put("asteroid_on",true);
        m.put("asteroid_density",3.0f);				// Number of asteroids onscreen
        m.put("asteroid_minsize",0.25f);				// Smallest asteroid
        m.put("asteroid_maxsize",1.0f);
        m.put("asteroid_modifier",0);
        
        m.put("astronaut_on",true);
        m.put("astronaut_spacing_y",1.1f);
        m.put("astronauts_to_rescue",10);
        
        // The reward resets to 0.15 here. Levels 19 to 25 repeat the 0.9 steps: 0.135, 0.1215,
        // 0.10935, 0.098415, 0.0885735, 0.07971615.
        m.put("enemy1_reward",0.15f);			// How much is paying a wave to next level
        
        m.put("enemy2_on",true);				// Enemy type 2
        m.put("enemy2_spacing_y",0.0f);			// Distance from offscreen
        m.put("enemy2_reward",0.10f);			// Killing this enemy pays better
        m.put("enemy2_density",5.0f);				// How many per screen
        m.put("enemy2_health",0);
        m.put("enemy2_modifier",2);
        m.put("enemy2_minspeed",275);				// Min speed
        m.put("enemy2_maxspeed",300);
        
    	levels.add (new SingleGameLevelData(m)); 	
    	
    	
    	//------------  LEVEL(id+1): 20  ----------------
		m = new HashMap<String,Object>();
		m.put("id", 20);
		m.put("height", 1250.0f); 		// Initial Level Size
		m.put("description", "THE SHOCKPULSE DESTROYS ALMOST ANYTHING IN ITS " +
				"PATH. IT NEEDS A LOT OF ENERGY AND CAN BE USED ONCE PER LEVEL. " +
				"USE IT TO HELP DEFEAT THIS BOSS.");
		// speed deafult
		m.put("startpoint", "mars.png");  		// Start point Name
		// No asteroid keys are set, so asteroid_on is false from level 0.
		m.put("endpoint", "blank.png");  		// Endpoint Name
		m.put("parallaxlayerback","random");
		m.put("parallaxlayerfront","random");
		
		m.put("enemy1_reward",0.135f);			// How much is paying a wave to next level
		
		levels.add (new SingleGameLevelData(m));
    	
    	//------------  LEVEL(id+1): 21  ----------------
    	m = new HashMap<String,Object>();
    	m.put("id", 21);
    	// width - default
    	// height - default
		m.put("description", "CONGRATS ON YOUR VICTORY! BE ON THE LOOKOUT " +
				"FOR A NEW TYPE OF ENEMY. ITS LASER GROWS STRONGER THE LONGER " +
				"IT IS FIRING AT YOU. KILL IT QUICKLY!");
		m.put("speed", 5.0f); 			// points per second
        m.put("startpoint", "mars.png");  		// Start point Name
        m.put("endpoint", "ocean.png");  		// Endpoint Name
        m.put("parallaxlayerback","purple.jpg");
        m.put("parallaxlayerfront","green.png");
        m.put("asteroid_on",true);
        m.put("asteroid_density",2.0f);				// Number of asteroids onscreen
        m.put("asteroid_minsize",0.5f);				// Smallest asteroid
        m.put("asteroid_maxsize",1.25f);
        m.put("asteroid_modifier",0);
        
        m.put("enemy1_on",true);					// Enemy type 1
        m.put("enemy1_waves","47");
        m.put("enemy1_reward",0.1215f);			// How much is paying a wave to next level
        
        m.put("enemy2_on",true);					// Enemy type 2
        m.put("enemy2_spacing_y",0.f);			// Distance from offscreen
        m.put("enemy2_reward",0.05f);			// Killing this enemy pays better
        m.put("enemy2_density",5.f);				// How many per screen
        m.put("enemy2_health",1);				// Each enemy regenerates 1 time
        m.put("enemy2_modifier",1);				// Unique modifier
        m.put("enemy2_minspeed",200);				// Min speed
        m.put("enemy2_maxspeed",300);
        
        m.put("enemy3_on",true);					// Enemy type 3
        m.put("enemy3_spacing_y",0.5f);			// Offscreen Distance
        m.put("enemy3_density",0.f);				// How many per screen
        m.put("enemy3_reward",0.60f);			// Killing this enemy pays better
        m.put("enemy3_health",0);				// 0 = 1 hit kill  1 = regenerate
        m.put("enemy3_modifier",0);
       
		levels.add (new SingleGameLevelData(m));
		
		//------------  LEVEL(id+1): 22  ----------------
		m = new HashMap<String,Object>();
		m.put("id", 22);
		m.put("height", 25.f); 		// Initial Level Size
		m.put("description", "YOU ARE GOING TO NEED ALL YOUR STAR SPARTAN " +
				"SKILLS TO MAKE IT THROUGH THIS LEVEL. THE MINES CAN BE DESTROYED, SO BLAST THEM!");
		m.put("speed", 7.0f); 			// points per second
		m.put("startpoint", "ocean.png");  		// Start point Name
		m.put("endpoint", "moon.png");  		// Endpoint Name
		m.put("parallaxlayerback","red.jpg");
		m.put("parallaxlayerfront","yellow.png");
		m.put("asteroid_on",true);
		m.put("asteroid_density",1.f);				// Number of asteroids onscreen
		m.put("asteroid_minsize",0.25f);				// Smallest asteroid
		m.put("asteroid_maxsize",1.f);
		m.put("asteroid_modifier",3);

		m.put("enemy1_on",true);					// Enemy type 1
		m.put("enemy1_waves","47");
		m.put("enemy1_reward",0.10935f);			// How much is paying a wave to next level
		m.put("enemy1_health",0);				// 0 = 1 hit kill  1 = regenerate
		
		m.put("enemy4_on",true);					// Enemy type 4 - Comet
		m.put("enemy4_density",2.75f);				// How many per screen
		m.put("enemy4_reward",0.333f);				// Killing this enemy pays better
		m.put("enemy4_health",4);				// 0 = 1 hit kill  1 = regenerate
        m.put("enemy4_modifier",1);				// Unique modifier
			
		levels.add (new SingleGameLevelData(m));
		
    	//------------  LEVEL(id+1): 23  ----------------
		m = new HashMap<String,Object>();
		m.put("id", 23);
		m.put("height", 18.f); 		// Initial Level Size
		m.put("description", "ACT QUICKLY TO RESCUE YOUR FELLOW " +
				"ASTROSPARTANS. THIS IS A FAST LEVEL WITH LOTS OF " +
				"ENEMIES GUNNING FOR YOU! VICTORY GRANTS AN ENERGY UPGRADE.");
		m.put("speed", 8.0f); 			// points per second
		m.put("startpoint", "moon.png");  		// Start point Name
		m.put("endpoint", "mars.png");  		// Endpoint Name
		m.put("parallaxlayerback","blue.jpg");
		m.put("parallaxlayerfront","purple.png");
		// No asteroids in this level
		m.put("astronaut_on",true);
		m.put("astronaut_spacing_y",0.8f);
		m.put("astronauts_to_rescue",20);
		m.put("astronaut_modifier",1);
		
		m.put("enemy1_on",true);					// Enemy type 1
		m.put("enemy1_shoot",1.0f);				// Probability to shoot at player
		m.put("enemy1_waves","25,6,27,9,26,28,5,11,7,8");
		m.put("enemy1_reward",0.0984150f);			// How much is paying a wave to next level
		m.put("enemy1_health",0);				// 0 = 1 hit kill  1 = regenerate
		
		m.put("enemy3_on",true);				// Enemy type 3
		m.put("enemy3_spacing_y",2.0f);			// Offscreen Distance
		m.put("enemy3_density",0.0f);				// How many per screen
		m.put("enemy3_reward",0.3300f);			// Killing this enemy pays better
		m.put("enemy3_health",0);				// 0 = 1 hit kill  1 = regenerate
						
		levels.add (new SingleGameLevelData(m));	

		//------------  LEVEL(id+1): 24  ----------------
		m = new HashMap<String,Object>();
		m.put("id", 24);
		// height - default
		// width - default
		m.put("description", "USE A QUICK BURST FROM YOUR LASER TO HIT FAR " +
				"AWAY TARGETS. HOWEVER, MAKE SURE TO CONSERVE YOUR " +
				"ENERGY FOR THOSE CRITICAL SHOTS. GOOD LUCK!");
		m.put("speed", 5.0f); 			// points per second
		m.put("startpoint", "mars.png");  		// Start point Name
		m.put("endpoint", "purple.png");  		// Endpoint Name
		m.put("parallaxlayerback","green.jpg");
		m.put("parallaxlayerfront","red.png");
		m.put("asteroid_on",true);
		m.put("asteroid_density",4.0f);				// Increase number of asteroids
		m.put("asteroid_minsize",0.75f);				// Smallest asteroid
		m.put("asteroid_maxsize",1.75f);
		m.put("asteroid_modifier",0);
		
		m.put("enemy1_reward",0.0885735f);			// How much is paying a wave to next level

		m.put("enemy3_on",true);			// Enable Minesweeper
		m.put("enemy3_density",1.5f);			// Few mines...
		m.put("enemy3_reward",0.65f);			// ... of high value
		m.put("enemy3_health",1);
		m.put("enemy3_modifier",0);
									
		levels.add (new SingleGameLevelData(m));

		//------------  LEVEL(id+1): 25  ----------------
		m = new HashMap<String,Object>();
		m.put("id", 25);
		// height - default
		// width - default
		// speed - default
		m.put("description", "YOU MUST BEAT THE CLOCK TO WIN THIS LEVEL, " +
				"BUT THERE WILL BE MANY ENEMIES IN YOUR WAY. TRY TO AVOID " +
				"COLLIDING WITH THEM OR ELSE YOU MAY NOT SURVIVE!");
		m.put("time_limit", 30); 		// 30 seconds
		m.put("startpoint", "purple.png");  		// Start point Name
		m.put("endpoint", "sun.png");  		// Endpoint Name
		m.put("parallaxlayerback","pink.jpg");
		m.put("parallaxlayerfront","green.png");
		// Asteroid Off
		m.put("speed_on",true);
		m.put("speed_spacing_y",0.0f);				// No Large Gaps between Speed Pack
        m.put("speed_spacing_x",0.0f);
		m.put("speed_density",1.2f);				// How many per screen
		
		m.put("enemy1_reward",0.0797161500f);			// How much is paying a wave to next level
		
		m.put("enemy2_on",true);					
		m.put("enemy2_spacing_y",0.0f);			
		m.put("enemy2_reward",0.50f);			// Asteroids are worth a shot!
		m.put("enemy2_density",2.f);				// More asteroids
		m.put("enemy2_health",0);
		m.put("enemy2_minspeed",400);				// Min speed
		m.put("enemy2_maxspeed",444);
		m.put("enemy2_modifier",1);				// Unique modifier
				
		levels.add(new SingleGameLevelData(m));
		
    	//------------  LEVEL(id+1): 26  ----------------
		m = new HashMap<String,Object>();
		m.put("id", 26);
		// width - Default
		m.put("height", 10.0f); 		// Initial Level Size
		m.put("description", "YOUR SHOCKPULSE HAS BEEN UPGRADED, AND YOU " +
				"MAY NOW FIRE IT TWICE PER LEVEL. CONSERVE YOUR ENERGY AND USE IT WISELY.");
		m.put("speed", 6.0f); 			// points per second
		m.put("startpoint", "sun.png");  		// Start point Name
		m.put("endpoint", "moon.png");  		// Endpoint Name
		m.put("parallaxlayerback","black.jpg");
		m.put("parallaxlayerfront","yellow.png");
		m.put("asteroid_on",true);				// Increase number of asteroids
		m.put("asteroid_density",2.0f);			// Substitute Enemy1 with asteroids
		m.put("asteroid_minsize",0.25f);				
		m.put("asteroid_maxsize",0.75f);
		m.put("asteroid_modifier",0);
		
		m.put("enemy1_on",true);						// Enable Enemy1
		m.put("enemy1_shoot",0.05f);					// Probability to shoot at player
		m.put("enemy1_waves","21,45,42,23,46,13,24,47,34,22");
		// 0.10 falls outside the 0.9-step series.
		m.put("enemy1_reward",0.10f);			// How much is paying a wave to next level
		
		m.put("enemy3_on",true);						// Enable Enemy3
		m.put("enemy3_spacing_y",2.0f);				// Distance from offscreen
		m.put("enemy3_density",0.f);					// Few mines...
		m.put("enemy3_reward",0.85f);			       // ... of high value
		m.put("enemy3_modifier",0);				
							
		m.put("enemy5_on",true);							// Enable Enemy5 Spiral
		m.put("enemy5_spacing_y",1.0f);						// Small distance between spirals
		m.put("enemy5_waves","1,5,1,5,13,14,12");
		
		levels.add(new SingleGameLevelData(m));
    	
    	//------------  LEVEL(id+1): 27  ----------------
    	m = new HashMap<String,Object>();
    	m.put("id", 27);
    	// height - default
    	// width - default
		m.put("description", "THIS IS A DANGEROUS RESCUE MISSION. ENEMY MINES WILL BE AGGRESSIVELY TARGETING YOU. YOU MUST DESTROY THEM QUICKLY! SUCCESS WILL GRANT A POWERUP.");
		//speed default
		m.put("startpoint", "moon.png");  		// Start point Name
        m.put("endpoint", "ocean.png");  		// Endpoint Name
        m.put("parallaxlayerback","purple.jpg");
        m.put("parallaxlayerfront","purple.png");
        
        m.put("astronaut_on",true);
        m.put("astronaut_spacing_y",1.f);
        m.put("astronauts_to_rescue",10);
        
        m.put("enemy1_reward",0.09f);			// How much is paying a wave to next level
        
        m.put("enemy3_on",true);				// Enable Minesweeper
		m.put("enemy3_spacing_y",2.25f);			// Distance from offscreen
		m.put("enemy3_density",0.0f);				// Few mines...
		m.put("enemy3_reward",0.25f);			// ... of high value
		m.put("enemy3_health",2);
		
		m.put("enemy4_on",true);				// Enemy type 4 - Comet
        m.put("enemy4_spacing_y",0.0f);			// Distance between two comets
        m.put("enemy4_density",0.75f);				// How many per screen
        m.put("enemy4_reward",0.250f);			// Killing this enemy pays better
        m.put("enemy4_health",0);
        m.put("enemy4_modifier",3);
                
    	levels.add (new SingleGameLevelData(m)); 	
    	
    	//------------  LEVEL(id+1): 28  ----------------
		m = new HashMap<String,Object>();
		m.put("id", 28);
		m.put("height", 13.f); 		// Initial Level Size
		m.put("description", "YOUR BLASTER SPEED HAS BEEN UPGRADED. IT IS FASTER NOW, SO BE CAREFUL NOT TO BURN THROUGH YOUR ENERGY TOO QUICK. GO FAST, THERE IS NOT MUCH TIME!");
		//width default
		//speed default
		m.put("time_limit", 60); 		// 60 seconds
		m.put("startpoint", "ocean.png");  		// Start point Name
		m.put("endpoint", "earth.png");  		// Endpoint Name
		m.put("parallaxlayerback","blue.jpg");
		m.put("parallaxlayerfront","green.png");
		m.put("asteroid_on",true);
		m.put("asteroid_density",3.2f);				// Number of asteroids onscreen
		m.put("asteroid_maxsize",1.90f);
		m.put("asteroid_modifier",3);

		m.put("speed_on",true);
		m.put("speed_spacing_y",0.5f);
		m.put("speed_density",0.0f);	// Reduce

		m.put("enemy1_reward",0.1f);			// How much is paying a wave to next level

		m.put("enemy3_on",true);				// Enable Enemy3
		m.put("enemy3_spacing_y",4.0f);			// Distance from offscreen
		m.put("enemy3_density",0.0f);				// Few mines...
		m.put("enemy3_reward",1.0f);			// ... of high value
		m.put("enemy3_modifier",0);

		m.put("enemy4_on",true);				// Enemy type 4 - Comet
		m.put("enemy4_density",2.0f);				// How many per screen
		m.put("enemy4_reward",0.80f);			// Killing this enemy pays better
		m.put("enemy4_health",1);
		m.put("enemy4_modifier",1);				// Unique modifier

		levels.add (new SingleGameLevelData(m));

		//------------  LEVEL(id+1): 29  ----------------
		m = new HashMap<String,Object>();
		m.put("id", 29);
		m.put("height", 14.f); 		// Initial Level Size
		m.put("description", "WELL DONE, STAR SPARTAN. BE SURE TO REVISIT EARLIER LEVELS TO EARN EVEN MORE POINTS WITH YOUR ENHANCED FIREPOWER! KEEP GOING.. EARTH NEEDS YOU!");
		//width default
		m.put("speed", 5.0f); 			// points per second
		m.put("startpoint", "earth.png");  		// Start point Name
		m.put("endpoint", "sun.png");  		// Endpoint Name
		m.put("parallaxlayerback","red.jpg");
		m.put("parallaxlayerfront","red.png");
		m.put("asteroid_on",true);
		m.put("asteroid_density",4.f);				// Number of asteroids onscreen
		m.put("asteroid_minsize",0.25f);				// Smallest asteroid
		m.put("asteroid_maxsize",0.75f);
		m.put("asteroid_modifier",0);

		m.put("enemy1_on",true);					// Enemy type 1
		m.put("enemy1_shoot",0.66f);				// Probability to shoot at player
		m.put("enemy1_waves","43,2644,29,20,32,1,38,19,39,9,28");
		// From this level to 40 the reward again falls by 0.9 per level: 0.081, 0.0729, 0.06561
		// and so on. Level 40 ends at 0.09 × 0.9^11 ≈ 0.028242953.
		m.put("enemy1_reward",0.09f);			// How much is paying a wave to next level
		m.put("enemy1_health",1);				// 0 = 1 hit kill  1 = regenerate

		m.put("enemy2_on",true);					// Enemy type 2
		m.put("enemy2_spacing_y",2.0f);			// Decrease asteroid field
		m.put("enemy2_reward",0.09f);			// Killing this enemy pays better
		m.put("enemy2_density",0.f);				// Decrease field
		m.put("enemy2_health",0);				// 0 = 1 hit kill  1 = regenerate
		m.put("enemy2_modifier",1);
		m.put("enemy2_minspeed",100);				// Min speed
		m.put("enemy2_maxspeed",200);
		
		m.put("enemy3_on",true);				// Enemy type 3
		m.put("enemy3_spacing_y",2.f);			// Decrease offscreen distance
		m.put("enemy3_density",0.0f);				// How many per screen
		m.put("enemy3_reward",0.250f);				// Killing this enemy pays better
		m.put("enemy3_health",0);				// 0 = 1 hit kill  1 = regenerate
		m.put("enemy3_modifier",0);
		
		m.put("enemy4_on",true);				// Enemy type 4 - Comet
		m.put("enemy4_spacing_y",2.0f);			// Distance between two comets
		m.put("enemy4_density",0.0f);				// How many per screen
		m.put("enemy4_reward",1.00f);			// Killing this enemy pays better
		m.put("enemy4_health",1);
		m.put("enemy4_modifier",3);				// Unique modifier
		
		m.put("enemy5_on",true);					// Enemy type 5 - Spiral 
		m.put("enemy5_spacing_y",1.5f);				// Distance between two spirals
		m.put("enemy5_waves","9,11");

		levels.add (new SingleGameLevelData(m));

		//------------  LEVEL(id+1): 30  ----------------
		m = new HashMap<String,Object>();
		m.put("id", 30);
		m.put("height", 1250.0f); 		// Initial Level Size
		m.put("description", "YOUR ION LASER HAS BEEN UPGRADED TO THE MOBILE VERSION. YOU MAY NOW FIRE THE ION LASER WHILE MOVING. BATTLE YOUR WAY THROUGH THIS BOSS!");
		
		// speed deafult
		m.put("startpoint", "sun.png");  		// Start point Name
		m.put("endpoint", "blank.png");  		// Endpoint Name
		m.put("parallaxlayerback","random");
		m.put("parallaxlayerfront","random");
		
		m.put("asteroid_on",true);				// Asteroids on for difficulty
		m.put("asteroid_density",1.0f);		
		m.put("asteroid_minsize",0.25f);				
		m.put("asteroid_maxsize",1.0f);
		m.put("asteroid_modifier",4);			// We shoot also west and east!
		m.put("enemy1_reward",0.081f);			// How much is paying a wave to next level

		levels.add (new SingleGameLevelData(m));

		//------------  LEVEL(id+1): 31  ----------------
		m = new HashMap<String,Object>();
		m.put("id", 31);
		m.put("height", 14.f); 		// Initial Level Size
		m.put("description", "CONGRATS ON MAKING IT THIS FAR, STAR SPARTAN! THE BATTLE IS NOT OVER YET\u2026 THERE IS STILL FURTHER TO GO!  BEWARE OF ENEMY ROCKETS COMING FROM BELOW.");
		m.put("speed", 5.0f); 			// points per second
		m.put("startpoint", "sun.png");  		// Start point Name
		m.put("endpoint", "green.png");  		// Endpoint Name
		m.put("parallaxlayerback","yellow.jpg");
		m.put("parallaxlayerfront","green.png");
		m.put("asteroid_on",true);
		m.put("asteroid_density",7.f);				// Number of asteroids onscreen
		m.put("asteroid_minsize",0.25f);				// Smallest asteroid
		m.put("asteroid_maxsize",0.5f);
		m.put("asteroid_modifier",3);

		m.put("enemy1_on",true);					// Enemy type 1
		m.put("enemy1_shoot",0.8f);				// Probability to shoot at player
		m.put("enemy1_waves","9,3,20,15,31,32,40,41,33,21,22");
		m.put("enemy1_reward",0.0729f);			// How much is paying a wave to next level

		m.put("enemy3_on",true);				// Enable Enemy3
		m.put("enemy3_spacing_y",0.0f);			// Distance from offscreen
		m.put("enemy3_density",3.0f);				// Few mines...
		m.put("enemy3_reward",0.80f);			// ... of high value
		m.put("enemy3_health",0);
		m.put("enemy3_modifier",0);

		m.put("enemy4_on",true);				// Enemy type 4 - Comet
		m.put("enemy4_spacing_y",0.0f);			// Distance between two comets
		m.put("enemy4_density",1.5f);				// How many per screen
		m.put("enemy4_reward",0.01f);			// Killing this enemy pays better
		m.put("enemy4_health",3);
		m.put("enemy4_modifier",1);				// Unique modifier

		m.put("enemy6_on",true);				// Enable Enemy6
		m.put("enemy6_spacing_y",2.f);			// Decrease offscreen distance
		m.put("enemy6_density",0.0f);				// How many per screen

		levels.add (new SingleGameLevelData(m));

		//------------  LEVEL(id+1): 32  ----------------
		m = new HashMap<String,Object>();
		m.put("id", 32);
		m.put("height", 20.f); 		// Initial Level Size
		m.put("description", "YOUR ENERGY RECHARGE DELAY IS NOW SHORTER. THIS MEANS YOU'LL REGAIN YOUR ENERGY QUICKER, SO YOU CAN BATTLE MORE FIERCELY NOW!");
		m.put("speed", 8.0f); 			// points per second
		m.put("startpoint", "green.png");  		// Start point Name
		m.put("endpoint", "ocean.png");  		// Endpoint Name
		m.put("parallaxlayerback","blue.jpg");
		m.put("parallaxlayerfront","purple.png");
		// No asteroids
		m.put("enemy1_on",true);					// Enemy type 1
		m.put("enemy1_shoot",0.5f);				// Probability to shoot at player
		m.put("enemy1_waves","47");
		m.put("enemy1_reward",0.06561f);			// How much is paying a wave to next level
		m.put("enemy1_health",1);

		m.put("enemy3_on",true);				// Enable Enemy3
		m.put("enemy3_spacing_y",5.f);			// Increase offscreen distance
		m.put("enemy3_density",0.0f);				// How many per screen
		m.put("enemy3_reward",1.00f);			// Killing this enemy pays better
		m.put("enemy3_health",0);
		m.put("enemy3_modifier",0);

		m.put("enemy5_on",true);					// Enemy type 5 - Spiral
		m.put("enemy5_spacing_y",0.8f);				// Distance between two spirals
		m.put("enemy5_waves","3,7,2,6,4,1,8,5,10,3,7,9,11,5,15,2,15,7,4,15,10,13,15");

		levels.add (new SingleGameLevelData(m));


		//------------  LEVEL(id+1): 33  ----------------
		m = new HashMap<String,Object>();
		m.put("id", 33);
		m.put("height", 12.f); 		// Initial Level Size
		m.put("description", "YOU ONLY HAVE A LIMITED AMOUNT OF TIME TO RESCUE YOUR FELLOW ASTROSPARTANS. MOVE QUICKLY BUT TAKE CARE NOT TO BOOST RIGHT BY ANY OF THEM!");
		m.put("time_limit", 45); 		// 45 seconds
		//width default
		//speed default
		m.put("startpoint", "ocean.png");  		// Start point Name
		m.put("endpoint", "purple.png");  		// Endpoint Name
		m.put("parallaxlayerback","pink.jpg");
		m.put("parallaxlayerfront","red.png");
		m.put("asteroid_on",true);
		m.put("asteroid_density",3.f);				// Number of asteroids onscreen
		m.put("asteroid_minsize",0.5f);				// Smallest asteroid
		m.put("asteroid_maxsize",0.8f);
		m.put("asteroid_modifier",1);

		m.put("astronaut_on",true);
		m.put("astronaut_spacing_y",1.f);
		m.put("astronauts_to_rescue",10);
		m.put("astronaut_modifier",1);

		m.put("speed_on",true);
		m.put("speed_spacing_y",0.0f);				// No Large Gaps between Speed Pack
		m.put("speed_spacing_x",0.0f);
		m.put("speed_density",1.1f);				// How many per screen

		m.put("enemy1_reward",0.059049f);			// How much is paying a wave to next level

		m.put("enemy2_on",true);					// Enemy type 2
		m.put("enemy2_spacing_y",0.f);			// Distance from offscreen
		m.put("enemy2_reward",1.f);			// Killing this enemy pays better
		m.put("enemy2_density",2.f);				// How many per screen
		m.put("enemy2_health",0);
		m.put("enemy2_minspeed",180);				// Min speed
		m.put("enemy2_maxspeed",280);
		m.put("enemy2_modifier",1);				// Unique modifier

		m.put("enemy4_on",true);				// Enemy type 4 - Comet
		m.put("enemy4_spacing_y",10.f);
		m.put("enemy4_modifier",2); 			//  Fast

		levels.add (new SingleGameLevelData(m));


		//------------  LEVEL(id+1): 34  ----------------
		m = new HashMap<String,Object>();
		m.put("id", 34);
		m.put("height", 15.f); 		// Initial Level Size
		m.put("description", "THE EFFICIENCY OF YOUR ION LASER HAS BEEN UPGRADED. IT CONSUMES LESS ENERGY, MEANING IT CAN BE FIRED LONGER. DESTROY ANYTHING THAT STANDS IN YOUR WAY!");
		//width default
		m.put("speed", 6.0f); 			// points per second
		m.put("startpoint", "purple.png");  		// Start point Name
		m.put("endpoint", "moon.png");  		// Endpoint Name
		m.put("parallaxlayerback","purple.jpg");
		m.put("parallaxlayerfront","yellow.png");
		m.put("asteroid_on",true);
		m.put("asteroid_density",2.9f);				// Number of asteroids onscreen
		m.put("asteroid_modifier",2);

		m.put("enemy1_on",true);					// Enemy type 1
		m.put("enemy1_waves","40,45,41,45,7,18,24,20,27");
		m.put("enemy1_reward",0.0531441f);			// How much is paying a wave to next level
		m.put("enemy1_health",1); // 1 Health

		m.put("enemy2_on",true);					// Enemy type 2
		m.put("enemy2_density",3.75f);				// 1 per sec ++
		m.put("enemy2_health",1);
		m.put("enemy2_modifier",1);				// Fast static targeting					

		m.put("enemy3_on",true);					// Enemy type 3
		m.put("enemy3_spacing_y",1.2f);				// Distance from offscreen
		m.put("enemy3_reward",0.250f);				// Killing this enemy pays better
		m.put("enemy3_health",1);	

		m.put("enemy4_on",true);				// Enemy type 4 - Comet
		m.put("enemy4_health",1);
		m.put("enemy4_modifier",1);				// Unique modifier

		m.put("enemy5_on",false);

		levels.add (new SingleGameLevelData(m));
 
		//------------  LEVEL(id+1): 35  ----------------
		m = new HashMap<String,Object>();
		m.put("id", 35);
		m.put("height", 12.f); 		// Initial Level Size
		m.put("description", "THIS IS A DANGEROUS RESCUE MISSION. AVOID OR DESTROY THE HEAVILY SHIELDED MINES\u2026 ONLY A LASER WILL BE ABLE TO KILL THEM QUICK ENOUGH.");
		m.put("speed", 7.0f); 			// points per second
		m.put("startpoint", "moon.png");  		// Start point Name
		m.put("endpoint", "earth.png");  		// Endpoint Name
		m.put("parallaxlayerback","red.jpg");
		m.put("parallaxlayerfront","green.png");
		m.put("asteroid_on",true);
		m.put("asteroid_density",2.f);				// Number of asteroids onscreen
		m.put("asteroid_minsize",1.f);				// Smallest asteroid
		m.put("asteroid_maxsize",1.f);
		m.put("asteroid_modifier",0);

		m.put("astronaut_on",true);
		m.put("astronaut_spacing_y",1.5f);
		m.put("astronauts_to_rescue",7);
		m.put("astronaut_modifier",0);
		
		m.put("enemy1_reward",0.04782969f);			// How much is paying a wave to next level

		m.put("enemy2_on",true);					// Enemy type 2, keep it
		m.put("enemy2_spacing_y",2.f);			// Distance from offscreen
		m.put("enemy2_reward",1.f);			// Killing this enemy pays better
		m.put("enemy2_density",0.f);				// How many per screen
		m.put("enemy2_health",0);				// 0 = 1 hit kill  1 = regenerate
		m.put("enemy2_minspeed",300);				// Min speed
		m.put("enemy2_maxspeed",500);

		m.put("enemy4_on",true);				// Enemy type 4 - Comet
		m.put("enemy4_spacing_y",0.7f);
		m.put("enemy4_density",0.0f);
		m.put("enemy4_health",20);
		m.put("enemy4_modifier",2); 			// Track Fast

		levels.add (new SingleGameLevelData(m));
 
		//------------  LEVEL(id+1): 36  ----------------
		m = new HashMap<String,Object>();
		m.put("id", 36);
		m.put("height", 14.f); 		// Initial Level Size
		m.put("description", "TAP YOUR SHIP TO USE THE PHOENIX RECHARGE. IT RESTORES ALL HEALTH AND ENERGY BUT AT THE EXPENSE OF YOUR CURRENT SCORE. YOU MAY DO THIS ONCE PER LEVEL.");
		//width default
		m.put("speed", 5.0f); 			// points per second
		m.put("startpoint", "earth.png");  		// Start point Name
		m.put("endpoint", "green.png");  		// Endpoint Name
		m.put("parallaxlayerback","yellow.jpg");
		m.put("parallaxlayerfront","purple.png");
		m.put("asteroid_on",true);
		m.put("asteroid_density",6.f);				// Number of asteroids onscreen
		m.put("asteroid_minsize",0.5f);				// Smallest asteroid
		m.put("asteroid_maxsize",0.5f);
		m.put("asteroid_modifier",1);
		
		m.put("enemy1_reward",0.04304672f);			// How much is paying a wave to next level

		m.put("enemy3_on",true);				// Enemy type 3
		m.put("enemy3_spacing_y",3.0f);			// Decrease offscreen distance
		m.put("enemy3_density",0.0f);				// No mines now
		m.put("enemy3_reward",1.00f);				// Killing this enemy pays better
		m.put("enemy3_health",1);				// 0 = 1 hit kill  1 = regenerate
		m.put("enemy3_modifier",0);

		m.put("enemy4_on",true);				// Enemy type 4 - Comet
		m.put("enemy4_spacing_y",1.8f);
		m.put("enemy4_health",9999);
		m.put("enemy4_modifier",0); 			// Normal

 
		m.put("enemy5_on",true);
		m.put("enemy5_spacing_y",1.f);
		m.put("enemy5_waves","1,10,5,11,3,7,12,15,8,9");

		m.put("enemy6_on",true);				// Enemy type 6 - Mines
		m.put("enemy6_density",2.5f);
		m.put("enemy6_minspeed",10);				// Min speed
		m.put("enemy6_maxspeed",14);
									
		levels.add (new SingleGameLevelData(m));

		//------------  LEVEL(id+1): 37  ----------------
		m = new HashMap<String,Object>();
		m.put("id", 37);
		m.put("description", "THIS MINEFIELD IS FULL OF TARGETING MINES THAT CANNOT BE DESTROYED. NAVIGATE CAREFULLY TO AVOID THEM AND EARN ANOTHER POWERUP.");
		// width default
		m.put("speed", 5.0f); 			// points per second
		m.put("startpoint", "green.png");  		// Start point Name
		m.put("endpoint", "mars.png");  		// Endpoint Name
		m.put("parallaxlayerback","black.jpg");
		m.put("parallaxlayerfront","red.png");
		m.put("asteroid_on",true);
		m.put("asteroid_density",3.f);				// Number of asteroids onscreen
		m.put("asteroid_minsize",0.25f);				// Smallest asteroid
		m.put("asteroid_maxsize",0.5f);
		m.put("asteroid_modifier",0);
		
		// ------------ NO FIRST ENEMY PARAMS --------------
		m.put("enemy1_on",false);				// Disable Enemy1 for 1 level
		m.put("enemy1_waves","47");
		m.put("enemy1_reward",0.03874205f);		// How much is paying a wave to next level
		
		m.put("enemy3_on",true);				// Enemy type 3
		m.put("enemy3_spacing_y",0.0f);			// Decrease offscreen distance
		m.put("enemy3_density",2.2f);			// Let's go crazy here!
		m.put("enemy3_reward",0.8f);			// Killing this enemy pays a lot
		m.put("enemy3_health",1);				// A little tough
		m.put("enemy3_modifier",0);

		m.put("enemy4_on",true);					// Enable Comet
		m.put("enemy4_spacing_y",0.45f);			// Close distance between comets
		m.put("enemy4_density",0.0f);
		m.put("enemy4_health",9999);
		m.put("enemy4_modifier",2); 				// Track fast

		levels.add (new SingleGameLevelData(m));

		//------------  LEVEL(id+1): 38  ----------------
		m = new HashMap<String,Object>();
		m.put("id", 38);
		m.put("description", "THE TRIPLE BLASTER UPGRADE HAS BEEN UNLOCKED! NOTHING CAN STAND IN YOUR WAY NOW. BATTLE ON\u2026 THE END IS CLOSE, STAR SPARTAN!");
		m.put("speed", 6.0f); 			// points per second
		m.put("startpoint", "mars.png");  		// Start point Name
		m.put("endpoint", "sun.png");  		// Endpoint Name
		m.put("parallaxlayerback","orange.jpg");
		m.put("parallaxlayerfront","yellow.png");
		m.put("asteroid_on",true);
		m.put("asteroid_density",2.2f);				// Number of asteroids onscreen
		m.put("asteroid_minsize",1.f);				// Smallest asteroid
		m.put("asteroid_maxsize",1.5f);
		m.put("asteroid_modifier",3);
		
		m.put("enemy1_reward",0.034867845f);			// How much is paying a wave to next level

		m.put("enemy2_on",true);					// Enemy type 2

		m.put("enemy5_on",true);					// Enemy type 5
		m.put("enemy5_spacing_y",2.7f);				// Distance between two spirals
		m.put("enemy5_waves","9,11,15,12,3,7,15");

		// enemy2_on is put a second time. HashMap keeps the last value put, and both values are
		// true.
		m.put("enemy2_on",true);					// Enemy type 2
		m.put("enemy2_spacing_y",1.7f);				// Distance from offscreen
		m.put("enemy2_reward",0.0f);				// Killing this enemy pays better
		m.put("enemy2_density",0.f);				// How many per screen
		m.put("enemy2_health",1);					// 0 = 1 hit kill  1 = regenerate
		m.put("enemy2_modifier",2);					// Tracking spirals
		m.put("enemy2_minspeed",200);				// Min speed
		m.put("enemy2_maxspeed",300);

		m.put("enemy6_on",true);					// Enable Mine
		m.put("enemy6_reward",1.00f);			// ... killing it pays better
		m.put("enemy6_density",4.0f);				// Plenty of mines
		m.put("enemy6_minspeed",8);					// Slow...	
		m.put("enemy6_maxspeed",12);				// ... for sure
					
		levels.add(new SingleGameLevelData(m));

		//------------  LEVEL(id+1): 39  ----------------
		m = new HashMap<String,Object>();
		m.put("id", 39);
		m.put("height", 15.f); 		// Initial Level Size
		m.put("description", "YOU WILL NEED ALL YOUR STAR SPARTAN SKILLS TO SURVIVE THIS LEVEL ALIVE. SURVIVE TO THE END AND UNLOCK A THIRD SHOCKPULSE UPGRADE.");
		//width default
		m.put("speed", 6.0f); 			// points per second
		m.put("startpoint", "sun.png");  		// Start point Name
		m.put("endpoint", "earth.png");  		// Endpoint Name
		m.put("parallaxlayerback","blue.jpg");
		m.put("parallaxlayerfront","green.png");
		m.put("asteroid_on",true);
		m.put("asteroid_density",4.2f);				// Number of asteroids onscreen
		m.put("asteroid_minsize",0.25f);				// Smallest asteroid
		m.put("asteroid_maxsize",1.5f);
		m.put("asteroid_modifier",0);

		m.put("enemy1_on",true);					// Enemy type 1
		m.put("enemy1_shoot",0.75f);				// Probability to shoot at player
		m.put("enemy1_waves","42,8,28,21,43,22,44,14,28,38,39,26");
		m.put("enemy1_reward",0.03138106f);		// How much is paying a wave to next level
		m.put("enemy1_health",0);

		m.put("enemy2_on",true);					// Enemy type 2
		m.put("enemy2_reward",0.31f);				// Killing this enemy pays better
		m.put("enemy2_density",6.f);				// Few
		m.put("enemy2_health",0);					// 0 = 1 hit kill  1 = regenerate
		m.put("enemy2_modifier",0);
		m.put("enemy2_minspeed",350);				// Min speed
		m.put("enemy2_maxspeed",450);

		m.put("enemy3_on",true);					// Enemy type 3
		m.put("enemy3_spacing_y",1.5f);				// Decrease offscreen distance
		m.put("enemy3_density",0.0f);				// No mines now
		m.put("enemy3_reward",0.031f);				// Killing this enemy pays better  
		m.put("enemy3_health",0);					// 0 = 1 hit kill  1 = regenerate
		m.put("enemy3_modifier",0);

		m.put("enemy4_on",true);					// Enemy type 4 - Comet
		m.put("enemy4_spacing_y",2.00f);	
		m.put("enemy4_density",0.0f);
		m.put("enemy4_reward",0.093f);				// Killing comet is worth it :-)  
		m.put("enemy4_health",3);	
		m.put("enemy4_modifier",3);	 

		m.put("enemy5_on",true);							// Enable Enemy5 Spiral
		m.put("enemy5_spacing_y",3.3f);						// A lot of distance!
		m.put("enemy5_waves","15");

		m.put("enemy6_on",true);					// Enable mines again
		m.put("enemy6_spacing_y",3.0f);
		m.put("enemy6_reward",0.031f);
		m.put("enemy6_density",0.0f);

		levels.add (new SingleGameLevelData(m));
		
		//------------  LEVEL(id+1): 40  ----------------
		m = new HashMap<String,Object>();
		m.put("id", 40);
		m.put("height", 1250.0f); 		// Initial Level Size
		m.put("description", "THIS IS IT, STAR SPARTAN. THE ULTIMATE AND FINAL BATTLE... YOU MUST DEFEAT THIS BOSS TO SAVE EARTH AND THE UNIVERSE. GOOD LUCK!");
		// speed deafult
		m.put("startpoint", "earth.png");  		// Start point Name
		m.put("endpoint", "blank.png");  		// Endpoint Name
		m.put("parallaxlayerback","random");
		m.put("parallaxlayerfront","random");
		
		m.put("asteroid_on",true);				// Asteroids on for difficulty
		m.put("asteroid_density",8.0f);			// MUCH higher asteroids
		m.put("asteroid_minsize",0.25f);				
		m.put("asteroid_maxsize",0.5f);
		m.put("asteroid_modifier",0);
		m.put("enemy1_reward",0.028242953f);		// How much is paying a wave to next level

		levels.add (new SingleGameLevelData(m));

		//------------  FREEPLAY LEVELS ----------------
		
		//------------  LEVEL(id+1): 41
		m = new HashMap<String,Object>();
		m.put("id", 41);
		// Every freeplay level sets height 0 explicitly. Omitting it would pick up 12.5 from level
		// 0.
		m.put("height",  0.f); 		
		m.put("description", "BLAST YOUR WAY TO A NEW HIGH SCORE! IT MAY SEEM EASY AT FIRST, BUT STAY ALERT AS THE ASTEROID FIELD BECOMES MORE PERILOUS!");
		// The random pick only draws from indices below MAX_UNLOCKED_LEVEL, which is at most 40,
		// so a freeplay level never supplies its own "random". Level 0 and the campaign levels all
		// have concrete start points.
		m.put("startpoint", "random");  		
        m.put("endpoint", "blank.png");  		
        m.put("parallaxlayerback","random");
        m.put("parallaxlayerfront","random");
        m.put("asteroid_on",true);
        m.put("asteroid_density",3.5f);				
        m.put("asteroid_minsize",0.30f);				
        m.put("asteroid_maxsize",1.20f);
        m.put("asteroid_modifier",0);
        
        // These off flags repeat level 0's values. Setting them here keeps this level the same
        // even if the defaults in level 0 change.
        m.put("astronaut_on",false);
        
        m.put("health_on",true);
        m.put("health_spacing_y",1.0f);				
        
        m.put("energy_on",true);
        m.put("energy_spacing_y",1.3f);			
        
        m.put("speed_on",false);
        
        // Make sure to disable everything!
        m.put("enemy1_on",false);					// Enemy type 1
        m.put("enemy2_on",false);					// Enemy type 2
        m.put("enemy3_on",false);					// Enemy type 3
        m.put("enemy4_on",false);					// Enemy type 4 - Comet
        m.put("enemy5_on",false);					// Enemy type 5 - Spiral
        m.put("enemy6_on",false);					// Enemy type 6 - Mines
		
    	levels.add (new SingleGameLevelData(m));
    	
    	
    	//------------  LEVEL(id+1): 42
    	m = new HashMap<String,Object>();
    	m.put("id", 42);
    	m.put("height", 0.f); 		// Initial Level Size
		m.put("description", "DEFEND YOURSELF AGAINST THE ONCOMING ALIEN ONSLAUGHT! STAY ALIVE AS LONG AS YOU CAN. THE ENEMIES GET HARDER AS TIME GOES ON.");
		m.put("startpoint", "random");  		// Start point Name
        m.put("endpoint", "blank.png");  		// Endpoint Name
        m.put("parallaxlayerback","random");
        m.put("parallaxlayerfront","random");
        m.put("asteroid_on",false);			
        
        m.put("astronaut_on",false);
        
        m.put("health_on",true);
        m.put("health_spacing_y",1.0f);				
        
        m.put("energy_on",true);
        m.put("energy_spacing_y",1.3f);			
        
        m.put("speed_on",false);
        
        m.put("enemy1_on",true);					// Enemy type 1
        m.put("enemy1_shoot",0.05f);				// Probability to shoot at player
        m.put("enemy1_waves","0");				// Enemies never stop coming
        m.put("enemy1_reward",0.15f);			// How much is paying a wave to next level
        m.put("enemy1_health",0);				// 0 = 1 hit kill  1 = regenerate
        
        m.put("enemy2_on",true);					// Enemy type 2
        m.put("enemy2_spacing_y",0.f);				// Distance from offscreen
        m.put("enemy2_reward",0.15f);				// Killing this enemy pays better
        m.put("enemy2_density",20.f);				// 1 per sec
        m.put("enemy2_health",0);				// 0 = 1 hit kill  1 = regenerate
        m.put("enemy2_modifier",0);
        m.put("enemy2_minspeed",200);				// Min speed
        m.put("enemy2_maxspeed",300);
        
        m.put("enemy3_on",true);					// Enemy type 3
        m.put("enemy3_spacing_y",6.f);				// Distance from offscreen
        m.put("enemy3_reward",0.15f);				// Killing this enemy pays better
        m.put("enemy3_density",0.0f);				// Disabled
        m.put("enemy3_health",0);				// 0 = 1 hit kill  1 = regenerate
        m.put("enemy3_modifier",0);
        
        m.put("enemy4_on",true);					// Enemy type 4 - Comet
        m.put("enemy4_spacing_y",6.0f);				// Distance between two comets
        m.put("enemy4_density",0.0f);
        m.put("enemy4_reward",0.15f);				// Killing this enemy pays better
        m.put("enemy4_health",0);				// 0 = 1 hit kill  1 = regenerate
        m.put("enemy4_modifier",0);
                
        m.put("enemy5_on",false);					// Enemy type 5 - Spiral
        
        m.put("enemy6_on",true);					// Enemy type 6 - Mines
        m.put("enemy6_spacing_y",8.f);				// Distance from offscreen
        m.put("enemy6_reward",0.15f);				// Killing this enemy pays better
        m.put("enemy6_density",0.0f);
        m.put("enemy6_minspeed",6);				// Min speed
        m.put("enemy6_maxspeed",10);
		
        
    	levels.add (new SingleGameLevelData(m)); 
    	
    	//------------  LEVEL(id+1): 43
    	m = new HashMap<String,Object>();
    	m.put("id", 43);
    	m.put("height",  0.f); 		
		m.put("description", "RESCUE AS MANY OF YOUR FELLOW ASTROSPARTANS AS " +
				"POSSIBLE. YOUR MISSION ENDS IF YOU MISS ANYONE. LOOK OUT FOR MISSILES!");
		m.put("startpoint", "random");  		
        m.put("endpoint", "blank.png");  		
        m.put("parallaxlayerback","random");
        m.put("parallaxlayerfront","random");
        m.put("asteroid_on",false);			
        
        m.put("astronaut_on",true);
        m.put("astronaut_spacing_y",0.75f);
        m.put("astronauts_to_rescue",999999); 	// AS LONG AS POSSIBLE
        
        m.put("health_on",false);
         
        m.put("energy_on",false);
         
        m.put("speed_on",false);
        
        m.put("enemy1_on",false);					// Enemy type 1
        
        m.put("enemy2_on",false);					// Enemy type 2
        
        m.put("enemy3_on",false);					// Enemy type 3
        
        m.put("enemy4_on",false);					// Enemy type 4 - Comet
        
        m.put("enemy5_on",false);					// Enemy type 5 - Spiral
        	
        m.put("enemy6_on",true);					// Enemy type 6 - Mines
        m.put("enemy6_reward",0.15f);				// Killing this enemy pays better
        m.put("enemy6_density",4.0f);				// Max Number of mines per screen
        m.put("enemy6_minspeed",6);				// Min speed
        m.put("enemy6_maxspeed",10);
      
		
    	levels.add (new SingleGameLevelData(m));
    	
    	//------------  LEVEL(id+1): 44
    	m = new HashMap<String,Object>();
    	m.put("id", 44);
    	m.put("height",  0.f); 	
    	m.put("time_limit", 5); 		
		m.put("description", "STAY ALIVE AS LONG AS POSSIBLE BY COLLECTING " +
				"SPEED BOOSTERS. DON'T LET THE CLOCK RUN OUT OR ELSE YOU'LL DIE!");
		m.put("startpoint", "random");  		
        m.put("endpoint", "blank.png");  		
        m.put("parallaxlayerback","random");
        m.put("parallaxlayerfront","random");
        m.put("asteroid_on",true);							// This level isn't so easy...
        m.put("asteroid_density",3.f);				
        m.put("asteroid_minsize",0.5f);				
        m.put("asteroid_maxsize",1.f);
        
        m.put("astronaut_on",false);
        
        m.put("health_on",false);
         
        m.put("energy_on",false);
        
        m.put("speed_on",true);
        m.put("speed_spacing_y",0.f);				// No Large Gaps between Speed Pack
        m.put("speed_spacing_x",0.f);
        m.put("speed_density",1.f);// 1 per second
        
        m.put("enemy1_on",false);					// Enemy type 1
        
        m.put("enemy2_on",false);					// Enemy type 2
        
        m.put("enemy3_on",false);					// Enemy type 3
        
        m.put("enemy4_on",false);					// Enemy type 4 - Comet
        
        m.put("enemy5_on",false);					// Enemy type 5 - Spiral
        
        m.put("enemy6_on",false);					// Enemy type 6 - Mines
       
		
    	levels.add (new SingleGameLevelData(m));
    	
    	//------------  LEVEL(id+1): 45
    	m = new HashMap<String,Object>();
    	m.put("id", 45);
    	m.put("height",  0.f); 		
		m.put("description", "NAVIGATE YOUR WAY THROUGH THE MINEFIELD. THE " +
				"MINES BECOME MORE DANGEROUS AS TIME GOES ON. EARN POINTS BY " +
				"STAYING ALIVE AS LONG AS POSSIBLE!");
		m.put("startpoint", "random");  		
        m.put("endpoint", "blank.png");  		
        m.put("parallaxlayerback","random");
        m.put("parallaxlayerfront","random");
        m.put("asteroid_on",false);			
        
        m.put("astronaut_on",false);
        
        m.put("health_on",true);
        m.put("health_spacing_y",1.0f);	
        
        m.put("energy_on",true);
        m.put("energy_spacing_y",1.3f);		
        
        m.put("speed_on",false);
        
        m.put("enemy1_on",false);					// Enemy type 1
        m.put("enemy2_on",false);					// Enemy type 2
        m.put("enemy3_on",false);					// Enemy type 3
        m.put("enemy4_on",true);					// Enemy type 4 - Comet
        m.put("enemy4_spacing_y",0.666f); 			// Nice Distance
        m.put("enemy4_density",0.0f);			//	 no max density - increases with time more mines
        m.put("enemy4_reward",0.15f);			// Killing this enemy pays better
        m.put("enemy4_health",0);				// Normal health
        m.put("enemy4_modifier",0);			// Slow
        m.put("enemy5_on",false);					
        m.put("enemy6_on",false);					
		
    	levels.add (new SingleGameLevelData(m));
    	
    	//------------  LEVEL(id+1): 46
    	m = new HashMap<String,Object>();
    	m.put("id", 46);
    	m.put("height",  0.f); 		
		m.put("description", "TEST YOUR REFLEXES WITH THE STAR SPARTAN SLALOM COURSE. MANEUVER THROUGH THE LASER BARRIERS FOR AS LONG AS POSSIBLE.");
		m.put("startpoint", "random");  		
        m.put("endpoint", "blank.png");  		
        m.put("parallaxlayerback","random");
        m.put("parallaxlayerfront","random");
        m.put("asteroid_on",true);
        m.put("asteroid_density",3.f);				
        m.put("asteroid_minsize",0.5f);				
        m.put("asteroid_maxsize",1.f);
        
        m.put("astronaut_on",false);
        
        m.put("health_on",false);
         
        m.put("energy_on",false);
         
        m.put("speed_on",false);
        
        m.put("enemy1_on",false);				
        m.put("enemy2_on",false);				
        m.put("enemy3_on",false);				
        m.put("enemy4_on",false);				
        m.put("enemy5_on",true);
        m.put("enemy5_spacing_y",0.5f);
        m.put("enemy5_waves","12,10,15,11,9,5,1,5,1,6,2,5,1,9,11,15,13,14,7,3,1,5,15,5,1,7,3,13,14");
	
        m.put("enemy6_on",false);					// Enemy type 6 - Mines
        
		
    	levels.add (new SingleGameLevelData(m));
    
    	//------------  LEVEL(id+1): 47
    	m = new HashMap<String,Object>();
    	m.put("id", 47);
    	m.put("height",  0.f); 		
		m.put("description" , "THIS IS THE ULTIMATE PROVING GROUND FOR A STAR SPARTAN. A LITTLE BIT OF EVERYTHING AWAITS YOU HERE IN THIS CHALLENGE.");
		m.put("startpoint", "random");  		
        m.put("endpoint", "blank.png");  		
        m.put("parallaxlayerback","random");
        m.put("parallaxlayerfront","random");
        m.put("asteroid_on",true);
        m.put("asteroid_density",4.f);				// Number of asteroids onscreen
        m.put("asteroid_minsize",0.15f);				// Smallest asteroid
        m.put("asteroid_maxsize",0.9f);
        m.put("asteroid_modifier",0);
        
        m.put("astronaut_on",true);
        m.put("astronaut_spacing_y",3.f);
        m.put("astronauts_to_rescue",9999); 	// AS LONG AS POSSIBLE
        
        m.put("health_on",true);
        m.put("health_spacing_y",1.0f);				
        
        m.put("energy_on",true);
        m.put("energy_spacing_y",1.3f);			
        
        m.put("speed_on",true);
        m.put("speed_spacing_y",2.5f);				// Nice Distance
        m.put("speed_density",0.0f);			      // No maximum
        
        m.put("enemy1_on",true);					// Enemy type 1
        m.put("enemy1_shoot",0.05f);				// Probability to shoot at player
        m.put("enemy1_waves","0");				// Enemies never stop coming
        m.put("enemy1_reward",0.15f);			// How much is paying a wave to next level
        m.put("enemy1_health",0);				// 0 = 1 hit kill  1 = regenerate
        
        m.put("enemy2_on",true);					// Enemy type 2
        m.put("enemy2_spacing_y",0.f);				// Distance from offscreen
        m.put("enemy2_reward",0.15f);				// Killing this enemy pays better
        m.put("enemy2_density",20.f);				// 1 per sec
        m.put("enemy2_health",0);				// 0 = 1 hit kill  1 = regenerate
        m.put("enemy2_modifier",0);
        m.put("enemy2_minspeed",200);				// Min speed
        m.put("enemy2_maxspeed",300);
        
        m.put("enemy3_on",true);					// Enemy type 3
        m.put("enemy3_spacing_y",6.f);				// Distance from offscreen
        m.put("enemy3_reward",0.15f);				// Killing this enemy pays better
        m.put("enemy3_density",0.0f);				// Disabled
        m.put("enemy3_health",0);				// 0 = 1 hit kill  1 = regenerate
        m.put("enemy3_modifier",0);
        
        m.put("enemy4_on",true);					// Enemy type 4 - Comet
        m.put("enemy4_spacing_y",6.0f);				// Distance between two comets
        m.put("enemy4_density",0.0f);
        m.put("enemy4_reward",0.15f);				// Killing this enemy pays better
        m.put("enemy4_health",0);				// 0 = 1 hit kill  1 = regenerate
        m.put("enemy4_modifier",0);
                
        m.put("enemy5_on",true);					// Enemy type 5 - Spiral
        m.put("enemy5_spacing_y",3.0f);
        m.put("enemy5_waves","0,0");
        
        m.put("enemy6_on",true);					// Enemy type 6 - Mines
        m.put("enemy6_spacing_y",8.f);				// Distance from offscreen
        m.put("enemy6_reward",0.15f);				// Killing this enemy pays better
        m.put("enemy6_density",0.0f);
        m.put("enemy6_minspeed",6);				// Min speed
        m.put("enemy6_maxspeed",10);
		
        
    	// This is the last add. levels now holds 48 entries, with indices 0 to 47, so MAX_LEVELS
    	// is the highest valid index.
    	levels.add (new SingleGameLevelData(m)); 
    	
       }
	/**
	 * Re-reads the four cached flags from preferences. Call it after any spPutBoolean on these
	 * keys. Here VIBRATION falls back to false and the other three to true.
	 */
	public void updateSettings()
	{
		 SOUND = spGetBoolean("SOUND");
		 MUSIC = spGetBoolean("MUSIC");
		 VIBRATION = spGetBoolean("VIBRATION");
		 USETILT = spGetBoolean("USETILT");
	}
	
    //
	// Set the current level
	//
	public void setLevel(int pLevel)
	{
		// No range check is done here. Any value outside 0 to 47 makes the next getParam throw
		// IndexOutOfBoundsException from LinkedList.get.
		mLevel = pLevel;
	}
	
	//
	// Obtain parameter value V for parameter K
	//
	public Object getParam(String pParam)
	{
		
		// The current level's own map is tried first. The result is an Object, which the caller
		// must cast to the boxed type level 0 uses for that key.
		Object r = levels.get(mLevel).m.get(pParam);
		if (r!=null)
		{
			// Only a String whose trimmed value is "random" triggers the random pick. The pick is
			// rng.nextInt(max(1, MAX_UNLOCKED_LEVEL)), which gives an index from 0 to
			// MAX_UNLOCKED_LEVEL - 1. With 0 or 1 levels unlocked it is always 0, the default
			// table. With 5 unlocked it is one of levels 0 to 4.
			if ((r instanceof String) && (((String)r).trim().equals("random")))
			{
				// Take the value from a random unlocked level
				r = levels.get(rng.nextInt(Math.max(1,MAX_UNLOCKED_LEVEL))).m.get(pParam);
				// If the picked level does not define the key, level 0's value is used.
				if (r!=null )
				{
					// If the picked level's value is itself "random", level 0's value is used.
					// Resolution never goes more than one level deep.
					if (r.equals("random"))
					{ // Fall back to the level 0 default
						r = levels.get(0).m.get(pParam);
					}
				}
				else 
				{ // Fall back to the level 0 default
					r = levels.get(0).m.get(pParam);
				}
			}
			
		}
		else
		{
			// A key the current level does not define takes level 0's default. If level 0 lacks it
			// as well, null is returned.
			r = levels.get(0).m.get(pParam);
		}
					
		return r;
	}
	
	//=============================================
	public class SingleGameLevelData
	{
		/**
		 * This initial map is always replaced by the constructor.
		 */
		Map<String,Object> m = new HashMap<String,Object>();  
		public SingleGameLevelData(Map pM)
		{
			// The caller's map is kept by reference, so later puts into it change this level's
			// parameters. The raw Map parameter is accepted without type checks on keys or values.
			m = pM;
		}
	}
}
