/*
 * Immutable holder for one kotlinx KSerializer, set at construction.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder {
    public final KSerializer serializer;
    public SerializerHolder(KSerializer serializer) {
        this.serializer = serializer;
    }
}
