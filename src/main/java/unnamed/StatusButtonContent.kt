/*
 * Draws one of several medium-shaped status buttons, chosen by kind, each with fixed content from
 * a shared singleton. Kinds 0 and 2 require a click handler and throw without one. The fallback
 * kind draws nothing when the handler is null. Kind 1 first casts the receiver to an animated
 * visibility scope and then draws the face-filter button. That button wraps the handler, so a null
 * handler gives a button that does nothing when pressed.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import com.pelrafen.an4.ui.actions.`ComposableSingletons$ActionsViewKt`
import com.pelrafen.an4.ui.search.face.`ComposableSingletons$SearchFaceViewKt`
import com.pelrafen.an4.ui.utils.`ComposableSingletons$StatusViewsKt`

class StatusButtonContent(
    val kind: Int,
    private val onClick: (() -> Unit)?
) : @Composable Any.() -> Unit {

    // Kind 1 runs inside AnimatedVisibility, the other kinds inside a column
    @Composable
    override operator fun invoke(scope: Any) {
        when (kind) {
            0 -> Button(
                onClick = onClick!!,
                content = `ComposableSingletons$ActionsViewKt`.INSTANCE.`getLambda_1$4_6_0_12__MC_AC_axxonRelease`(),
                shape = MaterialTheme.shapes.medium
            )
            // Any receiver other than an animated visibility scope throws a class cast exception
            // here.
            1 -> (scope as AnimatedVisibilityScope).invokeFaceFilter()
            2 -> Button(
                onClick = onClick!!,
                content = `ComposableSingletons$StatusViewsKt`.INSTANCE.`getLambda_4$4_6_0_12__MC_AC_axxonRelease`(),
                shape = MaterialTheme.shapes.medium,
            )
            else -> {
                // With no handler, no button is drawn at all for these kinds.
                onClick?.let { onClick ->
                    Button(
                        onClick = onClick,
                        content = `ComposableSingletons$StatusViewsKt`.INSTANCE.`getLambda_3$4_6_0_12__MC_AC_axxonRelease`(),
                        shape = MaterialTheme.shapes.medium
                    )
                }
            }
        }
    }

    @Composable
    fun AnimatedVisibilityScope.invokeFaceFilter() {
        Button(
            onClick = { onClick?.invoke() },
            shape = MaterialTheme.shapes.medium,
            content = `ComposableSingletons$SearchFaceViewKt`.INSTANCE.`getLambda_2$4_6_0_12__MC_AC_axxonRelease`()
        )
    }
}
