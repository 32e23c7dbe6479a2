/*
 * Disposable effect body that builds an observer from the event and state and adds it to the
 * owner's lifecycle. The observer is removed from that lifecycle when the effect is disposed.
 */
package unnamed

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.State
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

internal class LifecycleEventDisposer(
    private val owner: LifecycleOwner,
    private val event: Lifecycle.Event,
    private val state: State<*>,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val observer = LifecycleCallbackObserver(3, event, state)
        owner.lifecycle.addObserver(observer)
        // Removing the observer on dispose stops it from getting lifecycle callbacks after the
        // effect has left composition.
        return scope.onDispose { owner.lifecycle.removeObserver(observer) }
    }
}
