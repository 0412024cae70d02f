/*
 * Serializable value whose writeReplace makes Java serialization write the shared
 * SerialReplacement instance in place of this object.
 */
package unnamed;

import java.io.Serializable;

public final class SerializableWrapper extends BaseValue implements Serializable {
    private final Object writeReplace() {
        return SerialReplacement.INSTANCE;
    }
}
