// Stand-in for Scoreloop, the online leaderboard service (no registry serves it); scores stay on
// this device. Keeps the submitted scores and tells the observer of each submit. Only the members
// that this project calls.
package com.scoreloop.client.android.ui;

import java.util.ArrayList;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** Keeps the submitted scores for this process and tells the observer of each submit. */
public final class ScoreloopManagerSingleton {
	/** The status a kept score reports; 3 would mean a failed submit. */
	private static final int STATUS_SUCCESS_SCORE = 1;

	private static ScoreloopManagerSingleton sInstance;

	private final ArrayList<double[]> mScores = new ArrayList<double[]>();
	private OnScoreSubmitObserver mObserver;
	private final Handler mHandler = new Handler(Looper.getMainLooper());

	public static void init(final Context context) {
		sInstance = new ScoreloopManagerSingleton();
	}

	public static ScoreloopManagerSingleton get() {
		if (sInstance == null) {
			throw new IllegalStateException("ScoreloopManagerSingleton.init was not called");
		}
		return sInstance;
	}

	public void setOnScoreSubmitObserver(final OnScoreSubmitObserver observer) {
		this.mObserver = observer;
	}

	public void onGamePlayEnded(final Double score, final Integer mode) {
		this.mScores.add(new double[] { score, mode });
		this.mHandler.post(new Runnable() {
			@Override
			public void run() {
				if (mObserver != null) {
					mObserver.onScoreSubmit(STATUS_SUCCESS_SCORE, null);
				}
			}
		});
	}

	/** The last kept score, or null before any. */
	Double getLastScore() {
		return this.mScores.isEmpty() ? null : this.mScores.get(this.mScores.size() - 1)[0];
	}

	/** The kept scores of a mode, highest first. */
	ArrayList<Double> getScores(final int mode) {
		final ArrayList<Double> scores = new ArrayList<Double>();
		for (final double[] entry : this.mScores) {
			if ((int) entry[1] == mode) {
				scores.add(entry[0]);
			}
		}
		scores.sort(java.util.Collections.reverseOrder());
		return scores;
	}
}
