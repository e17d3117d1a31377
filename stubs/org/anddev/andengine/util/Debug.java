// Stand-in for AndEngine, the GLES1 game engine (no registry serves this API); nothing is drawn.
// Logs errors. Only the members that this project calls.
package org.anddev.andengine.util;

import android.util.Log;

public class Debug {
	public static void e(final String pMessage, final Throwable pThrowable) {
		Log.e("AndEngine", pMessage, pThrowable);
	}
}
