/*
 * Adapts three-argument slot lambdas to tab and segmented button content. Only kind 0 reads the
 * first argument, as a Boolean that picks content or altContent. Every kind casts the second
 * argument to the Composer, and the third is never read. The remaining kinds pass both slots to
 * the Material 3 or the Material TabBaselineLayout.
 */
package unnamed

import androidx.compose.material3.TabBaselineLayout
import androidx.compose.runtime.Composer
import androidx.compose.material.TabBaselineLayout as MaterialTabBaselineLayout

// kind 0: segmented button icon slot, 1: Material 3 tab content, otherwise: Material tab content.
class TabSlotLambda(
    val content: (Composer, Int) -> Unit,
    val altContent: (Composer, Int) -> Unit,
    val kind: Int,
) : Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (kind) {
            0 -> {
                // A non-Boolean first argument or a non-Composer second argument throws
                // ClassCastException.
                val isActive = p1 as Boolean
                val composer = p2 as Composer
                if (isActive) content(composer, 0) else altContent(composer, 0)
            }
            1 -> {
                val composer = p2 as Composer
                TabBaselineLayout(content, altContent, composer, 0)
            }
            else -> {
                val composer = p2 as Composer
                MaterialTabBaselineLayout(content, altContent, composer, 0)
            }
        }
    }
}
