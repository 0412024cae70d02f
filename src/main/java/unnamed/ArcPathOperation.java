/*
 * Path operation that appends an arc to a path, fitted to a stored bounding oval and running from
 * startAngle through sweepAngle degrees.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

public final class ArcPathOperation extends ShapePathOperation {
    /**
     * One rectangle reused by all instances and overwritten on each addArc call.
     */
    public static final RectF ARC_BOUNDS = new RectF();
    public final float bottom;
    public final float left;
    public final float right;
    public float startAngle;
    public float sweepAngle;
    public final float top;

    public ArcPathOperation(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override // unnamed.ShapePathOperation
    public final void addArc(Matrix matrix, Path path) {
        // Draw the arc in untransformed space, then map the path back.
        Matrix matrix2 = this.tempMatrix;
        matrix.invert(matrix2);
        path.transform(matrix2);
        RectF rectF = ARC_BOUNDS;
        rectF.set(this.left, this.top, this.right, this.bottom);
        // Passing false for forceMoveTo joins the arc to the path's current point with a line
        // instead of starting a new contour.
        path.arcTo(rectF, this.startAngle, this.sweepAngle, false);
        path.transform(matrix);
    }
}
