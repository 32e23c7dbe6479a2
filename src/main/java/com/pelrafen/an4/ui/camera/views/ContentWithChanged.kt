/*
 * Wraps a composable lambda, skipping its group when allowed and otherwise calling it with bits
 * taken from changed.
 */
package com.pelrafen.an4.ui.camera.views

import androidx.compose.runtime.Composer

private class ContentWithChanged(
    private val content: (Composer?, Int) -> Unit,
    private val changed: Int
) : (Composer?, Int) -> Unit {
    override fun invoke(composer: Composer?, flag: Int) {
        // Skip when nothing changed and the composer allows skipping
        if ((flag and 0xb) xor 2 == 0 && composer!!.skipping) {
            composer.skipToGroupEnd()
        } else {
            // For example, changed 0x1C0000 gives 7 after the shift, then 6 after the mask.
            content(composer, changed shr 18 and 14)
        }
    }
}
