// Stand-in for AndEngine, the GLES1 game engine (no registry serves this API); nothing is drawn. A
// text that can be replaced. Only the members that this project calls.
package org.anddev.andengine.entity.text;

import org.anddev.andengine.opengl.font.Font;

/** A Text whose text can be replaced; its size follows the new text. */
public class ChangeableText extends Text {
	public ChangeableText(final float pX, final float pY, final Font pFont, final String pText) {
		super(pX, pY, pFont, pText);
	}

	public void setText(final String pText) {
		this.updateText(pText);
	}
}
