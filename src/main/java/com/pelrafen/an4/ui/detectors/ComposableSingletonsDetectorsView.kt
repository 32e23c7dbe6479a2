/*
 * Holds one shared instance of each composable content lambda used by the detectors screen, so
 * recompositions reuse the same objects. Each lambda is registered with an integer key and false
 * to mark it as not tracked. The first has no scope, and the other three take RowScope to fill
 * Row-scoped slots.
 */
package com.pelrafen.an4.ui.detectors

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import unnamed.DetectorsContentLambda
import unnamed.DetectorsLeadingRowLambda
import unnamed.DetectorsMiddleRowLambda
import unnamed.DetectorsTrailingRowLambda

internal object ComposableSingletonsDetectorsView {
    internal val lambda_1 = composableLambdaInstance(-1360759981, false, DetectorsContentLambda.INSTANCE) as Function2<Composer, Int, Unit>
    internal val lambda_2 = composableLambdaInstance(1971100895, false, DetectorsLeadingRowLambda.INSTANCE) as Function3<RowScope, Composer, Int, Unit>
    internal val lambda_3 = composableLambdaInstance(-283323192, false, DetectorsMiddleRowLambda.INSTANCE) as Function3<RowScope, Composer, Int, Unit>
    internal val lambda_4 = composableLambdaInstance(1696164774, false, DetectorsTrailingRowLambda.INSTANCE) as Function3<RowScope, Composer, Int, Unit>
}
