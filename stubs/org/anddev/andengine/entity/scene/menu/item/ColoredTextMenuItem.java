// Stand-in for AndEngine, the GLES1 game engine (no registry serves this API); nothing is drawn. A
// text menu item with its own and its selected colour. Only the members that this project calls.
package org.anddev.andengine.entity.scene.menu.item;

import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.opengl.font.Font;

/** A text item in its own colour, in the selected colour while selected. */
public class ColoredTextMenuItem extends Text implements IMenuItem {
	private final int mID;
	private final float mRed, mGreen, mBlue, mSelectedRed, mSelectedGreen, mSelectedBlue;

	public ColoredTextMenuItem(final int pID, final Font pFont, final String pText, final float pRed, final float pGreen, final float pBlue,
			final float pSelectedRed, final float pSelectedGreen, final float pSelectedBlue) {
		super(0, 0, pFont, pText);
		this.mID = pID;
		this.mRed = pRed;
		this.mGreen = pGreen;
		this.mBlue = pBlue;
		this.mSelectedRed = pSelectedRed;
		this.mSelectedGreen = pSelectedGreen;
		this.mSelectedBlue = pSelectedBlue;
		this.onUnselected();
	}

	@Override
	public int getID() {
		return this.mID;
	}

	@Override
	public void onSelected() {
		this.setColor(this.mSelectedRed, this.mSelectedGreen, this.mSelectedBlue);
	}

	@Override
	public void onUnselected() {
		this.setColor(this.mRed, this.mGreen, this.mBlue);
	}
}
