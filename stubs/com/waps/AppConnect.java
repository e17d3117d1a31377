// Stand-in for WAPS, the ad and offer-wall points service (no registry serves it). The points
// balance: starts at 0 (unpaid); only a test sets it; no offer wall. Only the members that this
// project calls.
package com.waps;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * One shared instance holding the points balance, which starts at 0. Answers come back later on
 * the main thread, as the service's answers over the network would.
 */
public class AppConnect {
	static final String CURRENCY_NAME = "金币";

	private static AppConnect sInstance;

	private int mPoints;
	private final Handler mHandler = new Handler(Looper.getMainLooper());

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
		final int points = this.mPoints;
		this.mHandler.post(new Runnable() {
			@Override
			public void run() {
				notifier.getUpdatePoints(CURRENCY_NAME, points);
			}
		});
	}

	public void spendPoints(final int amount, final UpdatePointsNotifier notifier) {
		final boolean enough = amount <= this.mPoints;
		if (enough) {
			this.mPoints -= amount;
		}
		final int points = this.mPoints;
		this.mHandler.post(new Runnable() {
			@Override
			public void run() {
				if (enough) {
					notifier.getUpdatePoints(CURRENCY_NAME, points);
				} else {
					notifier.getUpdatePointsFailed(CURRENCY_NAME + "不足");
				}
			}
		});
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
