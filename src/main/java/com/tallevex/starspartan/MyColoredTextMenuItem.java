package com.tallevex.starspartan;

import org.anddev.andengine.entity.scene.menu.item.IMenuItem;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.opengl.font.Font;

/**
 * Menu item whose text can be changed with setText; its width follows the new text. It shows its
 * selected colour while selected and its own colour otherwise. It is deliberately not a
 * ColoredTextMenuItem, since GameMenu tells the two kinds apart by casting.
 */
public class MyColoredTextMenuItem extends ChangeableText implements IMenuItem {
	private final int mID;
	private final float mRed, mGreen, mBlue;
	private final float mSelectedRed, mSelectedGreen, mSelectedBlue;

	public MyColoredTextMenuItem(final int pID, final Font pFont, final String pText, final float pRed, final float pGreen, final float pBlue,
			final float pSelectedRed, final float pSelectedGreen, final float pSelectedBlue) {
		super(0, 0, pFont, pText);
		this.mID = pID;
		this.mRed = pRed;
		this.mGreen = pGreen;
		this.mBlue = pBlue;
		this.mSelectedRed = pSelectedRed;
		this.mSelectedGreen = pSelectedGreen;
		this.mSelectedBlue = pSelectedBlue;
		this.setColor(pRed, pGreen, pBlue);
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
