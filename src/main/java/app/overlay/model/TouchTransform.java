/*
 * Stores a view's move, scale and rotate state as matrices, points and flags, and can be written
 * to a Parcel and rebuilt from one. The Parcel constructor reads fields in exactly the order
 * writeToParcel writes them, so a field added to one must be added at the same place in the other.
 * Three final helpers work out distance, midpoint and angle from the first two pointers of a
 * MotionEvent for gesture handling. setMatrices copies a current and a previous matrix into the
 * two matrix pairs.
 */
package app.overlay.model;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.MotionEvent;

/**
 * The state of a view's touch transform: move, scale and rotate.
 */
public class TouchTransform implements Parcelable {
    /**
     * CREATOR lets Parcel rebuild instances through the Parcel constructor; newArray only
     * allocates an array of nulls.
     */
    public static final Creator<TouchTransform> CREATOR = new Creator<TouchTransform>() {
        @Override
        public TouchTransform createFromParcel(Parcel source) {
            return new TouchTransform(source);
        }

        @Override
        public TouchTransform[] newArray(int size) {
            return new TouchTransform[size];
        }
    };
    public Matrix baseMatrix = new Matrix();
    public Matrix savedMatrix = new Matrix();
    public PointF downPoint = new PointF();
    public Matrix prevMatrix = new Matrix();
    public Matrix prevSavedMatrix = new Matrix();
    public PointF position = new PointF((float) 0, (float) 0);
    public int type = 0;
    public PointF lastPoint = new PointF();
    public float scale = 1.0f;
    public float rotation = 0.0f;
    public float distance = 0.0f;
    public float alpha = 1.0f;
    public float zIndex = -1.0f;
    public PointF center = new PointF((float) 0, (float) 0);
    public float[] values = null;
    public boolean selected = false;
    public boolean enabled = true;
    public boolean visible = true;
    public boolean movable = true;

    public TouchTransform(Parcel in) {
        // Each matrix is sent as its nine values; readFloatArray needs an array of exactly the
        // written length, and writeToParcel also uses nine.
        float[] matrix = new float[9];
        in.readFloatArray(matrix);
        baseMatrix = new Matrix();
        baseMatrix.setValues(matrix);

        float[] savedMatrixValues = new float[9];
        in.readFloatArray(savedMatrixValues);
        savedMatrix = new Matrix();
        savedMatrix.setValues(savedMatrixValues);

        type = in.readInt();
        // The PointF class loader is passed so the parcelled points can be recreated; a null point
        // written by writeParcelable comes back as null.
        downPoint = in.readParcelable(PointF.class.getClassLoader());
        lastPoint = in.readParcelable(PointF.class.getClassLoader());
        scale = in.readFloat();
        rotation = in.readFloat();
        distance = in.readFloat();

        // The four flags are read in the order they were written: selected, enabled, visible,
        // movable.
        boolean[] booleans = new boolean[4];
        in.readBooleanArray(booleans);
        selected = booleans[0];
        enabled = booleans[1];
        visible = booleans[2];
        movable = booleans[3];

        alpha = in.readFloat();

        float[] prevMatrixValues = new float[9];
        in.readFloatArray(prevMatrixValues);
        prevMatrix = new Matrix();
        prevMatrix.setValues(prevMatrixValues);

        float[] prevSavedMatrixValues = new float[9];
        in.readFloatArray(prevSavedMatrixValues);
        prevSavedMatrix = new Matrix();
        prevSavedMatrix.setValues(prevSavedMatrixValues);

        // values is neither read nor written, so a rebuilt instance keeps its default of null.
        zIndex = in.readFloat();
        position = in.readParcelable(PointF.class.getClassLoader());
        center = in.readParcelable(PointF.class.getClassLoader());
    }

    /**
     * Leaves every field at its declared default: identity matrices, scale and alpha 1, zIndex -1,
     * and enabled, visible and movable true.
     */
    public TouchTransform() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    // Distância entre os dois primeiros ponteiros do evento
    public final float spacing(MotionEvent motionEvent) {
        // Needs at least two pointers, since getX(1) throws otherwise; pointers at (0,0) and (3,4)
        // give sqrt(9+16) = 5.
        float x = motionEvent.getX(0) - motionEvent.getX(1);
        float y = motionEvent.getY(0) - motionEvent.getY(1);
        return (float) Math.sqrt((double) ((x * x) + (y * y)));
    }

    // Ponto médio entre os dois primeiros ponteiros do evento
    public final void midPoint(PointF pointF, MotionEvent motionEvent) {
        // Writes into the caller's PointF instead of returning a new one; pointers at (0,0) and
        // (4,6) give (2,3).
        pointF.set((motionEvent.getX(0) + motionEvent.getX(1)) / 2.0f, (motionEvent.getY(0) + motionEvent.getY(1)) / 2.0f);
    }

    // Ângulo, em graus, da linha entre os dois primeiros ponteiros
    public final float angle(MotionEvent motionEvent) {
        // atan2 of dy and dx gives a result from -180 to 180 degrees; pointer 0 at (0,10) and
        // pointer 1 at (0,0) give dy = 10 and dx = 0, so 90.
        return (float) Math.toDegrees(Math.atan2((double) (motionEvent.getY(0) - motionEvent.getY(1)), (double) (motionEvent.getX(0) - motionEvent.getX(1))));
    }

    public void setMatrices(Matrix current, Matrix previous) {
        // Matrix.set copies values, so later changes to current or previous do not reach these
        // fields. baseMatrix and savedMatrix take current, the two prev matrices take previous.
        baseMatrix.set(current);
        savedMatrix.set(current);
        prevMatrix.set(previous);
        prevSavedMatrix.set(previous);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes in the same order the Parcel constructor reads: two matrices, type, two points,
        // three floats, the flag array, alpha, the two previous matrices, zIndex, position and
        // center.
        float[] matrix = new float[9];
        baseMatrix.getValues(matrix);
        dest.writeFloatArray(matrix);

        float[] savedMatrixValues = new float[9];
        savedMatrix.getValues(savedMatrixValues);
        dest.writeFloatArray(savedMatrixValues);

        dest.writeInt(type);
        dest.writeParcelable(downPoint, flags);
        dest.writeParcelable(lastPoint, flags);
        dest.writeFloat(scale);
        dest.writeFloat(rotation);
        dest.writeFloat(distance);

        boolean[] booleans = new boolean[]{selected, enabled, visible, movable};
        dest.writeBooleanArray(booleans);

        dest.writeFloat(alpha);

        float[] prevMatrixValues = new float[9];
        prevMatrix.getValues(prevMatrixValues);
        dest.writeFloatArray(prevMatrixValues);

        float[] prevSavedMatrixValues = new float[9];
        prevSavedMatrix.getValues(prevSavedMatrixValues);
        dest.writeFloatArray(prevSavedMatrixValues);

        dest.writeFloat(zIndex);
        dest.writeParcelable(position, flags);
        dest.writeParcelable(center, flags);
    }
}
