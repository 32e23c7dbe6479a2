/*
 * Supplies the body of a dialog column: a hint about manual sorting, followed by dialog buttons
 * whose confirm action gets the shared visibility state.
 */
package unnamed

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.pelrafen.an4.R
import com.pelrafen.an4.ui.utils.DialogButtons

class HintGroupDialogContent(
    private val dialogVisible: MutableState<Boolean>
) : @Composable ColumnScope.() -> Unit {

    @Composable
    override fun ColumnScope.invoke() {
        Text(
            text = stringResource(R.string.hintGroupManualSort)
        )
        DialogButtons(
            onConfirm = remember { UiActionLambda(dialogVisible, 20) }
        )
    }
}
