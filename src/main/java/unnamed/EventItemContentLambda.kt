/*
 * Renders the body of an event item inside animated content and picks a layout from the ordinal of
 * the visible alert state. Ordinal 1 puts the severity view beside a review button, ordinal 2
 * stacks the severity view above the reaction buttons, and any other ordinal shows the severity
 * view alone. In both interactive layouts, itemState.isLoadingReview replaces the buttons with a
 * progress indicator. Reaction clicks go to onAction together with the current value of
 * actionState.
 */
package unnamed

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.pelrafen.an3.model.axxonnext.alerts.State
import com.pelrafen.an4.ui.event.AlertSeverityView
import com.pelrafen.an4.ui.event.EventItemState
import com.pelrafen.an4.ui.event.alertReactionButtonsRow

@Suppress("FunctionName")
@Composable
private fun AnimatedContentScope.EventItemContentLambda(
    visibleState: State,
    itemState: EventItemState,
    onReview: () -> Unit,
    onAction: (Any?, Any?) -> Unit,
    onDismiss: () -> Unit,
    actionState: MutableState<*>
) {
    // The branch uses the enum's ordinal rather than its constants, so reordering the constants of
    // State changes which layout appears.
    when (visibleState.ordinal) {
        1 -> {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // weight(1f) gives the severity view the leftover width, which pushes the button
                // or spinner to the end of the row.
                AlertSeverityView(
                    modifier = Modifier.weight(1f),
                    alertState = itemState.alertState
                )

                // While a review is loading, the spinner takes the button's place, so onReview
                // cannot fire again until loading ends.
                if (itemState.isLoadingReview) {
                    CircularProgressIndicator()
                } else {
                    OutlinedButton(onClick = onReview) {
                        Text(text = "Теперь можно просмотреть!")
                    }
                }
            }
        }

        2 -> {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                AlertSeverityView(alertState = itemState.alertState)

                if (itemState.isLoadingReview) {
                    CircularProgressIndicator(modifier = Modifier.align(Alignment.CenterHorizontally))
                } else {
                    // actionState.value is read when the false action fires, not during
                    // composition, so onAction gets the latest value as its second argument.
                    alertReactionButtonsRow(
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                        onFalseAction = { onAction(it, actionState.value) },
                        onFalseDoubt = onDismiss
                    )
                }
            }
        }

        else -> {
            AlertSeverityView(alertState = itemState.alertState)
        }
    }
}
