/*
 * Turns lifecycle events into one of six actions chosen by kind, with target and argument cast to
 * whatever that kind needs, so a mismatched pair fails only once an event arrives. Kinds 0, 3 and
 * 4 react to a single event, kind 1 forwards events to a map view, kind 2 drives a controller from
 * the current state, and any other kind starts and stops a model.
 */
package unnamed

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedDispatcher
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.core.view.MenuHostHelper
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleController
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.pelrafen.an4.ui.plan.PlanModel
import com.google.android.gms.maps.MapView
import kotlinx.coroutines.Job

class LifecycleCallbackObserver(
    val kind: Int,
    val target: Any?,
    val argument: Any?,
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (kind) {
            0 -> {
                val dispatcher = target as OnBackPressedDispatcher
                val activity = argument as ComponentActivity
                // Only ON_CREATE links the back dispatcher to the activity's platform dispatcher;
                // later events do nothing here.
                if (event == Lifecycle.Event.ON_CREATE) {
                    dispatcher.setOnBackInvokedDispatcher(BackDispatcherHelper.backInvokedDispatcher(activity))
                }
            }
            1 -> {
                val eventState = target as MutableState<Lifecycle.Event?>
                val mapView = argument as MapView
                event.targetState
                when (event) {
                    Lifecycle.Event.ON_CREATE -> {
                        if (eventState.value != Lifecycle.Event.ON_STOP) {
                            mapView.onCreate(Bundle())
                        }
                    }
                    Lifecycle.Event.ON_START -> mapView.onStart()
                    Lifecycle.Event.ON_RESUME -> mapView.onResume()
                    Lifecycle.Event.ON_PAUSE -> mapView.onPause()
                    Lifecycle.Event.ON_STOP -> mapView.onStop()
                    Lifecycle.Event.ON_DESTROY -> mapView.onDestroy()
                    // ON_ANY is never delivered as a real event, so reaching it throws.
                    Lifecycle.Event.ON_ANY,
                    -> throw IllegalStateException()
                }
                // The event is stored after forwarding, so the ON_CREATE check above sees the
                // event that came before this one.
                eventState.value = event
            }
            2 -> {
                val controller = target as LifecycleController
                val deferredDispatch = argument as Job
                // Once the owner is destroyed, the job is cancelled and the controller finished,
                // and the return skips pause or resume.
                if (source.lifecycle.currentState == Lifecycle.State.DESTROYED) {
                    deferredDispatch.cancel()
                    controller.finish()
                    return
                }
                // States below controller.b pause controller.c, and equal or higher states resume
                // it; e.g. if b were RESUMED, STARTED would pause.
                if (source.lifecycle.currentState.compareTo(controller.b) < 0) {
                    controller.c.pause()
                } else {
                    controller.c.resume()
                }
            }
            3 -> {
                // The State is read at event time, so the latest stored lambda runs.
                if (event == target as Lifecycle.Event) {
                    (argument as State<Function0<Unit>>).value.invoke()
                }
            }
            4 -> {
                val menuHostHelper = target as MenuHostHelper
                if (event == Lifecycle.Event.ON_DESTROY) {
                    menuHostHelper.removeMenuProvider(argument as MenuProvider)
                }
            }
            else -> {
                val model = target as PlanModel
                // Each start calls init again with the same argument string, so a stop followed by
                // a restart re-initialises the model.
                when (event) {
                    Lifecycle.Event.ON_START -> model.init(argument as String)
                    Lifecycle.Event.ON_STOP -> model.stop()
                    else -> Unit
                }
            }
        }
    }
}
