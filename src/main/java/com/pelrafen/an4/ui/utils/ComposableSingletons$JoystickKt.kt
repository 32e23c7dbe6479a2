/*
 * Collects nine composable lambdas: eight take a BoxScope receiver and one takes no receiver. Each
 * is wrapped once, when the object is first accessed, with its own integer key and tracking set to
 * false. Keeping them as object fields gives callers an equal instance on every composition, so
 * Compose can treat the argument as unchanged. The unchecked cast picks the Function arity that
 * matches the block's parameters; a block with another shape would fail the cast when it is
 * called.
 */
package com.pelrafen.an4.ui.utils

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import unnamed.ComposableLambdaHolder
import unnamed.JoystickBoxContent
import unnamed.JoystickIconLambda
import unnamed.JoystickPadContent
import unnamed.JoystickPreviewLambda2
import unnamed.SingletonLambda

object `ComposableSingletons$JoystickKt` {

    internal val lambda_1: Function3<BoxScope, Composer, Int, Unit> =
        composableLambdaInstance(179500786, false, JoystickBoxContent.instance) as Function3<BoxScope, Composer, Int, Unit>

    /**
     * Three fields take their blocks from ComposableLambdaHolder, but each has its own key, so
     * they remain distinct lambdas.
     */
    internal val lambda_2: Function3<BoxScope, Composer, Int, Unit> =
        composableLambdaInstance(-1838741216, false, ComposableLambdaHolder.joystickBackgroundBoxContent) as Function3<BoxScope, Composer, Int, Unit>

    internal val lambda_3: Function3<BoxScope, Composer, Int, Unit> =
        composableLambdaInstance(707385711, false, ComposableLambdaHolder.joystickBoxEmptyContent) as Function3<BoxScope, Composer, Int, Unit>

    /**
     * This is the only field here with no BoxScope receiver, so it takes just the Composer and the
     * changed flags.
     */
    internal val lambda_4: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-925181361, false, SingletonLambda.joystickLambda) as Function2<Composer, Int, Unit>

    internal val lambda_5: Function3<BoxScope, Composer, Int, Unit> =
        composableLambdaInstance(-409663798, false, JoystickPadContent.instance) as Function3<BoxScope, Composer, Int, Unit>

    internal val lambda_6: Function3<BoxScope, Composer, Int, Unit> =
        composableLambdaInstance(1979287308, false, JoystickPreviewLambda2.instance) as Function3<BoxScope, Composer, Int, Unit>

    internal val lambda_7: Function3<BoxScope, Composer, Int, Unit> =
        composableLambdaInstance(2014111245, false, ComposableLambdaHolder.joystickBackgroundAndLinesContent) as Function3<BoxScope, Composer, Int, Unit>

    internal val lambda_8: Function3<BoxScope, Composer, Int, Unit> =
        composableLambdaInstance(-1376242493, false, JoystickIconLambda.INSTANCE) as Function3<BoxScope, Composer, Int, Unit>

    internal val lambda_9: Function3<BoxScope, Composer, Int, Unit> =
        composableLambdaInstance(2024789892, false, ComposableLambdaHolder.joystickBackgroundOnlyContent) as Function3<BoxScope, Composer, Int, Unit>
}
