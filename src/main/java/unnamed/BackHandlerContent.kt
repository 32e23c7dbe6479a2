/*
 * Composable holder that installs one kind of back handling: type 0 gives BackHandler with
 * callback as a plain lambda, and any other type gives PredictiveBackHandler with callback as a
 * suspend function over the back-event flow.
 */
package unnamed

import androidx.activity.BackEventCompat
import androidx.activity.compose.BackHandler
import androidx.activity.compose.PredictiveBackHandler
import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.Flow

class BackHandlerContent(
    val enabled: Boolean,
    val callback: Function<*>,
    val changed: Int,
    val defaults: Int,
    val type: Int,
) {
    /**
     * The casts are unchecked, so callback must already have the shape that type selects.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke() {
        when (type) {
            0 -> BackHandler(
                enabled = enabled,
                onBack = callback as () -> Unit,
            )

            else -> PredictiveBackHandler(
                enabled = enabled,
                onBack = callback as suspend (Flow<BackEventCompat>) -> Unit,
            )
        }
    }
}
