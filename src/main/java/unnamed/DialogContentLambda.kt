/*
 * Renders a dialog body as a full-width, top-aligned, horizontally centered column that shows an
 * optional headline title above caller-supplied content.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.pelrafen.an4.ui.utils.theme.Margin

class DialogContentLambda(
    private val title: String,
    private val content: @Composable ColumnScope.() -> Unit,
) {
    @Composable
    operator fun invoke() {
        // Padding is set on start, top and end only, so the bottom edge is left to the content.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = Margin.spacing,
                    top = Margin.spacing,
                    end = Margin.spacing,
                )
                .wrapContentHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // An empty title skips the Text entirely, so a title of "" yields a column holding
            // only the content.
            if (title.isNotEmpty()) {
                Text(
                    text = title,
                    modifier = Modifier.padding(
                        top = Margin.m,
                        bottom = Margin.l
                    ),
                    style = MaterialTheme.typography.headlineSmall,
                )
            }
            // Content runs in the same ColumnScope, below the title when one is shown.
            content()
        }
    }
}
