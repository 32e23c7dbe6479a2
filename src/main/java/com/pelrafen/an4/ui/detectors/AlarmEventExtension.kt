/*
 * Tags an alarm event by joining dateUtc and sourceId without a separator.
 */
package com.pelrafen.an4.ui.detectors

import com.pelrafen.an3.model.AlarmEvent

fun AlarmEvent.tag(): String {
    return "$dateUtc$sourceId"
}
