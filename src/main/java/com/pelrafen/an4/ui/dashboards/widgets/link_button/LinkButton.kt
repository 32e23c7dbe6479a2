/*
 * Shows a full-width button labelled with a fixed prefix and the widget's title, all in upper
 * case. Tapping the button opens a confirmation dialog that offers to open the widget's
 * visualization link in another app. The dialog's visibility is held in one remembered Boolean.
 * The button sets it, both dialog actions clear it, and the dialog is composed only while it is
 * true.
 */
package com.pelrafen.an4.ui.dashboards.widgets.link_button

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.pelrafen.an3.model.cloud.dashboards.Widget
import com.pelrafen.an4.R
import com.pelrafen.an4.ui.utils.Dialog1
import com.pelrafen.an4.ui.utils.theme.Size

@Composable
fun WidgetLinkButton(widget: Widget) {
    // remember keeps the flag across recompositions; without it every recomposition would reset it
    // to false and the dialog would vanish.
    val showDialog = remember { mutableStateOf(false) }
    // The context is read during composition and captured by the click lambda, which later starts
    // the activity with it.
    val context = LocalContext.current

    Button(
        onClick = { showDialog.value = true },
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = Size.m),
        shape = MaterialTheme.shapes.medium
    ) {
        // The prefix is joined to the title before uppercase(), so the whole string goes through
        // it; a title "Sales" is shown as the prefix followed by "SALES".
        Text(
            text = ("\uD83D\uDEA7 " + widget.title).uppercase(),
            style = MaterialTheme.typography.labelLarge,
        )
    }

    if (showDialog.value) {
        Dialog1(
            { showDialog.value = false },
            stringResource(R.string.open_in_browser)
        ) {
            // The URL is handed to the system through ACTION_VIEW, and the dialog closes
            // afterwards, also when no installed app can handle the link.
            TextButton(
                onClick = {
                    try {
                        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(widget.visualization.link)))
                    } catch (e: ActivityNotFoundException) {
                        // No installed app handles this link; the dialog just closes.
                    }
                    showDialog.value = false
                }
            ) {
                // The link is shown as is, followed by the localized open label.
                Text("${widget.visualization.link} ${stringResource(R.string.open)}")
            }
            TextButton(onClick = { showDialog.value = false }) {
                Text(stringResource(R.string.cancel))
            }
        }
    }
}
