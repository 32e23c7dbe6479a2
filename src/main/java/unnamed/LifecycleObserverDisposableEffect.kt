/*
 * Ties a lifecycle observer's registration to a composition effect, so the observer is attached
 * only while that effect is active.
 */
package unnamed

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

/**
 * Adds [observer] to [lifecycle] inside a disposable effect.
 */
private fun DisposableEffectScope.LifecycleObserverDisposableEffect(
  lifecycle: Lifecycle,
  observer: LifecycleEventObserver
): DisposableEffectResult {
  lifecycle.addObserver(observer)
  // Removing on dispose keeps the observer from outliving the effect.
  return onDispose {
    lifecycle.removeObserver(observer)
  }
}
