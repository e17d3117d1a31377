// Stand-in for the WAPS ad and offer-wall points service (no registry serves it): shows no ads
// and answers unpaid; only the members that this project calls.
package com.waps;

import android.content.Context;
import android.widget.Toast;

/** One shared instance holding the points balance, which starts at 0. */
public class AppConnect {
	static final String CURRENCY_NAME = "金币";

	private static AppConnect sInstance;

	private int mPoints;

	public static AppConnect getInstance(final Context context) {
		if (sInstance == null) {
			sInstance = new AppConnect();
		}
		return sInstance;
	}

	/** Sets the balance; for tests only, nothing in the app calls it. */
	public void setPoints(final int points) {
		this.mPoints = points;
	}

	public void getPoints(final UpdatePointsNotifier notifier) {
		notifier.getUpdatePoints(CURRENCY_NAME, this.mPoints);
	}

	public void spendPoints(final int amount, final UpdatePointsNotifier notifier) {
		if (amount > this.mPoints) {
			notifier.getUpdatePointsFailed(CURRENCY_NAME + "不足");
			return;
		}
		this.mPoints -= amount;
		notifier.getUpdatePoints(CURRENCY_NAME, this.mPoints);
	}

	public void showOffers(final Context context) {
		Toast.makeText(context, "No offer wall is available", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void finalize() {
		if (sInstance == this) {
			sInstance = null;
		}
	}
}
