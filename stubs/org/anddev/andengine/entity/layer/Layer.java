// Stand-in for AndEngine, the GLES1 game engine (no registry serves this API); nothing is drawn. A
// layer: the entities of a scene, in order. Only the members that this project calls.
package org.anddev.andengine.entity.layer;

import java.util.ArrayList;

import org.anddev.andengine.entity.shape.Shape;

/** Entities in insertion order, addressed by index. */
public class Layer {
	private final ArrayList<Shape> mEntities = new ArrayList<Shape>();

	public void addEntity(final Shape pEntity) {
		this.mEntities.add(pEntity);
	}

	public Shape getEntity(final int pIndex) {
		return this.mEntities.get(pIndex);
	}

	public Shape removeEntity(final int pIndex) {
		return this.mEntities.remove(pIndex);
	}

	public boolean removeEntity(final Shape pEntity) {
		return this.mEntities.remove(pEntity);
	}

	public int getEntityCount() {
		return this.mEntities.size();
	}

	public void onUpdate(final float pSecondsElapsed) {
		for (final Shape entity : this.mEntities.toArray(new Shape[0])) {
			entity.onUpdate(pSecondsElapsed);
		}
	}
}
