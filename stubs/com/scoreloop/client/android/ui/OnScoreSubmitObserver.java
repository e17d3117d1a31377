// Stand-in for Scoreloop, the online leaderboard service (no registry serves it); scores stay on
// this device. What is told when a submitted score has been kept. Only the members that this
// project calls.
package com.scoreloop.client.android.ui;

public interface OnScoreSubmitObserver {
	void onScoreSubmit(int status, Exception error);
}
