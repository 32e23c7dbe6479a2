/*
 * Draws one snackbar inside a graphicsLayer that fades and scales it. It animates in when data
 * equals previousData and out otherwise. invoke follows Compose's composable convention: a changed
 * bitmask decides whether the group can be skipped, and trace events bracket the body while a
 * trace is being recorded. Enter timing also depends on how many non-null snackbars are listed.
 */
package unnamed

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.material.SnackbarData
import androidx.compose.material.animatedOpacity
import androidx.compose.material.animatedScale
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.util.fastFilterNotNull

class SnackbarItemAnimation(
    private val data: SnackbarData,
    private val previousData: SnackbarData?,
    private val snackbars: List<SnackbarData?>,
    private val fadeState: SnackbarFadeState,
) : Function3<(Composer, Int) -> Unit, Composer, Int, Unit> {
    override fun invoke(
        content: (Composer, Int) -> Unit,
        composer: Composer,
        changed: Int,
    ) {
        // Bits 1 to 3 (mask 14) describe content. If they are unset, 4 is recorded when the
        // instance changed and 2 when it is the same.
        val changed = if (changed and 14 == 0) {
            changed or if (composer.changedInstance(content)) 4 else 2
        } else {
            changed
        }
        // Skipping happens only when the masked value is 18, meaning the tracked slots are
        // unchanged and recomposition is not forced, and the composer allows skipping. For
        // example, changed 18 can skip, but changed 20 gives 16 and recomposes.
        if (changed and 91 == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Start and end are guarded by the same check, so trace events stay paired.
            if (isTraceInProgress()) {
                traceEventStart(
                    1471040642,
                    changed,
                    -1,
                    "androidx.compose.material.FadeInFadeOutWithScale.<anonymous>.<anonymous> (SnackbarHost.kt:274)"
                )
            }

            // Compared with equals. true selects the 150 ms enter timing and false the 75 ms exit
            // timing.
            val current = data == previousData
            // With current true and two non-null snackbars, the enter takes 150 ms after a 75 ms
            // delay, which equals the 75 ms exit duration. With exactly one snackbar there is no
            // delay.
            val enter = tween<Float>(
                durationMillis = if (current) 150 else 75,
                delayMillis = if (current && snackbars.fastFilterNotNull().size != 1) 75 else 0,
                easing = LinearEasing
            )
            val opacity = animatedOpacity(
                enter,
                current,
                IndexedAction(13, data, fadeState),
                composer,
                0,
                0
            )

            // Scale repeats the opacity timing but uses FastOutSlowInEasing, so it needs its own
            // tween.
            val scale = animatedScale(
                tween(
                    durationMillis = if (current) 150 else 75,
                    delayMillis = if (current && snackbars.fastFilterNotNull().size != 1) 75 else 0,
                    easing = FastOutSlowInEasing
                ),
                current,
                composer,
                0,
            )

            // The same scale value is applied to both axes. Opacity drives alpha.
            Box(
                Modifier
                    .graphicsLayer(
                        scaleX = scale.value,
                        scaleY = scale.value,
                        alpha = opacity.value
                    )
                    .semantics(false, SnackbarSemanticsAction(data)),
            ) {
                // Only the content bits of the mask are forwarded to content.
                content(composer, changed and 14)
            }

            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
