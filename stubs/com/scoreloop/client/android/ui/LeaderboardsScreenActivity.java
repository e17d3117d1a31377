// Stand-in for Scoreloop, the online leaderboard service (no registry serves it); scores stay on
// this device. The leaderboard screen: lists the kept scores of a mode. Only the members that this
// project calls.
package com.scoreloop.client.android.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/** Lists the kept scores of the mode in the "mode" extra, highest first. */
public class LeaderboardsScreenActivity extends Activity {
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final StringBuilder list = new StringBuilder("Leaderboard");
		int rank = 1;
		for (final Double score : ScoreloopManagerSingleton.get().getScores(this.getIntent().getIntExtra("mode", 0))) {
			list.append(String.format("\n%d. %,d", rank++, score.longValue()));
		}
		final TextView text = new TextView(this);
		text.setText(list);
		this.setContentView(text);
	}
}
