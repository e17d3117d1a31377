// Stand-in for WAPS, the ad and offer-wall points service (no registry serves it). The ad strip:
// shows a plain "AD" placeholder in place of ads. Only the members that this project calls.
package com.waps;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Puts one plain placeholder in place of the ad strip. */
public class AdView {
	private final Context mContext;
	private final LinearLayout mLayout;

	public AdView(final Context context, final LinearLayout layout) {
		this.mContext = context;
		this.mLayout = layout;
	}

	public void DisplayAd(final int seconds) {
		final TextView placeholder = new TextView(this.mContext);
		placeholder.setText("AD");
		placeholder.setGravity(Gravity.CENTER);
		placeholder.setTextColor(Color.WHITE);
		placeholder.setBackgroundColor(Color.DKGRAY);
		this.mLayout.addView(placeholder);
	}
}
