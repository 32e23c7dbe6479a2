/*
 * Writes a debug log line reporting that a push clear succeeded.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

private suspend fun ClearSuccessLogger(collector: FlowCollector<Any>, error: Throwable) {
                    Timber.d("success push clear")
                }
