package com.pelrafen.an4.ui.dashboards.dashboard_screen

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.pelrafen.an4.ui.utils.theme.Margin
import com.pelrafen.an4.ui.utils.theme.Size
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import java.util.concurrent.TimeUnit
import unnamed.AutorefreshDialogContent

@Composable
fun DialogAutorefresh(
    onSelected: ((Long, timeUnit: TimeUnit) -> Unit)? = null,
    onDismiss: (() -> Unit)? = null,
) {

    // The content sets its own width instead of the platform dialog width. Outside dismissal does
    // nothing when onDismiss is null.
    Dialog(
        onDismissRequest = {
            onDismiss?.invoke()
        },
        properties = DialogProperties(
            usePlatformDefaultWidth = false
        )
    ) {
        // A fixed-width card whose height follows its content (the body of DialogAutorefreshLambda):
        // requiredWidth ignores the incoming constraints, so the card keeps width Size.H3 even in a
        // narrower window. The padding then insets the content within that width.
        Surface(
            Modifier
                .requiredWidth(Size.H3)
                .padding(horizontal = Margin.spacing)
                .wrapContentHeight(),
            MaterialTheme.shapes.medium
        ) {
            AutorefreshDialogContent(
                { interval, _ -> onSelected?.invoke(interval.time, interval.timeUnit) },
                { onDismiss?.invoke() }
            )
        }
    }
}
