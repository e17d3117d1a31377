// Stand-in for the WAPS ad and offer-wall points service (no registry serves it): shows no ads
// and answers unpaid; only the members that this project calls.
package com.waps;

public interface UpdatePointsNotifier {
	void getUpdatePoints(String currencyName, int pointTotal);

	void getUpdatePointsFailed(String error);
}
