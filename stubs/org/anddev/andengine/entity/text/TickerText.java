// Stand-in for AndEngine, the GLES1 game engine (no registry serves this API); nothing is drawn. A
// text that reveals its characters over time. Only the members that this project calls.
package org.anddev.andengine.entity.text;

import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.util.HorizontalAlign;

/** A Text that reveals its characters at a fixed rate. */
public class TickerText extends Text {
	private final float mCharactersPerSecond;
	private float mSecondsElapsed;

	public TickerText(final float pX, final float pY, final Font pFont, final String pText, final HorizontalAlign pHorizontalAlign, final float pCharactersPerSecond) {
		super(pX, pY, pFont, pText, pHorizontalAlign);
		this.mCharactersPerSecond = pCharactersPerSecond;
	}

	public int getCharactersVisible() {
		return (int) Math.min(this.getText().length(), this.mSecondsElapsed * this.mCharactersPerSecond);
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		this.mSecondsElapsed += pSecondsElapsed;
	}
}
