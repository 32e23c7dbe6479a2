/*
 * Gives dialogs a shared frame: a medium-shaped card in the surface colour, 600 dp wide and as
 * tall as its content, with the title above the caller's column content.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.pelrafen.an4.ui.utils.theme.Margin

@Composable
fun DialogBaseContent(title: String, content: @Composable ColumnScope.() -> Unit) {
    // Padding comes after the fixed width, so it is taken from inside the 600 dp rather than added
    // to it.
    Surface(
        modifier = Modifier
            .width(600.dp)
            .padding(horizontal = Margin.s)
            .wrapContentHeight(),
        shape = MaterialTheme.shapes.medium,
        color = MaterialTheme.colorScheme.surface,
    ) {
        Column {
            Text(text = title)
            content()
        }
    }
}
