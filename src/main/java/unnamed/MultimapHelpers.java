/*
 * Static helpers that forward get, removeAll and replaceValues to a ListMultimap. Each returns the
 * multimap's List result, typed as a plain Collection.
 */
package unnamed;

import com.google.common.collect.ListMultimap;

import java.util.Collection;

public abstract class MultimapHelpers {
    public static Collection getValues(ListMultimap listMultimap, Object obj) {
        return listMultimap.get(obj);
    }

    public static Collection removeValues(ListMultimap listMultimap, Object obj) {
        return listMultimap.removeAll(obj);
    }

    public static Collection replaceValues(ListMultimap listMultimap, Object obj, Iterable iterable) {
        return listMultimap.replaceValues(obj, iterable);
    }
}
