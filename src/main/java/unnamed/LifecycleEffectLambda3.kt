/*
 * Registers a lifecycle-bound effect for the given owner and keys. It picks a resume/pause effect
 * or a start/stop effect by mode, and casts the untyped block to the matching effect lambda type.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope
import androidx.lifecycle.compose.LifecycleStartEffect
import androidx.lifecycle.compose.LifecycleStartStopEffectScope
import androidx.lifecycle.compose.LifecycleStopOrDisposeEffectResult

class LifecycleEffectLambda3(
    private val keys: Array<Any?>,
    private val lifecycleOwner: LifecycleOwner,
    private val block: Function1<*, *>,
    private val changed: Int,
    private val defaults: Int,
    private val mode: Int,
) {

    /**
     * At runtime the casts only check that block is a one-argument function. Its receiver and
     * result types go unchecked, so a block built for the other scope fails only when it is
     * invoked.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke() {
        // Mode 0 selects LifecycleResumeEffect, and every other value selects
        // LifecycleStartEffect.
        when (mode) {
            0 -> LifecycleResumeEffect(
                *keys,
                lifecycleOwner = lifecycleOwner,
                effects = block as LifecycleResumePauseEffectScope.() -> LifecyclePauseOrDisposeEffectResult,
            )

            else -> LifecycleStartEffect(
                *keys,
                lifecycleOwner = lifecycleOwner,
                effects = block as LifecycleStartStopEffectScope.() -> LifecycleStopOrDisposeEffectResult,
            )
        }
    }
}
