package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;

/**
 * One step of a shape's path, added to a path under a transform. tempMatrix is scratch space for
 * subclasses.
 */
public abstract class ShapePathOperation {
    public final Matrix tempMatrix = new Matrix();

    public abstract void addArc(Matrix matrix, Path path);
}
