/*
 * Reports whether the provider's current offset is specified. Both caseId branches run the same
 * check.
 */
package unnamed

import androidx.compose.foundation.text.selection.OffsetProvider
import androidx.compose.ui.geometry.isSpecified

class OffsetSpecifiedCheck(
    val provider: OffsetProvider,
    val caseId: Int
) : () -> Boolean {
    override fun invoke() = when (caseId) {
        0 -> provider.provide().isSpecified
        else -> provider.provide().isSpecified
    }
}
