/*
 * Holds seven empty composable lambdas as fields of one internal object, so each is built once and
 * the same instance is handed out every time it is read. Five take a RowScope or BoxScope receiver
 * and two take no scope, matching the content-slot shapes their users expect; all are created
 * through composableLambdaInstance with tracking turned off.
 */
package com.pelrafen.an4.ui.ptz

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * The casts are unchecked because composableLambdaInstance returns a ComposableLambda, which is
 * exposed here as a plain Function2 or Function3.
 */
@Suppress("UNCHECKED_CAST")
internal object `ComposableSingletons$PtzViewKt` {

    internal val lambda_1: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(-1512176974, false) { _: RowScope, _: Composer, _: Int -> }
            as Function3<RowScope, Composer, Int, Unit>

    internal val lambda_2: Function3<BoxScope, Composer, Int, Unit> =
        composableLambdaInstance(-591515360, false) { _: BoxScope, _: Composer, _: Int -> }
            as Function3<BoxScope, Composer, Int, Unit>

    internal val lambda_3: Function3<BoxScope, Composer, Int, Unit> =
        composableLambdaInstance(1944092065, false) { _: BoxScope, _: Composer, _: Int -> }
            as Function3<BoxScope, Composer, Int, Unit>

    internal val lambda_4: Function3<BoxScope, Composer, Int, Unit> =
        composableLambdaInstance(1229099921, false) { _: BoxScope, _: Composer, _: Int -> }
            as Function3<BoxScope, Composer, Int, Unit>

    internal val lambda_5: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-1076167096, false) { _: Composer, _: Int -> }
            as Function2<Composer, Int, Unit>

    internal val lambda_6: Function2<Composer, Int, Unit> =
        composableLambdaInstance(1315340105, false) { _: Composer, _: Int -> }
            as Function2<Composer, Int, Unit>

    internal val lambda_7: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(-2139678666, false) { _: RowScope, _: Composer, _: Int -> }
            as Function3<RowScope, Composer, Int, Unit>
}
