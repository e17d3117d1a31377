// Stand-in for AndEngine, the GLES1 game engine (no registry serves this API); nothing is drawn. A
// text menu item; its colours are not kept, since Shape keeps none. Only the members that this
// project calls.
package org.anddev.andengine.entity.scene.menu.item;

import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.opengl.font.Font;

/** A text item with its ID; selection changes only its colour, which nothing here draws. */
public class ColoredTextMenuItem extends Text implements IMenuItem {
	private final int mID;

	public ColoredTextMenuItem(final int pID, final Font pFont, final String pText, final float pRed, final float pGreen, final float pBlue,
			final float pSelectedRed, final float pSelectedGreen, final float pSelectedBlue) {
		super(0, 0, pFont, pText);
		this.mID = pID;
	}

	@Override
	public int getID() {
		return this.mID;
	}

	@Override
	public void onSelected() {
	}

	@Override
	public void onUnselected() {
	}
}
