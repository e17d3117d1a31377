// Stand-in for the Scoreloop online leaderboard service (no registry serves it): keeps scores on
// this device only; only the members that this project calls.
package com.scoreloop.client.android.ui;

public interface OnScoreSubmitObserver {
	void onScoreSubmit(int status, Exception error);
}
