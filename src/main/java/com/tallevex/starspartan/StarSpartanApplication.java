/*
 * Sets up the Scoreloop manager once, when the application object is created and before any of its
 * activities run.
 */
package com.tallevex.starspartan;

import android.app.Application;

import com.scoreloop.client.android.ui.ScoreloopManagerSingleton;

public class StarSpartanApplication extends Application
{
	@Override
	public void onCreate() {
		super.onCreate();
		ScoreloopManagerSingleton.init(this); // initialize ScoreloopManager
	}
}
