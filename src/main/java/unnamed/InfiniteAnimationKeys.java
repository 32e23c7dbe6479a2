/*
 * Supplies the coroutine-context key for InfiniteAnimationPolicy. Both static methods ignore their
 * argument and return the same Key_2, which the static block also reads when the class loads.
 */
package unnamed;

import androidx.compose.ui.platform.InfiniteAnimationPolicy;

import kotlin.coroutines.CoroutineContext;

public abstract class InfiniteAnimationKeys {
    static {
        InfiniteAnimationPolicy.Key key = InfiniteAnimationPolicy.Key_2;
    }

    public static CoroutineContext.Key getKey(InfiniteAnimationPolicy infiniteAnimationPolicy) {
        return InfiniteAnimationPolicy.Key_2;
    }

    public static CoroutineContext.Key getKeyFor(InfiniteAnimationPolicy infiniteAnimationPolicy) {
        return InfiniteAnimationKeys.getKey(infiniteAnimationPolicy);
    }
}
