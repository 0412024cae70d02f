/*
 * Value key that pairs a Resources object with an optional Theme. Equality requires exactly this
 * class, equal resources, and equal or both-null themes. hashCode combines the same two fields, so
 * it stays consistent with equals. resources must be non-null, because equals calls a method on
 * it.
 */
package unnamed;

import android.content.res.Resources;

import androidx.core.util.ObjectsCompat;

public final class ResourcesKey {
    public final Resources resources;
    public final Resources.Theme theme;

    public ResourcesKey(Resources resources, Resources.Theme theme) {
        this.resources = resources;
        this.theme = theme;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj != null && ResourcesKey.class == obj.getClass() && this.resources.equals(((ResourcesKey) obj).resources) && ObjectsCompat.equals(this.theme, ((ResourcesKey) obj).theme);
    }

    @Override
    public final int hashCode() {
        return ObjectsCompat.hash(this.resources, this.theme);
    }
}
