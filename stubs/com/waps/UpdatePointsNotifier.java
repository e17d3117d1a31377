// Stand-in for WAPS, the ad and offer-wall points service (no registry serves it). What is told the
// balance, or why a spend failed. Only the members that this project calls.
package com.waps;

public interface UpdatePointsNotifier {
	void getUpdatePoints(String currencyName, int pointTotal);

	void getUpdatePointsFailed(String error);
}
