/*
 * Fills a menu column with an optional centered, semibold title taken from a string resource. The
 * caller's items then run inside an OverflowMenuScope that holds the same expanded state.
 */
package unnamed

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight

import com.pelrafen.an4.ui.utils.theme.Margin

@Composable
fun ColumnScope.OverflowMenuContent(
    labelResId: Int,
    content: @Composable OverflowMenuScope.() -> Unit,
    expanded: MutableState<Boolean>
) {
    // A resource id of 0 means no title, and nothing is drawn above the items.
    if (labelResId != 0) {
        Text(
            text = stringResource(id = labelResId),
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(bottom = Margin.L),
            style = MaterialTheme.typography.titleMedium,
            fontWeight = FontWeight.SemiBold
        )
    }

    // A new scope is created on each composition and wraps the caller's expanded state, so the
    // items reach that state through the scope.
    OverflowMenuScope(
        expanded = expanded
    ).content()
}
