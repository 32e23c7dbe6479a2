/*
 * A shared text-layout callback that ignores the result it receives.
 */
package unnamed

import androidx.compose.ui.text.TextLayoutResult

val NoOpOnTextLayout: (TextLayoutResult) -> Unit = {}
