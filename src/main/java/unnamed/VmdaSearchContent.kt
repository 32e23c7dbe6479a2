/*
 * Supplies two column bodies bound to one VmdaModel: kind 0 emits VmdaFilterImage and any other
 * kind emits VmdaFilterRows, both given that model. Each follows the same steps: a skip test on
 * the incoming flags, a trace section opened only while tracing is on, then the single composable
 * call.
 */
package unnamed

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.pelrafen.an4.ui.search.vmda.VmdaFilterImage
import com.pelrafen.an4.ui.search.vmda.VmdaFilterRows
import com.pelrafen.an4.ui.search.vmda.VmdaModel

class VmdaSearchContent(
    private val model: VmdaModel,
    private val kind: Int,
) : Function3<ColumnScope, Composer, Int, Unit> {
    /**
     * The skip test holds only when bit 0x10 is set and bit 0x1 clear, as in 16 or 18, and the
     * composer allows skipping.
     */
    override fun invoke(scope: ColumnScope, composer: Composer, flags: Int) {
        when (kind) {
            0 -> {
                // Nothing changed and the composer may skip: reuse the previous content
                if ((flags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1418864207, flags, -1,
                            "com.pelrafen.an4.ui.search.vmda.VmdaSearchView.<anonymous>.<anonymous>.<anonymous> (VmdaView.kt:206)"
                        )
                    }
                    // Draws the filter image between the optional trace start and end.
                    VmdaFilterImage(model = model)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
            else -> {
                // Same skip test as kind 0.
                if ((flags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1581684242, flags, -1,
                            "com.pelrafen.an4.ui.search.vmda.VmdaSearchView.<anonymous>.<anonymous>.<anonymous> (VmdaView.kt:207)"
                        )
                    }
                    // Draws the filter rows instead, under a trace key and label of its own.
                    VmdaFilterRows(model = model)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
        }
    }
}
