/*
 * Writes the interval state's current value to the debug log and changes nothing.
 */
package unnamed

import androidx.compose.runtime.MutableState
import com.pelrafen.an4.ui.search.vmda.Interval
import timber.log.Timber

internal fun logIntervalChange(intervalState: MutableState<Interval>) {
    // Debug level only.
    Timber.d("feix changed sat=${intervalState.value}")
}
