package com.tallevex.starspartan;

import java.util.ArrayList;

import org.anddev.andengine.entity.scene.menu.animator.IMenuAnimator;
import org.anddev.andengine.entity.scene.menu.item.IMenuItem;

/**
 * Stacks a menu's items top to bottom, each centred across the camera and mSpacing apart, with
 * the whole block centred up and down. Each item is brought back to full size, so a menu that
 * menuOut shrank shows whole when it is opened again.
 */
public class MyMenuAnimator implements IMenuAnimator {
	private final float mSpacing;

	public MyMenuAnimator(final float pSpacing) {
		this.mSpacing = pSpacing;
	}

	@Override
	public void buildAnimations(final ArrayList<IMenuItem> pMenuItems, final float pCameraWidth, final float pCameraHeight) {
		float blockHeight = this.mSpacing * (pMenuItems.size() - 1);
		for (final IMenuItem item : pMenuItems) {
			blockHeight += item.getHeight();
		}
		float y = (pCameraHeight - blockHeight) / 2;
		for (final IMenuItem item : pMenuItems) {
			item.setScale(1);
			item.setPosition((pCameraWidth - item.getWidth()) / 2, y);
			y += item.getHeight() + this.mSpacing;
		}
	}
}
