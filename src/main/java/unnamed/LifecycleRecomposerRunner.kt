/*
 * Drives a recomposer for as long as it runs and feeds the view's animation scale to an optional
 * collector. It cleans up when the recomposer stops or the coroutine is cancelled.
 */
package unnamed

import android.view.View
import androidx.compose.runtime.Recomposer
import androidx.compose.ui.platform.getAnimationScaleFlowFor
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Runs the recomposer, keeping the animation scale observer updated while it runs,
 * and detaches the lifecycle observer when it stops.
 */
internal class LifecycleRecomposerRunner(
  private val `$scaleObserverJob`: Ref.ObjectRef<StateFlowCollector?>,
  private val `$recomposer`: Recomposer,
  private val `$lifecycle`: LifecycleOwner,
  private val `$lifecycleObserver`: LifecycleEventObserver,
  private val `$view`: View,
) {
  public suspend operator fun invoke(coroutineScope: CoroutineScope) {
    var scopeJob: Job? = null
    try {
      // When the shared reference holds no collector, no scale collection starts and only the
      // recomposer runs.
      val animationScaleObserver = `$scaleObserverJob`.element
      animationScaleObserver?.let {

        val updateScaleFlow = getAnimationScaleFlowFor(`$view`.context.applicationContext)
        val currentValue = updateScaleFlow.value
        val scaleFactor = currentValue.toFloat()

        // Seeds the collector's state with the current scale first, so it holds a value before the
        // launched collection starts.
        it.scaleFactor.floatValue = scaleFactor

        scopeJob = coroutineScope.launch {
          updateScaleFlow.collect(animationScaleObserver)
        }
      }
      // Suspends until the recomposer stops running.
      `$recomposer`.runRecomposeAndApplyChanges()
    } finally {
      // Runs on normal return, failure or cancellation: it stops scale collection and detaches the
      // lifecycle observer.
      scopeJob?.cancel()
      `$lifecycle`.lifecycle.removeObserver(`$lifecycleObserver`)
    }
  }
}
