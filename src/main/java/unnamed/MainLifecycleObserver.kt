/*
 * Relays lifecycle events to a MainModel: start calls onLifecycleStart, stop calls
 * onLifecycleStop, and other events are ignored. The kind value only decides whether events are
 * logged first.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.pelrafen.an4.ui.main.MainModel
import timber.log.Timber

/**
 * Forwards lifecycle start and stop events to [model]; [kind] 0 also logs every event.
 */
class MainLifecycleObserver(val model: MainModel, val kind: Int) :
    LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (kind) {
            0 -> {
                // Kind 0 logs every event, even the ignored ones.
                Timber.d("lifecycle: $event")
                when (event) {
                    Lifecycle.Event.ON_START -> model.onLifecycleStart()
                    Lifecycle.Event.ON_STOP -> model.onLifecycleStop()
                    else -> {}
                }
            }

            else -> {
                // Any nonzero kind handles start and stop the same way, without logging.
                when (event) {
                    Lifecycle.Event.ON_START -> model.onLifecycleStart()
                    Lifecycle.Event.ON_STOP -> model.onLifecycleStop()
                    else -> {}
                }
            }
        }
    }
}
