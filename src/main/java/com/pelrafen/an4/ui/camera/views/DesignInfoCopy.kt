/*
 * Adapts a Measurer into a semantics block: invoking it on a receiver passes both to
 * setDesignInfoProvider.
 */
package com.pelrafen.an4.ui.camera.views

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.setDesignInfoProvider

private class DesignInfoCopy(
    private val measurer: Measurer
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) = setDesignInfoProvider(
        semantics,
        measurer
    )
}
