/*
 * Semantics lambda that marks a node as a polite live region and sets its description to both
 * texts joined by a comma and a space.
 */
package unnamed

import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.liveRegion

internal class LiveRegionDescription(
    private val primaryText: String,
    private val secondaryText: String
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.liveRegion = LiveRegionMode.Polite
        semantics.contentDescription = "$primaryText, $secondaryText"
    }
}
