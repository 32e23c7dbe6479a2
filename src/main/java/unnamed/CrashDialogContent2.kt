/*
 * Lays out the body of a crash notice dialog: a title and subtitle from string resources, a card
 * with the crash details, and a two-button row below. The details text is built once from
 * App.buildInfo() plus extraInfo and is reused as the card's label and as the text given to
 * OpenUrlAction. dialogState is the shared visibility flag that the first button action clears.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.pelrafen.an4.App
import com.pelrafen.an4.R
import com.pelrafen.an4.ui.utils.DialogButtons
import com.pelrafen.an4.ui.utils.theme.Margin

internal class CrashDialogContent2(
    private val context: Context,
    private val extraInfo: String,
    private val dialogState: MutableState<Boolean>,
) {

    @Composable
    operator fun invoke() {
        // Both scroll states are remembered here and not inside CrashCardContent, because that
        // object is rebuilt on every recomposition and would otherwise lose its scroll positions.
        val primaryScroll = rememberScrollState()
        val secondaryScroll = rememberScrollState()

        // Each map entry becomes a "key: value" line, and a blank line separates them from
        // extraInfo; entries a=1 and b=2 with extraInfo "trace" give "a: 1\nb: 2\n\ntrace".
        val label = remember {
            App.buildInfo()
                .map { "${it.key}: ${it.value}" }
                .joinToString("\n")
                .plus("\n\n")
                .plus(extraInfo)
        }

        Column(
            verticalArrangement = Arrangement.spacedBy(Margin.spacing),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(id = R.string.app_restarted_after_crash),
                modifier = Modifier.align(Alignment.Start),
                style = MaterialTheme.typography.titleLarge,
            )

            Text(
                text = stringResource(id = R.string.developers_are_already_working_on_the_problem),
                modifier = Modifier.align(Alignment.Start),
                style = MaterialTheme.typography.titleMedium,
            )

            Card(
                shape = MaterialTheme.shapes.medium,
            ) {
                with(CrashCardContent(
                    primaryScroll = primaryScroll,
                    secondaryScroll = secondaryScroll,
                    crashReport = extraInfo,
                    context = context,
                    label = label,
                )) { invoke() }
            }

        }

        // The actions are remembered so their identity stays stable across recompositions, and the
        // second one is rebuilt only when context changes.
        DialogButtons(
            R.string.ok,
            R.string.share,
            remember { { dialogState.value = false } },
            remember(context) { OpenUrlAction(label, context) },
        )
    }
}
