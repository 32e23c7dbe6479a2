/*
 * Lays out one camera tile as a ConstraintLayout built by hand inside a BoxWithConstraints. It
 * chooses padding from the tile's width and keeps the measurer and layout scope across
 * recompositions. The same measurer goes to the semantics lambda and the same scope to the content
 * lambda, so measuring, semantics and content placement all refer to one constraint state.
 */
package unnamed

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MultiMeasureLayout
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.rememberConstraintLayoutMeasurePolicy

import com.pelrafen.an4.ui.alerts.AlertsState
import com.pelrafen.an4.ui.camera.CameraViewState
import com.pelrafen.an4.ui.camera.TimelineState
import com.pelrafen.an4.ui.camera.views.CameraTileContentLambda
import com.pelrafen.an4.ui.camera.views.CameraTileSemanticsLambda
import com.pelrafen.an4.ui.utils.theme.Margin
import com.pelrafen.an4.ui.utils.theme.Size
import com.pelrafen.an4.utils.video.exo.ExoVideoView

class CameraTileLayoutContent(
    val wide: Boolean,
    val cameraState: CameraViewState,
    val timelineState: TimelineState,
    val videoView: ExoVideoView,
    val alertsState: AlertsState,
) : @Composable (BoxWithConstraintsScope) -> Unit {

    @Composable
    override fun invoke(constraints: BoxWithConstraintsScope) {
        // Pad the tile only when it is not wide and there is enough room for it
        val h = !wide && constraints.maxWidth > Size.h
        // Bottom padding is always zero; for example, a narrow tile wider than Size.h gets
        // Margin.t on start, top and end only, while a wide tile gets no padding at all.
        val modifier = Modifier
            .fillMaxSize()
            .padding(
                start = if (h) Margin.t else 0.dp,
                top = if (h) Margin.t else 0.dp,
                end = if (h) Margin.t else 0.dp
            )
        // Remembered so the measurer and scope survive recomposition; creating new ones on each
        // pass would drop the constraint state built so far.
        val measurer = remember { Measurer() }
        val scope = remember { ConstraintLayoutScope() }
        // Returns the measure policy for the layout together with the callback that is handed on
        // to the content lambda.
        val (measurePolicy, onHelpersChanged) = rememberConstraintLayoutMeasurePolicy(
            257,
            scope,
            remember { mutableStateOf(false) },
            measurer
        )
        MultiMeasureLayout(
            modifier = modifier.semantics(
                properties = CameraTileSemanticsLambda(measurer)
            ),
            content = CameraTileContentLambda(
                scope,
                0,
                onHelpersChanged,
                cameraState,
                timelineState,
                videoView,
                h,
                alertsState
            ),
            measurePolicy = measurePolicy
        )
    }
}
