/*
 * Shows the given content in a top-aligned row that starts with a fixed-width spacer. The row's
 * semantics are cleared and replaced, so its children are not exposed on their own.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.FloatingActionButtonKt
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.clearAndSetSemantics

@Composable
fun AnimatedVisibilityScope.`FabRowContent`(
    content: @Composable () -> Unit
) = Row(
    modifier = Modifier
        .clearAndSetSemantics(SwitchLambda5.semanticsNoOp2),
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.Top
) {
    // The spacer comes first, so the content always starts offset by this width.
    Spacer(modifier = Modifier.width(FloatingActionButtonKt.b))
    content()
}
