/*
 * Renders, inside an AnimatedVisibility scope, a medium-shaped Card padded by Margin.l. Its
 * container colour is replaced by the theme surface colour while the other default card colours
 * are kept. The card body is RetryCountdownContent, and this class adds only the card framing
 * around it.
 */
package unnamed

import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import com.pelrafen.an4.ui.camera.TimelineState
import com.pelrafen.an4.ui.utils.theme.Margin

class TimelineCardVisibility(
    val timelineState: TimelineState,
    val visibleState: State<Int>,
    val context: Context
) {

    /**
     * The receiver scope is required by the caller, but this body uses none of its members. A new
     * RetryCountdownContent is created on each recomposition because it is not remembered.
     */
    @Composable
    fun AnimatedVisibilityScope.Content() {
        Card(
            modifier = Modifier.padding(Margin.l),
            shape = MaterialTheme.shapes.medium,
            colors = CardDefaults.cardColors().copy(
                containerColor = MaterialTheme.colorScheme.surface
            )
        ) {
            // The card body is delegated to RetryCountdownContent, which gets the same timeline
            // state, visibility and context.
            with(RetryCountdownContent(timelineState, visibleState, context)) { Content() }
        }
    }

}
