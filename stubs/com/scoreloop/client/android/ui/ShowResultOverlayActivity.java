// Stand-in for Scoreloop, the online leaderboard service (no registry serves it); scores stay on
// this device. The result overlay: shows the last kept score. Only the members that this project
// calls.
package com.scoreloop.client.android.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.TextView;

/** Shows the last kept score; a tap or back closes it. */
public class ShowResultOverlayActivity extends Activity {
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final TextView text = new TextView(this);
		final Double score = ScoreloopManagerSingleton.get().getLastScore();
		text.setText(score == null ? "No score submitted" : String.format("Score submitted: %,d", score.longValue()));
		this.setContentView(text);
	}

	@Override
	public boolean onTouchEvent(final MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			this.finish();
		}
		return true;
	}
}
