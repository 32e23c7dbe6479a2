/*
 * Static adapters over protobuf-lite map fields. Each takes untyped objects, casts them to
 * MapFieldLite or MapEntryLite, and then sizes, merges, checks or creates map fields. An argument
 * of the wrong type fails with ClassCastException.
 */
package unnamed;

import androidx.datastore.preferences.protobuf.MapEntryLite;
import androidx.datastore.preferences.protobuf.MapFieldLite;

import java.util.Map;
import java.util.Set;

public final class MapFieldHelper {

    public static androidx.datastore.preferences.protobuf.j1 getEntryMetadata(Object mapEntry) {
        return ((MapEntryLite) mapEntry).a;
    }

    public static MapFieldLite asMapField(Object map) {
        return (MapFieldLite) map;
    }

    /**
     * Adds up MapEntryLite.computeMessageSize for each key and value, passing i along each time;
     * an empty map gives 0.
     */
    public static int computeMapSize(int i, Object map, Object mapEntry) {
        MapFieldLite mapFieldLite = (MapFieldLite) map;
        MapEntryLite mapEntryLite = (MapEntryLite) mapEntry;
        boolean empty = mapFieldLite.isEmpty();
        int computeMessageSize = 0;
        if (!empty) {
            for (Map.Entry entry : (Set<Map.Entry>) mapFieldLite.entrySet()) {
                computeMessageSize += mapEntryLite.computeMessageSize(i, entry.getKey(), entry.getValue());
            }
        }
        return computeMessageSize;
    }

    public static boolean isImmutable(Object map) {
        return !((MapFieldLite) map).isMutable();
    }

    /**
     * An empty second map returns the first one unchanged. Otherwise an immutable first map is
     * replaced by a mutable copy before merging. Callers must use the returned map, which may not
     * be the one passed in.
     */
    public static MapFieldLite mergeMaps(Object map, Object map2) {
        MapFieldLite mapFieldLite = (MapFieldLite) map;
        MapFieldLite mapFieldLite2 = (MapFieldLite) map2;
        if (!mapFieldLite2.isEmpty()) {
            if (!mapFieldLite.isMutable()) {
                mapFieldLite = mapFieldLite.mutableCopy();
            }
            mapFieldLite.mergeFrom(mapFieldLite2);
        }
        return mapFieldLite;
    }

    public static MapFieldLite newEmptyMapField() {
        return MapFieldLite.emptyMapField().mutableCopy();
    }
}
