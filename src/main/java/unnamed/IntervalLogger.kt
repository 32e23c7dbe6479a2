package unnamed

import androidx.compose.runtime.MutableState
import com.pelrafen.an4.ui.search.vmda.Interval
import timber.log.Timber

private fun logIntervalChange(intervalState: MutableState<Interval?>) {
    // Debug level only; the logged value may be null.
    Timber.d("feix changed sat=${intervalState.value}")
}
