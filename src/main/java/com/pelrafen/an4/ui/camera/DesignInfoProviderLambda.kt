/*
 * Wraps a ConstraintLayout Measurer as a semantics lambda that registers the Measurer as design
 * info provider on the receiver it is applied to.
 */
package com.pelrafen.an4.ui.camera

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.setDesignInfoProvider

class DesignInfoProviderLambda(
    private val measurer: Measurer
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.setDesignInfoProvider(measurer)
    }
}
