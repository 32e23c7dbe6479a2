/*
 * Shows a crash report inside a column and fades between its collapsed and expanded views whenever
 * a shared flag flips. The flag is remembered here and handed to CrashDialogContent as
 * expandedState, so that content can toggle it and trigger the fade. Both scroll states come from
 * the caller, so scroll positions outlive this card.
 */
package unnamed

import android.content.Context
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

class CrashCardContent(
    private val primaryScroll: ScrollState,
    private val secondaryScroll: ScrollState,
    private val crashReport: String,
    private val context: Context,
    private val label: String
) {
    @Composable
    operator fun ColumnScope.invoke() {
        // Starts collapsed; remember keeps the flag across recompositions but resets it once the
        // card leaves the composition.
        val expanded = remember { mutableStateOf(false) }

        // During the fade, each view receives its own target value as isExpanded, so the outgoing
        // view keeps rendering its old state instead of reading expanded.value.
        AnimatedContent(
            targetState = expanded.value,
            modifier = Modifier.fillMaxWidth(),
            transitionSpec = { fadeIn() togetherWith fadeOut() }
        ) { isExpanded ->
            CrashDialogContent(
                horizontalScrollState = primaryScroll,
                verticalScrollState = secondaryScroll,
                message = crashReport,
                context = context,
                crashText = label,
                expandedState = expanded
            ).invoke(this, isExpanded)
        }
    }
}
