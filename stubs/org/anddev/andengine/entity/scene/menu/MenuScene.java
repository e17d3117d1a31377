// Stand-in for AndEngine, the GLES1 game engine (no registry serves this API); nothing is drawn. A
// menu scene: selects and clicks its items. Only the members that this project calls.
package org.anddev.andengine.entity.scene.menu;

import java.util.ArrayList;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.menu.animator.IMenuAnimator;
import org.anddev.andengine.entity.scene.menu.item.IMenuItem;
import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.input.touch.TouchEvent;

/**
 * A scene of menu items. Down on an item selects it; up on the same item clicks it. A touch that
 * hits no item is not consumed.
 */
public class MenuScene extends Scene {
	private final Camera mCamera;
	private final ArrayList<IMenuItem> mMenuItems = new ArrayList<IMenuItem>();
	private IMenuAnimator mMenuAnimator;
	private IOnMenuItemClickListener mOnMenuItemClickListener;
	private IMenuItem mSelectedMenuItem;

	public MenuScene(final Camera pCamera) {
		super(1);
		this.mCamera = pCamera;
	}

	public void addMenuItem(final IMenuItem pMenuItem) {
		this.mMenuItems.add(pMenuItem);
		this.getTopLayer().addEntity((Shape) pMenuItem);
		this.registerTouchArea(pMenuItem);
	}

	public int getMenuItemCount() {
		return this.mMenuItems.size();
	}

	public void setMenuAnimator(final IMenuAnimator pMenuAnimator) {
		this.mMenuAnimator = pMenuAnimator;
	}

	public void buildAnimations() {
		if (this.mMenuAnimator != null) {
			this.mMenuAnimator.buildAnimations(this.mMenuItems, this.mCamera.getWidth(), this.mCamera.getHeight());
		}
	}

	public void setOnMenuItemClickListener(final IOnMenuItemClickListener pListener) {
		this.mOnMenuItemClickListener = pListener;
	}

	@Override
	protected boolean onOwnSceneTouchEvent(final TouchEvent pSceneTouchEvent) {
		final float x = pSceneTouchEvent.getX(), y = pSceneTouchEvent.getY();
		IMenuItem hit = null;
		for (final IMenuItem item : this.mMenuItems) {
			if (item.contains(x, y)) {
				hit = item;
			}
		}
		final IMenuItem selected = this.mSelectedMenuItem;
		if (selected != null && (selected != hit || pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)) {
			selected.onUnselected();
			this.mSelectedMenuItem = null;
		}
		if (hit == null) {
			return super.onOwnSceneTouchEvent(pSceneTouchEvent);
		}
		if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
			if (selected == hit && this.mOnMenuItemClickListener != null) {
				this.mOnMenuItemClickListener.onMenuItemClicked(this, hit, x - hit.getX(), y - hit.getY());
			}
		} else if (selected != hit) {
			this.mSelectedMenuItem = hit;
			hit.onSelected();
		}
		return true;
	}

	public interface IOnMenuItemClickListener {
		boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem, float pMenuItemLocalX, float pMenuItemLocalY);
	}
}
