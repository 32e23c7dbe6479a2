/*
 * Each run call logs the configured interval and asks the detectors model to refresh once; no
 * waiting or repeating happens here.
 */
package unnamed

import com.pelrafen.an4.ui.detectors.DetectorsModel
import timber.log.Timber

class AutoRefreshLoop(private val model: DetectorsModel) {
    private val intervalSeconds = 30L

    fun run() {
        Timber.d("auto refresh (every $intervalSeconds sec)")

        model.refresh()
    }
}
