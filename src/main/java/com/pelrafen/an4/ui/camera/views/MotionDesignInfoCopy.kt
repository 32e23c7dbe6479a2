/*
 * Adapts a MotionMeasurer into a semantics block that sets it as design info provider on the given
 * receiver.
 */
package com.pelrafen.an4.ui.camera.views

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.MotionMeasurer
import androidx.constraintlayout.compose.setDesignInfoProvider

private class MotionDesignInfoCopy(
    private val measurer: MotionMeasurer
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) = setDesignInfoProvider(
        semantics,
        measurer
    )
}
