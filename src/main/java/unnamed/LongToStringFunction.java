/*
 * Maps a primitive long to its signed decimal string, boxed as Object.
 */
package unnamed;

import java.util.function.LongFunction;

public final class LongToStringFunction implements LongFunction {
    @Override
    public final Object apply(long longValue) {
        return Long.toString(longValue);
    }
}
