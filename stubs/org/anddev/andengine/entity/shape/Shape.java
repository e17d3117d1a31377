// Stand-in for AndEngine, the GLES1 game engine (no registry serves this API); nothing is drawn. A
// shape: bounds, motion, modifiers, collisions and touches. Only the members that this project
// calls.
package org.anddev.andengine.entity.shape;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.util.modifier.IModifier;

/**
 * A rectangle in camera space that moves by velocity, acceleration and angular velocity and runs
 * its modifiers on every update. Scaling happens about the scale centre, by default the middle.
 */
public abstract class Shape implements IShape, Scene.ITouchArea {
	private float mX, mY;
	protected float mWidth, mHeight;
	private float mScaleX = 1, mScaleY = 1;
	private float mScaleCenterX = Float.NaN, mScaleCenterY = Float.NaN;
	private float mVelocityX, mVelocityY, mAccelerationX, mAccelerationY;
	private float mAlpha = 1;
	private boolean mVisible = true, mIgnoreUpdate;
	private int mZIndex;
	private final ArrayList<IModifier<IShape>> mShapeModifiers = new ArrayList<IModifier<IShape>>();

	protected Shape(final float pX, final float pY, final float pWidth, final float pHeight) {
		this.mX = pX;
		this.mY = pY;
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	public float getX() { return this.mX; }
	public float getY() { return this.mY; }
	public void setPosition(final float pX, final float pY) { this.mX = pX; this.mY = pY; }
	public float getWidth() { return this.mWidth; }
	public float getHeight() { return this.mHeight; }
	public float getWidthScaled() { return this.mWidth * this.mScaleX; }
	public float getHeightScaled() { return this.mHeight * this.mScaleY; }
	public float getScaleX() { return this.mScaleX; }
	public void setScale(final float pScale) { this.setScale(pScale, pScale); }
	public void setScale(final float pScaleX, final float pScaleY) { this.mScaleX = pScaleX; this.mScaleY = pScaleY; }
	public void setScaleCenter(final float pX, final float pY) { this.mScaleCenterX = pX; this.mScaleCenterY = pY; }
	/** Nothing is drawn, so rotation and colour are not kept: they change no bounds. */
	public void setRotation(final float pRotation) { }
	/**
	 * Angular velocity is ignored in this stub, so the shape never turns. AndEngine's Shape turns
	 * the shape by its angular velocity on each update.
	 */
	public void setAngularVelocity(final float pAngularVelocity) { }
	public float getVelocityX() { return this.mVelocityX; }
	public float getVelocityY() { return this.mVelocityY; }
	public void setVelocityX(final float pVelocityX) { this.mVelocityX = pVelocityX; }
	public void setVelocityY(final float pVelocityY) { this.mVelocityY = pVelocityY; }
	public void setVelocity(final float pVelocity) { this.setVelocity(pVelocity, pVelocity); }
	public void setVelocity(final float pVelocityX, final float pVelocityY) { this.mVelocityX = pVelocityX; this.mVelocityY = pVelocityY; }
	public void setAcceleration(final float pX, final float pY) { this.mAccelerationX = pX; this.mAccelerationY = pY; }
	public void setColor(final float pRed, final float pGreen, final float pBlue) { }
	public float getAlpha() { return this.mAlpha; }
	public void setAlpha(final float pAlpha) { this.mAlpha = pAlpha; }
	public boolean isVisible() { return this.mVisible; }
	public void setVisible(final boolean pVisible) { this.mVisible = pVisible; }
	public void setIgnoreUpdate(final boolean pIgnoreUpdate) { this.mIgnoreUpdate = pIgnoreUpdate; }
	public int getZIndex() { return this.mZIndex; }
	public void setZIndex(final int pZIndex) { this.mZIndex = pZIndex; }

	public void addShapeModifier(final IModifier<IShape> pModifier) {
		this.mShapeModifiers.add(pModifier);
	}

	public void clearShapeModifiers() {
		this.mShapeModifiers.clear();
	}

	public void onUpdate(final float pSecondsElapsed) {
		if (this.mIgnoreUpdate) {
			return;
		}
		for (final IModifier<IShape> modifier : new ArrayList<IModifier<IShape>>(this.mShapeModifiers)) {
			modifier.onUpdate(pSecondsElapsed, this);
			if (modifier.isFinished()) {
				this.mShapeModifiers.remove(modifier);
			}
		}
		this.mVelocityX += this.mAccelerationX * pSecondsElapsed;
		this.mVelocityY += this.mAccelerationY * pSecondsElapsed;
		this.mX += this.mVelocityX * pSecondsElapsed;
		this.mY += this.mVelocityY * pSecondsElapsed;
		this.onManagedUpdate(pSecondsElapsed);
	}

	/** Per-update work of subclasses, such as animation. */
	protected void onManagedUpdate(final float pSecondsElapsed) {
	}

	/** Nothing is drawn: this stand-in has no renderer. */
	public void onDraw(final GL10 pGL, final Camera pCamera) {
	}

	/** Left edge of the scaled rectangle. */
	public float getSceneLeft() {
		final float cx = Float.isNaN(this.mScaleCenterX) ? this.mWidth / 2 : this.mScaleCenterX;
		return this.mX + cx - cx * this.mScaleX;
	}

	/** Top edge of the scaled rectangle. */
	public float getSceneTop() {
		final float cy = Float.isNaN(this.mScaleCenterY) ? this.mHeight / 2 : this.mScaleCenterY;
		return this.mY + cy - cy * this.mScaleY;
	}

	@Override
	public boolean contains(final float pX, final float pY) {
		// Both checks here use an axis-aligned rectangle that ignores rotation. AndEngine's
		// rectangular shapes test touches and collisions against their rotated and scaled outline.
		final float left = this.getSceneLeft(), top = this.getSceneTop();
		return pX >= left && pX < left + this.getWidthScaled() && pY >= top && pY < top + this.getHeightScaled();
	}

	public boolean collidesWith(final Shape pOther) {
		final float left = this.getSceneLeft(), top = this.getSceneTop();
		final float otherLeft = pOther.getSceneLeft(), otherTop = pOther.getSceneTop();
		return left < otherLeft + pOther.getWidthScaled() && otherLeft < left + this.getWidthScaled()
				&& top < otherTop + pOther.getHeightScaled() && otherTop < top + this.getHeightScaled();
	}

	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		return false;
	}
}
