/*
 * Holds three composable lambdas that are built once and then reused: one takes only composer and
 * change flags, and two also take a RowScope so they can sit inside a row.
 */
package com.pelrafen.an4.ui.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import unnamed.ComposableLambdas
import unnamed.PrefContentLambda
import unnamed.PrefRowContentLambda

internal object ComposableSingletonsPrefViewsKt {
  /**
   * Each is built with a fixed integer key and with false as the tracked flag.
   */
  internal val lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(134771828, false,
      PrefContentLambda.INSTANCE)

  internal val lambda_2: Function3<RowScope, Composer, Int, Unit> =
      composableLambdaInstance(-1493163471, false, ComposableLambdas.PrefRowScopeLambda)

  internal val lambda_3: Function3<RowScope, Composer, Int, Unit> =
      composableLambdaInstance(172134115, false, PrefRowContentLambda.INSTANCE)
}
