/*
 * Reacts to lifecycle events in one of three modes chosen by function, casting data, key and
 * effect to different types in each. In modes 0 and 1 key is a Ref.ObjectRef that keeps what the
 * last effect run returned, so the closing event can call into it. In other modes it adds and
 * removes a menu provider around a target lifecycle state.
 */
package unnamed

import androidx.core.view.MenuHostHelper
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope
import androidx.lifecycle.compose.LifecycleStartStopEffectScope
import androidx.lifecycle.compose.LifecycleStopOrDisposeEffectResult
import java.io.Serializable
import kotlin.jvm.internal.Ref

// function: 0 runs a resume/pause effect, 1 a start/stop effect, anything else tracks a menu provider.
class LifecycleEffectObserver<T : Serializable>(
    private val data: Any?,
    private val key: T,
    private val effect: Any?,
    private val function: Int,
) :
    LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (function) {
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val storedEffect = key as Ref.ObjectRef<LifecycleStopOrDisposeEffectResult?>
                // Mode 1: ON_START runs the start effect and stores its result, and ON_STOP runs
                // that result's stop-or-dispose callback, doing nothing if the effect returned
                // null or has not run yet.
                when (event) {
                    Lifecycle.Event.ON_START -> {
                        @Suppress("UNCHECKED_CAST")
                        storedEffect.element = (effect as
                                (LifecycleStartStopEffectScope) ->
                        LifecycleStopOrDisposeEffectResult?)(
                            data as LifecycleStartStopEffectScope
                        )
                    }

                    Lifecycle.Event.ON_STOP -> {
                        storedEffect.element?.run {
                            runStopOrDisposeEffect()
                        }
                    }

                    else -> {}
                }
            }

            0 -> {
                @Suppress("UNCHECKED_CAST")
                val storedEffect = key as Ref.ObjectRef<LifecyclePauseOrDisposeEffectResult?>
                // Mode 0 works like mode 1, but on ON_RESUME and ON_PAUSE and with the
                // pause-or-dispose result.
                when (event) {
                    Lifecycle.Event.ON_RESUME -> {
                        @Suppress("UNCHECKED_CAST")
                        storedEffect.element = (effect as
                                (LifecycleResumePauseEffectScope) ->
                        LifecyclePauseOrDisposeEffectResult?)(
                            data as LifecycleResumePauseEffectScope
                        )
                    }

                    Lifecycle.Event.ON_PAUSE -> {
                        storedEffect.element?.run {
                            runPauseOrOnDisposeEffect()
                        }
                    }

                    else -> {}
                }
            }

            else -> {
                val host = data as MenuHostHelper
                val state = key as Lifecycle.State
                // upTo gives the event that reaches the state and downFrom the event that leaves
                // it; for RESUMED these are ON_RESUME and ON_PAUSE, so the provider is added on
                // resume and handled again on pause.
                val activeEvent = Lifecycle.Event.upTo(state)
                val callback = effect as MenuProvider
                if (event == activeEvent) {
                    host.addMenuProvider(callback)
                } else if (event == Lifecycle.Event.ON_DESTROY) {
                    // ON_DESTROY is tested before the downward event, so for a CREATED target,
                    // where downFrom also gives ON_DESTROY, this branch handles it and the next
                    // one is not reached.
                    host.removeMenuProvider(callback)
                } else if (event == Lifecycle.Event.downFrom(state)) {
                    // When the state is left, the provider is taken out of host.b and host.a is
                    // run directly, instead of calling removeMenuProvider.
                    host.b.remove(callback)
                    host.a.run()
                }
            }
        }
    }
}
