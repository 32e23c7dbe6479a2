/*
 * Holds one process-wide, mutable, unsynchronized HashMap in a static field.
 */
package unnamed;

import java.util.HashMap;

public abstract class MapHolder2 {
    public static final HashMap registry = new HashMap();
}
