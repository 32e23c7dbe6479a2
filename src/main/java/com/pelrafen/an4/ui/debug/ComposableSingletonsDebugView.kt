/*
 * Holds one shared instance of each composable content lambda used by the debug screen, so every
 * recomposition reuses the same object. Each composableLambdaInstance call takes an integer key,
 * false to mark the lambda as not tracked, and the content implementation. The cast fixes its call
 * shape.
 */
package com.pelrafen.an4.ui.debug

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import unnamed.ComposableLambdaHolder
import unnamed.DebugComposableLambda
import unnamed.DebugPaddingsContent
import unnamed.DebugToolbarLambda

internal object ComposableSingletonsDebugView {
    internal val lambda_1 = composableLambdaInstance(-445947413, false, DebugComposableLambda.INSTANCE) as Function2<Composer, Int, Unit>
    /**
     * The PaddingValues parameter lets this body receive the padding that an enclosing layout
     * passes to its content slot.
     */
    internal val lambda_2 = composableLambdaInstance(-1061962954, false, DebugPaddingsContent.Instance) as Function3<PaddingValues, Composer, Int, Unit>
    internal val lambda_3 = composableLambdaInstance(-353992498, false, DebugToolbarLambda.instance) as Function2<Composer, Int, Unit>
    /**
     * Lambdas 4 to 6 take RowScope, so they can only fill Row-scoped slots such as button content.
     */
    internal val lambda_4 = composableLambdaInstance(847087329, false, ComposableLambdaHolder.liveButtonText) as Function3<RowScope, Composer, Int, Unit>
    internal val lambda_5 = composableLambdaInstance(-2000738102, false, ComposableLambdaHolder.stopButtonText) as Function3<RowScope, Composer, Int, Unit>
    internal val lambda_6 = composableLambdaInstance(1878902377, false, ComposableLambdaHolder.visibleButtonText) as Function3<RowScope, Composer, Int, Unit>
}
