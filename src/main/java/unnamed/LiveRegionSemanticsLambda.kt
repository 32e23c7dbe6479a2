/*
 * Semantics block that makes a node a polite live region described by the heading text, so
 * accessibility services announce changes without interrupting current speech.
 */
package unnamed

import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.liveRegion

class LiveRegionSemanticsLambda(
    private val heading: String
) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.liveRegion = LiveRegionMode.Polite
        semantics.contentDescription = heading
    }
}
