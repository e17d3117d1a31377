package com.tallevex.starspartan;

import android.app.Activity;

public class StarSpartan extends Activity {
	public static String[] wrapText(String text, int width) { return new String[] { text }; }
}
