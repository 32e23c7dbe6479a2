/*
 * A semantics lambda that hands its MotionMeasurer to setDesignInfoProvider for each receiver it
 * is applied to.
 */
package com.pelrafen.an4.ui.camera.views

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.MotionMeasurer
import androidx.constraintlayout.compose.setDesignInfoProvider

private class MotionDesignInfo(
    private val measurer: MotionMeasurer
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) = setDesignInfoProvider(
        semantics,
        measurer
    )
}
