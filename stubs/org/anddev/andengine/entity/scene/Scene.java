// Stand-in for AndEngine, the GLES1 game engine (no registry serves this API); nothing is drawn. A
// scene: layers, update handlers, touch areas and a child scene. Only the members that this project
// calls.
package org.anddev.andengine.entity.scene;

import java.util.ArrayList;

import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.entity.layer.Layer;
import org.anddev.andengine.entity.scene.background.ColorBackground;
import org.anddev.andengine.input.touch.TouchEvent;

/**
 * Layers of entities, update handlers, touch areas and an optional child scene. The child is
 * updated and touched first; modal flags keep updates or touches from reaching this scene.
 */
public class Scene {
	private final Layer[] mLayers;
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
	private final ArrayList<ITouchArea> mTouchAreas = new ArrayList<ITouchArea>();
	private IOnSceneTouchListener mOnSceneTouchListener;
	private Scene mParentScene;
	private Scene mChildScene;
	private boolean mChildSceneModalUpdate, mChildSceneModalTouch;

	public Scene(final int pLayerCount) {
		this.mLayers = new Layer[pLayerCount];
		for (int i = 0; i < pLayerCount; i++) {
			this.mLayers[i] = new Layer();
		}
	}

	public Layer getTopLayer() { return this.mLayers[this.mLayers.length - 1]; }
	public Layer getBottomLayer() { return this.mLayers[0]; }
	/** Nothing is drawn, so the background is not kept. */
	public void setBackground(final ColorBackground pBackground) { }
	public void setBackgroundEnabled(final boolean pEnabled) { }
	public void registerUpdateHandler(final IUpdateHandler pHandler) { this.mUpdateHandlers.add(pHandler); }
	public void unregisterUpdateHandler(final IUpdateHandler pHandler) { this.mUpdateHandlers.remove(pHandler); }
	public void registerTouchArea(final ITouchArea pArea) { this.mTouchAreas.add(pArea); }
	public void setOnSceneTouchListener(final IOnSceneTouchListener pListener) { this.mOnSceneTouchListener = pListener; }
	public Scene getChildScene() { return this.mChildScene; }

	public void setChildScene(final Scene pChildScene, final boolean pModalDraw, final boolean pModalUpdate, final boolean pModalTouch) {
		pChildScene.mParentScene = this;
		this.mChildScene = pChildScene;
		this.mChildSceneModalUpdate = pModalUpdate;
		this.mChildSceneModalTouch = pModalTouch;
	}

	public void setChildSceneModal(final Scene pChildScene) {
		this.setChildScene(pChildScene, true, true, true);
	}

	/** Leaves this scene: its parent drops it as its child. */
	public void back() {
		this.mChildScene = null;
		if (this.mParentScene != null) {
			this.mParentScene.mChildScene = null;
			this.mParentScene = null;
		}
	}

	public void onUpdate(final float pSecondsElapsed) {
		final Scene child = this.mChildScene;
		if (child == null || !this.mChildSceneModalUpdate) {
			for (final IUpdateHandler handler : this.mUpdateHandlers.toArray(new IUpdateHandler[0])) {
				handler.onUpdate(pSecondsElapsed);
			}
			for (final Layer layer : this.mLayers) {
				layer.onUpdate(pSecondsElapsed);
			}
		}
		if (child != null) {
			child.onUpdate(pSecondsElapsed);
		}
	}

	/** Returns whether the touch was consumed. */
	public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent) {
		final Scene child = this.mChildScene;
		if (child != null && (child.onSceneTouchEvent(pSceneTouchEvent) || this.mChildSceneModalTouch)) {
			return true;
		}
		return this.onOwnSceneTouchEvent(pSceneTouchEvent);
	}

	/** This scene's own touch areas, the last registered first, then its touch listener. */
	protected boolean onOwnSceneTouchEvent(final TouchEvent pSceneTouchEvent) {
		final float x = pSceneTouchEvent.getX(), y = pSceneTouchEvent.getY();
		final ITouchArea[] areas = this.mTouchAreas.toArray(new ITouchArea[0]);
		for (int i = areas.length - 1; i >= 0; i--) {
			if (areas[i].contains(x, y) && areas[i].onAreaTouched(pSceneTouchEvent, x - areas[i].getX(), y - areas[i].getY())) {
				return true;
			}
		}
		return this.mOnSceneTouchListener != null && this.mOnSceneTouchListener.onSceneTouchEvent(this, pSceneTouchEvent);
	}

	public interface ITouchArea {
		float getX();

		float getY();

		boolean contains(float pX, float pY);

		boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY);
	}

	public interface IOnSceneTouchListener {
		boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent);
	}
}
