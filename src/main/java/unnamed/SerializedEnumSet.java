/*
 * Serialized form carrying only elements; on deserialization readResolve returns an
 * ImmutableEnumSet over a clone of that set.
 */
package unnamed;

import java.io.Serializable;
import java.util.EnumSet;

public final class SerializedEnumSet implements Serializable {
    private static final long serialVersionUID = 0;
    public final EnumSet elements;

    public SerializedEnumSet(EnumSet enumSet) {
        this.elements = enumSet;
    }

    public Object readResolve() {
        return new ImmutableEnumSet(this.elements.clone());
    }
}
