/*
 * Runs the block as a pending reporter, so the fully drawn report waits until the block finishes.
 */
package unnamed

import androidx.activity.FullyDrawnReporter
import androidx.activity.reportWhenComplete

suspend fun FullyDrawnReportContinuation(fullyDrawnReporter: FullyDrawnReporter, block: suspend () -> Unit) {
    fullyDrawnReporter.reportWhenComplete(block)
}
