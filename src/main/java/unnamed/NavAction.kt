/*
 * Puts a table of zero-argument actions behind one Function0, where index picks the branch.
 * Depending on index, invoke returns true, Unit or an icon, or pops or pushes on App.backstack and
 * then returns Unit. Callers must cast the Any result to the type they expect. Any index outside 0
 * to 28 yields the Close icon.
 */
package unnamed

import androidx.compose.material.icons.outlined.Label
import androidx.compose.material.icons.rounded.Add
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material.icons.rounded.HighlightOff
import androidx.compose.material.icons.rounded.Timelapse
import com.pelrafen.an4.App
import com.pelrafen.an4.ui.utils.NavTarget
import com.pelrafen.an4.ui.utils.theme.iconz
import com.fendetor.appyx.components.backstack.operation.pop
import com.fendetor.appyx.components.backstack.operation.push
import androidx.compose.material.icons.Icons

// Shared no-argument callbacks and icon providers, picked by index.
class NavAction(val index: Int) : Function0<Any> {
    /**
     * The branch is evaluated fresh on each call, so a navigating branch acts again every time
     * invoke runs.
     */
    override fun invoke(): Any {
        return when (index) {
            0 -> { true }

            1 -> { Unit }

            2 -> { Unit }

            3 -> { iconz.Close }

            4 -> { iconz.Add }

            5 -> { iconz.HighlightOff }

            // When App.backstack is null the pop is skipped and Unit is still returned. Indices 7,
            // 9 and 11 behave the same.
            6 -> {
                App.backstack?.pop()
                Unit
            }

            7 -> {
                App.backstack?.pop()
                Unit
            }

            8 -> {
                // Pushes a new Login target on every call.
                App.backstack?.push(NavTarget.Login())
                Unit
            }

            9 -> {
                App.backstack?.pop()
                Unit
            }

            10 -> { Unit }

            11 -> {
                App.backstack?.pop()
                Unit
            }

            12 -> { Unit }

            13 -> { Unit }

            14 -> { Unit }

            15 -> { Unit }

            16 -> { Unit }

            17 -> { Unit }

            18 -> { Unit }

            19 -> { Unit }

            20 -> { Unit }

            21 -> { Unit }

            22 -> { iconz.Timelapse }

            23 -> { iconz.Timelapse }

            24 -> { iconz.Close }

            25 -> { iconz.Add }

            // This icon comes from Icons.Outlined rather than iconz.
            26 -> { Icons.Outlined.Label }

            27 -> { Unit }

            28 -> { Unit }

            else -> { iconz.Close }
        }
    }
}
