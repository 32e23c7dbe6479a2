/*
 * Jackson key deserializer that returns each map key string exactly as read, whatever class it was
 * built for. The key "42" stays the String "42" even through OBJECT_KEY.
 */
package unnamed;

import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.deser.std.StdKeyDeserializer;

public final class PassThroughKeyDeserializer extends StdKeyDeserializer {
    private static final long serialVersionUID = 1;
    /**
     * Both shared instances pass -1 as the kind, which deserializeKey never consults.
     */
    public static final PassThroughKeyDeserializer STRING_KEY = new PassThroughKeyDeserializer(-1, String.class);
    public static final PassThroughKeyDeserializer OBJECT_KEY = new PassThroughKeyDeserializer(-1, Object.class);

    public PassThroughKeyDeserializer(int kind, Class<?> cls) {
        super(kind, cls);
    }

    @Override
    public final Object deserializeKey(String key, DeserializationContext deserializationContext) {
        return key;
    }
}
