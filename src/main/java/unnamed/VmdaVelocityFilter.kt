/*
 * Composable content for an animated section that shows a velocity range filter for a VMDA search.
 * It reads the current velocity interval from the request body and builds remembered model
 * callbacks for setting and resetting it. It then passes these, with an icon and string resources,
 * to FilterRange.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material.icons.rounded.Speed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.pelrafen.an3.model.axxonnext.search.VmdaSearchRequestBody
import com.pelrafen.an4.R
import com.pelrafen.an4.ui.search.vmda.Interval
import com.pelrafen.an4.ui.search.vmda.VmdaModel
import com.pelrafen.an4.ui.search.vmda.toInterval
import com.pelrafen.an4.ui.utils.events.FilterRange
import com.pelrafen.an4.ui.utils.theme.iconz

class VmdaVelocityFilter(
    private val requestBody: VmdaSearchRequestBody,
    private val model: VmdaModel,
) : @Composable AnimatedVisibilityScope.() -> Unit {
    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        val vmdaSpeedIcon = iconz.Speed
        val vmdaVelocity = R.string.vmda_velocity
        val vmdaVelocityHint = R.string.vmda_velocity_hint
        // If the conditions or the velocity are missing, the interval falls back to a default
        // Interval.
        val speedInterval = requestBody.conditions?.velocity?.toInterval() ?: Interval()
        // Remembered per model, so the callback instance stays the same across recompositions
        // until the model changes.
        val setSpeedInterval = remember(model) {
            VmdaModelSetter(model, 6)
        }
        // Also keyed only on model. The integer argument is passed through to VmdaDialogDismiss as
        // it stands.
        val resetSpeedIntervalDialog = remember(model) {
            VmdaDialogDismiss(model, 3)
        }

        FilterRange(
            vmdaSpeedIcon,
            vmdaVelocity,
            vmdaVelocityHint,
            speedInterval,
            setSpeedInterval,
            true,
            resetSpeedIntervalDialog
        )
    }
}
