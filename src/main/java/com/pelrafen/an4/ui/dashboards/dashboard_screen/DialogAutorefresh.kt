/*
 * Shows the auto-refresh interval chooser in a dialog that does not use the platform default
 * width, and forwards the chosen interval's amount and TimeUnit. Both callbacks are optional, so a
 * null one turns that event into a no-op.
 */
package com.pelrafen.an4.ui.dashboards.dashboard_screen

import androidx.compose.runtime.Composable
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import java.util.concurrent.TimeUnit
import unnamed.DialogAutorefreshLambda

@Composable
fun DialogAutorefresh(
    onSelected: ((Long, timeUnit: TimeUnit) -> Unit)? = null,
    onDismiss: (() -> Unit)? = null,
) {

    Dialog(
        onDismissRequest = {
            onDismiss?.invoke()
        },
        properties = DialogProperties(
            usePlatformDefaultWidth = false
        )
    ) {
        DialogAutorefreshLambda(
            { interval, _ -> onSelected?.invoke(interval.time, interval.timeUnit) },
            { onDismiss?.invoke() }
        )
    }
}
