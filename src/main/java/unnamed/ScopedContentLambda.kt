/*
 * One function object that runs one of two scoped content blocks chosen by kind, casting its four
 * constructor values to the types that block needs. Kind 0 is a DisposableEffect body: it
 * initialises the maps model with a string, sets the model as the map's listener, and adds the map
 * and a permission observer to the current lifecycle, returning the DisposableEffectResult that
 * removes both. Any other kind is a LazyListScope body that emits one plan item per action and
 * returns Unit. A receiver or constructor value of the wrong type throws ClassCastException at its
 * cast.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.SheetState
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.State
import androidx.lifecycle.LifecycleOwner

import com.pelrafen.an4.ui.maps.MapsModel
import com.pelrafen.an4.ui.plan.PlanItemContent
import com.pelrafen.an4.ui.plan.PlanModel
import com.pelrafen.an4.ui.plan.PlanState
import com.pelrafen.an4.ui.utils.map_utils.GeoMap

import kotlinx.coroutines.CoroutineScope

class ScopedContentLambda(
    private val kind: Int,
    private val model: Any,
    private val data: Any,
    private val host: Any,
    private val holder: Any
) : (Any) -> Any {
    override operator fun invoke(receiver: Any): Any {
        when (kind) {
            // Map view: wires the model to the map and the lifecycle observers
            0 -> {
                receiver as DisposableEffectScope
                val model = model as MapsModel
                model.init(data as String)
                val listener = host as GeoMap
                listener.setListener(model)
                val permissionObserver = PermissionLifecycleObserver(model, 6)
                val lifecycleOwner = holder as State<LifecycleOwner>
                lifecycleOwner.value.lifecycle.addObserver(listener)
                lifecycleOwner.value.lifecycle.addObserver(permissionObserver)
                // Removes the same two observer objects added above, so each run of the effect
                // adds and removes exactly one pair.
                return receiver.onDispose {
                    lifecycleOwner.value.lifecycle.removeObserver(listener)
                    lifecycleOwner.value.lifecycle.removeObserver(permissionObserver)
                }
            }

            // Plan view: list of the plan's macro actions
            else -> {
                val scope = receiver as LazyListScope
                val actions = (model as PlanState).actions
                // No key is given, so items are identified by position; every item shares the same
                // model, coroutine scope and sheet state.
                scope.items(actions) { action ->
                    PlanItemContent(action, data as PlanModel, host as CoroutineScope, holder as SheetState)
                }
                // Unit is returned because list content has no result, while the function type
                // still requires a return value.
                return Unit
            }
        }
    }
}
