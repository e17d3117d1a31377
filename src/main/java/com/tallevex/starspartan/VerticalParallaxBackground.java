/*
 * Draws a vertical scrolling background by tiling each registered shape down the camera height,
 * offset by a shared parallax value times that entity's own factor. The caller advances the value
 * with setParallaxValue, and each frame onDraw passes it, along with the paused flag, to every
 * entity in the order they were added. While paused, each shape is drawn once at its own position,
 * with no tiling or offset.
 */
package com.tallevex.starspartan;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.scene.background.ParallaxBackground;
import org.anddev.andengine.entity.shape.Shape;

public class VerticalParallaxBackground extends ParallaxBackground {
    protected float mParallaxValue;
    public static int SCROLL_DOWN = -1;
    public static int SCROLL_UP = 1;

    /**
     * Kept equal to the list size by the add and remove methods, because onDraw loops up to this
     * count.
     */
    private int mParallaxEntityCount;
    private final ArrayList<VerticalParallaxEntity> mParallaxEntities = new ArrayList<VerticalParallaxEntity>();

    private boolean paused = false;

    public VerticalParallaxBackground(final float pRed, final float pGreen, final float pBlue) {
        super(pRed, pGreen, pBlue);
    }

    public void setParallaxValue(final float pParallaxValue) {
        mParallaxValue = pParallaxValue;
    }

    public float getParallaxValue() {
        return mParallaxValue;
    }

    public void setPaused(boolean p) {
        paused = p;
    }

    @Override
    public void onDraw(final GL10 pGL, final Camera pCamera) {
        super.onDraw(pGL, pCamera);

        final float parallaxValue = mParallaxValue;
        final ArrayList<VerticalParallaxEntity> parallaxEntities = mParallaxEntities;

        // Entities draw in the order they were added, so later ones paint over earlier ones.
        for(int i = 0; i < mParallaxEntityCount; i++)
            parallaxEntities.get(i).onDraw(pGL, parallaxValue, pCamera, paused);
    }

    public void addParallaxEntity(final VerticalParallaxEntity pParallaxEntity) {
        mParallaxEntities.add(pParallaxEntity);
        mParallaxEntityCount++;
    }

    public boolean removeParallaxEntity(final VerticalParallaxEntity pEntity) {
        // The count is lowered first and raised again if remove, which matches by equals, finds
        // nothing, so it still equals the list size.
        mParallaxEntityCount--;
        boolean success = mParallaxEntities.remove(pEntity);

        if (!success) {
            // if can't find anything to remove, reset mParallaxEntityCount
            mParallaxEntityCount++;
        }

        return success;
    }

    public static class VerticalParallaxEntity {
        final float mParallaxFactor;
        final Shape mShape;

        private int direction;

        public VerticalParallaxEntity(final float pParallaxFactor, final Shape pShape) {
            mParallaxFactor = pParallaxFactor;
            mShape = pShape;
            direction = SCROLL_DOWN;
        }

        public VerticalParallaxEntity(final float pParallaxFactor, final Shape pShape, int direction) {
            mParallaxFactor = pParallaxFactor;
            mShape = pShape;
            this.direction = direction;
        }

        public void onDraw(final GL10 pGL, final float pParallaxValue, final Camera pCamera, boolean paused) {
            if(!paused) {
                pGL.glPushMatrix();

                final float cameraHeight = pCamera.getHeight();
                final float shapeHeight = this.mShape.getHeightScaled();

                // With value 250, factor 1 and shape height 100, the remainder is 50, and the loop
                // below turns it into -50.
                float baseOffset = (pParallaxValue * mParallaxFactor) % shapeHeight;

                // Java's % keeps the sign of the value, so only a positive remainder is shifted.
                // That puts the first tile at or above the top edge, while a negative remainder is
                // left as it is.
                while(baseOffset > 0) {
                    baseOffset -= shapeHeight;
                }

                // The direction multiplies both the start offset and each step, so -1 mirrors the
                // whole tiling.
                pGL.glTranslatef(0, direction * baseOffset, 0);
                float currentMaxY = baseOffset;

                // Draws at least one tile. With camera height 480 and offset -50, currentMaxY goes
                // from -50 up to 550 in six draws.
                do {
                    this.mShape.onDraw(pGL, pCamera);
                    pGL.glTranslatef(0, direction * shapeHeight, 0);
                    currentMaxY += shapeHeight;
                } while(currentMaxY < cameraHeight);

                pGL.glPopMatrix();
            } else {
                mShape.onDraw(pGL, pCamera);
            }
        }
    }
}
