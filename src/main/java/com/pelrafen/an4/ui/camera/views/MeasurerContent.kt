/*
 * Wraps composable content so that, unless its group is skipped, the measurer builds its design
 * elements before the content runs.
 */
package com.pelrafen.an4.ui.camera.views

import androidx.compose.runtime.Composer
import androidx.constraintlayout.compose.Measurer

private class MeasurerContent(
    private val measurer: Measurer,
    private val content: (Composer?, Int) -> Unit,
    private val changed: Int
) : (Composer?, Int) -> Unit {
    override fun invoke(composer: Composer?, flag: Int) {
        // Skip when nothing changed and the composer allows skipping
        if ((flag and 0xb) xor 2 == 0 && composer!!.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Design elements are created in the same composer just before the content, and
            // neither runs when the group is skipped.
            measurer.createDesignElements(composer, 8)
            content(composer, changed shr 18 and 14)
        }
    }
}
