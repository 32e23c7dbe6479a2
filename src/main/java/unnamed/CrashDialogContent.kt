/*
 * Builds the content lambda for a Boolean-keyed AnimatedContent that toggles the crash details.
 * The lambda's argument picks the layout, but its buttons only write expandedState, so the view
 * switches only when the caller feeds that state back as the animation target. The two scroll
 * states are owned by the caller rather than created here.
 */
package unnamed

import android.content.Context
import android.widget.Toast
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.rounded.ArrowDropDown
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.LineBreak
import com.pelrafen.an4.R
import com.pelrafen.an4.ui.utils.horizontalScrollbar
import com.pelrafen.an4.ui.utils.theme.Font
import com.pelrafen.an4.ui.utils.theme.Margin
import com.pelrafen.an4.ui.utils.theme.Size
import com.pelrafen.an4.ui.utils.theme.iconz
import com.pelrafen.an4.ui.utils.verticalScrollbar

// Crash details: expanded shows the scrollable text with copy and close buttons,
// collapsed shows a row that expands it.
fun CrashDialogContent(
    horizontalScrollState: ScrollState,
    verticalScrollState: ScrollState,
    message: String?,
    context: Context,
    crashText: String,
    expandedState: MutableState<Boolean>
): @Composable AnimatedContentScope.(Boolean) -> Unit = { state ->
    when (state) {
        // Expanded layout: the Box stacks its children, which lets the close button overlay the
        // corner of the column.
        true -> {
            Box {
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    // Shows message in monospace, or nothing when it is null, capped at Size.h
                    // tall and scrollable both ways. The scrollbar modifiers read the same states
                    // as the scroll modifiers, so the bars track the content. The copy button
                    // below copies crashText, not this message.
                    Text(
                        text = message ?: "",
                        modifier = Modifier
                            .heightIn(max = Size.h)
                            .padding(Margin.s)
                            .horizontalScroll(horizontalScrollState)
                            .verticalScroll(verticalScrollState)
                            .horizontalScrollbar(horizontalScrollState)
                            .verticalScrollbar(verticalScrollState),
                        fontSize = Font.t,
                        fontFamily = FontFamily.Monospace,
                        style = MaterialTheme.typography.labelSmall.copy(lineBreak = LineBreak.Unspecified)
                    )
                    // Read here during composition because a CompositionLocal cannot be read
                    // inside the non-composable onClick lambda.
                    val clipboardManager = LocalClipboardManager.current

                    // Puts the full crashText on the clipboard, then confirms with a short toast
                    // built from the passed context.
                    TextButton(
                        onClick = {
                            clipboardManager.setText(AnnotatedString(crashText))
                            Toast.makeText(
                                context,
                                context.getString(R.string.copied),
                                Toast.LENGTH_SHORT
                            )
                                .show()
                        }
                    ) {
                        // The label comes from the platform's own string resources.
                        Text(text = stringResource(android.R.string.copy))
                    }
                }

                // Declared after the Column so it is drawn above it. Clearing expandedState asks
                // the caller to switch to the collapsed layout.
                IconButton(
                    onClick = { expandedState.value = false },
                    modifier = Modifier.align(Alignment.TopEnd)
                ) {
                    // A null description leaves the icon without an accessibility label.
                    Icon(imageVector = iconz.Close, contentDescription = null)
                }
            }
        }

        else -> {
            // The whole row is the tap target, and setting expandedState requests the expanded
            // layout.
            Row(
                modifier = Modifier.clickable(onClick = { expandedState.value = true }),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) makes the label take the spare width, which pushes the arrow icon to
                // the row's end.
                Text(
                    text = stringResource(id = R.string.details),
                    modifier = Modifier
                        .padding(horizontal = Margin.spacing, vertical = Margin.s)
                        .weight(1f),
                    style = MaterialTheme.typography.bodyMedium
                )
                Icon(
                    imageVector = iconz.ArrowDropDown,
                    contentDescription = null,
                    modifier = Modifier.size(Size.s)
                )
            }
        }
    }
}
