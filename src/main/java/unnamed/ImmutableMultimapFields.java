/*
 * Creates two static CharMatcherSeparator values once, at class load, from ImmutableMultimap's
 * class and the field names map and size.
 */
package unnamed;

import com.google.common.collect.ImmutableMultimap;

public abstract class ImmutableMultimapFields {
    public static final CharMatcherSeparator mapField;
    public static final CharMatcherSeparator sizeField;

    public ImmutableMultimapFields() {
    }

    static {
        mapField = com.google.common.collect.p2.a(ImmutableMultimap.class, "map");
        sizeField = com.google.common.collect.p2.a(ImmutableMultimap.class, "size");
    }
}
