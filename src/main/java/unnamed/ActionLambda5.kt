/*
 * Wraps one captured object in a no-argument function whose behaviour is picked by an integer
 * kind, so a single class serves as many different callbacks. Each call casts target to the type
 * its kind expects. It then either reads a value from it (a flag, size, icon, float or progress)
 * or triggers an action on it and returns Unit. Kinds 0 to 17 each have their own branch, and
 * every other value falls through to launching a multiple-permission request. A target whose type
 * does not match its kind makes the cast throw ClassCastException.
 */
package unnamed

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.animation.core.Animatable
import androidx.compose.material.icons.rounded.Close
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.navigation.NavController

import com.pelrafen.an3.model.cloud.dashboards.Dashboard
import com.pelrafen.an4.App
import com.pelrafen.an4.ui.dashboards.dashboards_list.DashboardsModel
import com.pelrafen.an4.ui.edit_connection.EditConnectionModel
import com.pelrafen.an4.ui.event.EventItemModel
import com.pelrafen.an4.ui.event.EventItemState
import com.pelrafen.an4.ui.plan.PlanModel
import com.pelrafen.an4.ui.ptz.PtzState
import com.pelrafen.an4.ui.search.face.FaceModel
import com.pelrafen.an4.ui.utils.Loading
import com.pelrafen.an4.ui.utils.NavTarget
import com.pelrafen.an4.ui.utils.theme.iconz
import com.pelrafen.an4.utils.dewarper.DewarpView
import com.pelrafen.an4.utils.pickers.date.DatePickerState
import com.pelrafen.an4.utils.video.exo.BufferDataSourceOld
import com.fendetor.appyx.components.backstack.BackStack
import com.fendetor.appyx.components.backstack.operation.push
import com.google.accompanist.permissions.MultiplePermissionsState
import com.journeyapps.barcodescanner.ScanOptions

/**
 * Parameterless callback; [kind] selects what is done with or read from [target].
 */
class ActionLambda5(val target: Any?, val kind: Int) : () -> Any? {

    /**
     * Needed for the cast to ManagedActivityResultLauncher with a concrete ScanOptions input type,
     * which erased generics cannot check at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        val target = this.target
        return when (kind) {
            // True as soon as the buffer holds any data; a size of zero gives false.
            0 -> (target as BufferDataSourceOld).bufferedSize > 0
            1 -> {
                // When App.backstack is null, the push is skipped and the branch still returns
                // Unit.
                val backstack: BackStack<NavTarget>? = App.backstack
                backstack?.push(NavTarget.Dashboard((target as Dashboard).id))
                Unit
            }
            2 -> {
                (target as DashboardsModel).refresh()
                Unit
            }
            3 -> {
                // Yields twelve per element of the range: for 1..3 the count is 3 - 1 + 1 = 3,
                // giving 36, and an empty range such as 1..0 gives 0.
                val progression = target as IntRange
                (progression.last - progression.first + 1) * 12
            }
            4 -> {
                val state = target as DatePickerState
                // Each call flips the flag, so two calls in a row restore the original state.
                state.yearPickerShowing = !state.yearPickerShowing
                Unit
            }
            5 -> (target as DewarpView).state
            6 -> {
                (target as EditConnectionModel).testConnection()
                Unit
            }
            7 -> target as ImageVector
            8 -> {
                (target as EventItemModel).downloadVideoshot()
                Unit
            }
            9 -> (target as List<*>).size
            // The cast assumes the download is in progress; any other Loading state makes it throw
            // ClassCastException.
            10 -> ((target as EventItemState).videoDownloading as Loading.Progress).progress
            11 -> {
                // Configures the scanner with the beep off, the orientation not locked and an
                // empty prompt, then hands the options to the launcher.
                val options = ScanOptions()
                options.setBeepEnabled(false)
                options.setOrientationLocked(false)
                options.setPrompt("")
                (target as ManagedActivityResultLauncher<ScanOptions, *>).launch(options)
                Unit
            }
            12 -> {
                (target as PlanModel).onMapClick()
                Unit
            }
            13 -> {
                (target as NavController).popBackStack()
                Unit
            }
            // Returns the close icon only while presets are editable, and null otherwise.
            14 -> if ((target as PtzState).isPresetsEditable) iconz.Close else null
            // The animated value is converted through Number, so any numeric Animatable works; a
            // non-numeric value throws on the cast.
            15 -> ((target as Animatable<*, *>).value as Number).toFloat()
            16 -> {
                (target as FaceModel).cancel()
                Unit
            }
            17 -> (target as Loading.Progress).progress / 100
            else -> {
                (target as MultiplePermissionsState).launchMultiplePermissionRequest()
                Unit
            }
        }
    }
}
