/*
 * Writes one debug log line on entry and again each time the expanded size changes.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

import timber.log.Timber

@Composable
fun LogExpandedSize(expandedSizePx: Float) {
    LaunchedEffect(key1 = expandedSizePx) {
        Timber.d("feix expandedSizePx=$expandedSizePx")
    }
}
