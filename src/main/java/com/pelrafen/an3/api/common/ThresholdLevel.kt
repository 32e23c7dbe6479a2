package com.pelrafen.an3.api.common

/** Archive interval detail levels; seconds is the merge threshold sent as the "scale" query. */
enum class ThresholdLevel(val seconds: Long) {
    Undefined(0),
    Second(1),
    Minute(60),
    Hour(60 * 60),
    Day(24 * 60 * 60);

    /** The next finer level; Second and Undefined give Second. */
    fun smaller(): ThresholdLevel = values().getOrNull(ordinal - 1)?.takeIf { it != Undefined } ?: Second
}
