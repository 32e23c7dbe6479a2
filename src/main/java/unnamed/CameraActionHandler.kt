/*
 * Handles camera events in one of two modes picked by type. Mode 0 takes a Long time in
 * milliseconds, stops playback, seeks to that time and leaves live mode. Any other type takes an
 * Action and sends clicked or archived event times to the model. Mode 0 returns Unit, and every
 * other mode returns a Boolean saying whether the action was handled.
 */
package unnamed

import androidx.compose.runtime.MutableState

import com.pelrafen.an4.ui.camera.CameraModel
import com.pelrafen.an4.ui.event.Action

internal class CameraActionHandler(
    private val model: CameraModel,
    private val isLiveMode: MutableState<Boolean?>,
    private val type: Int
) : Function1<Any?, Any?> {

    override fun invoke(input: Any?): Any? {
        when (type) {
            0 -> {
                val timeMillis = input as Long
                model.stopPlayback()
                model.setTimeByUser(timeMillis)
                // Seeking by hand always ends live mode, so the flag becomes false rather than
                // null.
                isLiveMode.value = false
                return Unit
            }
            else -> {
                var navigationEvent = input as Action
                return when (navigationEvent) {
                    is Action.Click -> {
                        model.onEventClick(
                            navigationEvent.state.unixTime,
                            navigationEvent.state.durationSec
                        )
                        true
                    }
                    is Action.Archive -> {
                        model.onEventClick(
                            navigationEvent.state?.unixTime,
                            navigationEvent.state?.durationSec
                        )
                        // Archive clears the live flag to null, unlike mode 0, and its state may
                        // be null, so nulls can reach onEventClick.
                        this.isLiveMode.value = null
                        true
                    }
                    else -> {
                        false
                    }
                }
            }
        }
    }
}
