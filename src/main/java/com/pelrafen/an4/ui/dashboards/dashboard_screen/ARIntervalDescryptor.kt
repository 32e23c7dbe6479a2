/*
 * Pairs an amount of time and its unit with a mutable name resource id.
 */
package com.pelrafen.an4.ui.dashboards.dashboard_screen

import java.util.concurrent.TimeUnit

data class ARIntervalDescryptor(
    val time: Long,
    val timeUnit: TimeUnit,
    var nameStrResId: Int
)
