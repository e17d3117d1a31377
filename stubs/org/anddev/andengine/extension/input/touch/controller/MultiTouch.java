// Stand-in for AndEngine, the GLES1 game engine (no registry serves this API); nothing is drawn.
// Tells whether the device has multitouch. Only the members that this project calls.
package org.anddev.andengine.extension.input.touch.controller;

import android.content.Context;
import android.content.pm.PackageManager;

public class MultiTouch {
	public static boolean isSupported(final Context pContext) {
		return pContext.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN_MULTITOUCH);
	}
}
