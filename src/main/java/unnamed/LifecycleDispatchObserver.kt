/*
 * Routes lifecycle events of one owner to one of two targets chosen by type. With type 0, an
 * activity-result registration follows the lifecycle: callback and contract are attached on start,
 * any waiting result is delivered, the entry is detached on stop and unregistered on destroy. Any
 * other type forwards create, start, stop and destroy to a CameraModel. target, param and option
 * must match the chosen type, or a cast throws ClassCastException when an event is handled.
 */
package unnamed

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.os.BundleCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.pelrafen.an4.ui.camera.CameraModel
import com.pelrafen.an4.utils.players.Player

class LifecycleDispatchObserver(
    private val type: Int,
    private val key: String,
    private val target: Any,
    private val param: Any?,
    private val option: Any?
) : LifecycleEventObserver {
    override fun onStateChanged(lifecycleOwner: LifecycleOwner, event: Lifecycle.Event) {
        when (type) {
            0 -> {
                val registry = target as ActivityResultRegistry
                val callback = param as ActivityResultCallback<Any?>
                val contract = option as ActivityResultContract<Any?, Any?>
                
                if (Lifecycle.Event.ON_START == event) {
                    // Stored under key on each start and removed on stop, so the entry exists only
                    // between those two events.
                    registry.e[key] = ActivityResultEntry(
                        activityResultContract = contract,
                        activityResultCallback = callback
                    )
                    // containsKey is used instead of a null check on get, so a value stored as
                    // null is still removed and delivered, once.
                    if (registry.f.containsKey(key)) {
                        val pending = registry.f[key]
                        registry.f.remove(key)
                        callback.onActivityResult(pending as Any?)
                    }
                    // The result is removed from the bundle before the callback runs and is parsed
                    // through the contract, so the callback gets the contract's output type and
                    // sees each result only once.
                    val pendingResult: ActivityResult? =
                        BundleCompat.getParcelable(registry.g, key, ActivityResult::class.java)
                    if (pendingResult != null) {
                        registry.g.remove(key)
                        callback.onActivityResult(
                            contract.parseResult(
                                pendingResult.resultCode,
                                pendingResult.data
                            )
                        )
                    }
                } else if (Lifecycle.Event.ON_STOP == event) {
                    registry.e.remove(key)
                } else if (Lifecycle.Event.ON_DESTROY == event) {
                    registry.unregister(key)
                }
            }
            else -> {
                val model = target as CameraModel
                when (event) {
                    Lifecycle.Event.ON_CREATE -> {
                        // The model starts on create, before any start event, with key as its
                        // channel and internal set to true; option may be null.
                        model.start(
                            channel = key, 
                            state = param as Player.State, 
                            src = option as Boolean?, 
                            internal = true
                        )
                    }
                    Lifecycle.Event.ON_START -> {
                        model.onLifecycleStart()
                    }
                    Lifecycle.Event.ON_STOP -> {
                        model.onLifecycleStop()
                    }
                    Lifecycle.Event.ON_DESTROY -> {
                        model.onLifecycleDestroy()
                    }
                    else -> {}
                }
            }
        }
    }
}
