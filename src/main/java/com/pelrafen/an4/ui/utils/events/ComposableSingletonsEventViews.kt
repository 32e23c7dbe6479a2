/*
 * Builds top-level composable lambdas once, when the file is initialized, through
 * composableLambdaInstance. Each pairs an integer group key with a block taken from a holder
 * object in the unnamed package. Five values take a ColumnScope or RowScope receiver, and the
 * other eight take none. Each cast restores the declared function type, because
 * composableLambdaInstance returns a plain ComposableLambda.
 */
package com.pelrafen.an4.ui.utils.events

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import unnamed.ComposableLambdaGroup
import unnamed.ComposableLambdaHolder
import unnamed.EventColumnDetailContent
import unnamed.EventColumnExtraContent
import unnamed.EventColumnHeaderContent
import unnamed.EventIconButtonContent
import unnamed.EventRowActionContent
import unnamed.EventRowLeadingContent
import unnamed.EventRowSecondaryContent
import unnamed.EventRowTrailingContent
import unnamed.FilterFieldLambda

// Shared composable lambda instances, each wrapped with a fixed key so they are created once.

internal val eventViewsLambda1: @Composable (ColumnScope.() -> Unit) =
    composableLambdaInstance(-443466112, false, ComposableLambdaHolder.eventViewsColumnContent) as @Composable (ColumnScope.() -> Unit)

/**
 * The false argument fills composableLambdaInstance's tracked parameter, and every value in this
 * file passes false.
 */
internal val eventViewsLambda2: @Composable () -> Unit =
    composableLambdaInstance(222213613, false, ComposableLambdaGroup.eventViewsLambda2) as @Composable () -> Unit

internal val eventViewsLambda3: @Composable () -> Unit =
    composableLambdaInstance(-1041748371, false, EventColumnHeaderContent.instance) as @Composable () -> Unit

internal val eventViewsLambda4: @Composable () -> Unit =
    composableLambdaInstance(781902378, false, EventIconButtonContent.instance) as @Composable () -> Unit

/**
 * Unlike the other holders here, this block is read from an INSTANCE field rather than an instance
 * property.
 */
internal val eventViewsLambda5: @Composable () -> Unit =
    composableLambdaInstance(-47839983, false, FilterFieldLambda.INSTANCE) as @Composable () -> Unit

internal val eventViewsLambda6: @Composable () -> Unit =
    composableLambdaInstance(1211446669, false, ComposableLambdaGroup.eventViewsLambda6) as @Composable () -> Unit

internal val eventViewsLambda7: @Composable () -> Unit =
    composableLambdaInstance(1828215009, false, EventColumnDetailContent.instance) as @Composable () -> Unit

internal val eventViewsLambda8: @Composable () -> Unit =
    composableLambdaInstance(236301194, false, EventColumnExtraContent.instance) as @Composable () -> Unit

internal val eventViewsLambda9: @Composable () -> Unit =
    composableLambdaInstance(-69677858, false, ComposableLambdaGroup.eventViewsLambda9) as @Composable () -> Unit

/**
 * The RowScope receiver means this lambda can only be invoked where a RowScope is available. The
 * cast keeps that receiver in the declared type.
 */
internal val eventViewsLambda10: @Composable (RowScope.() -> Unit) =
    composableLambdaInstance(1211269890, false, EventRowLeadingContent.instance) as @Composable (RowScope.() -> Unit)

internal val eventViewsLambda11: @Composable (RowScope.() -> Unit) =
    composableLambdaInstance(1568769643, false, EventRowTrailingContent.instance) as @Composable (RowScope.() -> Unit)

internal val eventViewsLambda12: @Composable (RowScope.() -> Unit) =
    composableLambdaInstance(-373408822, false, EventRowActionContent.instance) as @Composable (RowScope.() -> Unit)

/**
 * Keys must stay distinct and unchanged, since the runtime uses each one to identify this lambda's
 * group across recompositions.
 */
internal val eventViewsLambda13: @Composable (RowScope.() -> Unit) =
    composableLambdaInstance(1979380009, false, EventRowSecondaryContent.instance) as @Composable (RowScope.() -> Unit)
