package com.pelrafen.an4.ui.dashboards.dashboard_screen

/**
 * The auto-refresh intervals offered (their amounts and labels stand in autorefreshIntervals);
 * written from that map, its one caller.
 */
@Suppress("EnumEntryName")
enum class ARInterval { _15sec, _1min, _5min, _15min, _1hour }
