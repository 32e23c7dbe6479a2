/*
 * Disposable-effect body that wraps observeBlock in a PermissionLifecycleObserver and registers it
 * on the owner's lifecycle. The returned result undoes this on disposal: the observer is removed
 * first, and then onDispose runs. A new observer is created on each invocation, and only that one
 * is removed when it is disposed.
 */
package unnamed

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

private class ObserveLifecycleEffect(
    private val lifecycleOwner: LifecycleOwner,
    private val observeBlock: (Lifecycle.Event) -> Unit,
    private val onDispose: () -> Unit
) : Function1<DisposableEffectScope, DisposableEffectResult> {
    override fun invoke(p1: DisposableEffectScope): DisposableEffectResult {
        val observer = PermissionLifecycleObserver(observeBlock, 0)
        lifecycleOwner.lifecycle.addObserver(observer)
        return object : DisposableEffectResult {
            override fun dispose() {
                // The observer is removed before onDispose runs, so no further lifecycle events
                // reach observeBlock during cleanup.
                lifecycleOwner.lifecycle.removeObserver(observer)
                onDispose()
            }
        }
    }
}
