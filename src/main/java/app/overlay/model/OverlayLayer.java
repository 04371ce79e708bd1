/*
 * Holds the mutable state of one collage cell: its outline points, mask and bounds, display flags
 * and visual settings, with no behaviour of its own.
 */
package app.overlay.model;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * One overlay layer (a collage cell) with its properties and state.
 */
public class OverlayLayer {
    public int index = 0;
    public ArrayList<PointF> history = new ArrayList();
    public boolean editable;
    public boolean erased;
    public Path maskPath;
    public RectF maskBounds;
    public String name;
    public ArrayList<PointF> points;
    public HashMap<PointF, PointF> pointMap;
    /**
     * bounds starts as an empty RectF, while path and clipBounds start null and must be checked
     * before use.
     */
    public RectF bounds = new RectF();
    public Path path = null;
    public RectF clipBounds = null;
    public boolean locked = false;
    public boolean hidden = false;
    public boolean selected = false;
    /**
     * scale and alpha default to 1.0, which means full size and fully opaque.
     */
    public float scale = 1.0f;
    public boolean flipped = false;
    public int zOrder = 0;
    public int color = 0;
    public float alpha = 1.0f;
    public boolean textMode = false;
    public boolean dirty = false;
}
