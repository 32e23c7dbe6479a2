/*
 * Shows the car plate format help text, followed by an OK button, inside a dialog's column.
 */
package unnamed

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import com.pelrafen.an4.R
import com.pelrafen.an4.ui.utils.DialogButtons

@Composable
private fun ColumnScope.CarPlateFormatHelpContent(showDialog: MutableState<Boolean>) {
    Text(
        text = stringResource(R.string.car_plate_format_help),
        style = MaterialTheme.typography.bodyLarge
    )
    // Setting the caller's flag to false is the only dismissal path shown here, so the caller
    // decides when the dialog is visible.
    DialogButtons(onOk = { showDialog.value = false })
}
