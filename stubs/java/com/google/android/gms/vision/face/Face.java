/* Stand-in for Google Mobile Vision's Face (play-services-vision is not served here): one face in a preview frame,
   in preview pixels: its tracking id, the top-left corner of its box, the box's size and the head's angles. */
package com.google.android.gms.vision.face;

import android.graphics.PointF;

public class Face {
    private final int id;
    private final PointF position;
    private final float width, height, eulerY, eulerZ;

    public Face(int id, PointF position, float width, float height, float eulerY, float eulerZ) {
        this.id = id;
        this.position = position;
        this.width = width;
        this.height = height;
        this.eulerY = eulerY;
        this.eulerZ = eulerZ;
    }

    public int getId() {
        return id;
    }

    public PointF getPosition() {
        return position;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public float getEulerY() {
        return eulerY;
    }

    public float getEulerZ() {
        return eulerZ;
    }
}
