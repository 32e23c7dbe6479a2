/*
 * Shows PlanView for a navigation target's serverId and cameraId.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.pelrafen.an4.ui.plan.PlanView
import com.pelrafen.an4.ui.utils.NavTarget

class PlanContentLambda(
    private val navTarget: NavTarget,
) {
    @Composable
    @Suppress("LocalVariableName")
    operator fun invoke(_modifier: Modifier) {
        // The cast throws ClassCastException unless navTarget is a NavTarget.Plan.
        PlanView(
            navTarget.serverId,
            (navTarget as NavTarget.Plan).cameraId,
        )
    }
}
