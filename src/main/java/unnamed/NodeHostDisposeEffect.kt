/*
 * Builds a DisposableEffect body that registers an onDispose callback. The callback reads the held
 * state's current value and discards the result.
 */
package unnamed

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.State

// Body of a DisposableEffect.
private class NodeHostDisposeEffect(private val lifecycleState: State<*>) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(effectScope: DisposableEffectScope): DisposableEffectResult =
        effectScope.onDispose {
            lifecycleState.value
        }
}
