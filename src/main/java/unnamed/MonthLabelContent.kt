/*
 * Shows a centred month number, turning the zero-based month into a one-based label: 0 shows as 1
 * and 11 as 12.
 */
package unnamed

import androidx.compose.material3.Text
import androidx.compose.material3.toLocalString
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.text.style.TextAlign

class MonthLabelContent(private val month: Int) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Text(
            text = (month + 1).toLocalString(),
            modifier = Modifier
                .clearAndSetSemantics {},
            textAlign = TextAlign.Center,
        )
    }
}
