/*
 * Shows a prompt asking whether to restart the app now. The "not now" button only dismisses the
 * dialog.
 */
package unnamed

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.pelrafen.an4.R
import com.pelrafen.an4.ui.utils.DialogButtons

@Composable
private fun ColumnScope.RestartDialogContent(
    onDismiss: () -> Unit,
    context: Context
) {
    Text(text = stringResource(R.string.restart_app_now))
    // The cancel callback dismisses the dialog, then starts the package's launch activity as the
    // root of a new task, clearing the current task.
    DialogButtons(
        okText = R.string.not_now,
        onOk = onDismiss,
        onCancel = {
            onDismiss()
            context.startActivity(
                Intent.makeRestartActivityTask(
                    context.packageManager.getLaunchIntentForPackage(context.packageName)?.component
                )
            )
        },
    )
}
