/*
 * Lays out a card header row inside a column: a title that takes all spare width, followed by a
 * text button and a filled button whose contents come from shared composable lambdas.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.pelrafen.an4.ui.utils.theme.`ComposableSingletons$PreviewKt`
import com.pelrafen.an4.ui.utils.theme.Margin

object CardContentLambda {

    @Composable
    operator fun ColumnScope.invoke(): Unit = Row(
        modifier = Modifier.padding(Margin.m),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // Weight 1f makes the title absorb the leftover width, which pushes both buttons to the
        // row's end.
        Text(
            modifier = Modifier.weight(1f),
            style = MaterialTheme.typography.titleLarge,
            text = "Text"
        )
        // remember keeps one ClickAction per composition slot, so recomposition does not hand the
        // button a new click handler.
        TextButton(
            onClick = remember { ClickAction(17) },
            content = `ComposableSingletons$PreviewKt`.`lambda-6`
        )

        Button(
            onClick = remember { ClickAction(18) },
            content = `ComposableSingletons$PreviewKt`.`lambda-7`
        )
    }
}
