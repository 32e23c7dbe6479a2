/*
 * Orders translations by their display text using compareValues, which places null texts first.
 */
package com.pelrafen.an4.ui.dashboards.dashboard_screen

import com.pelrafen.an3.model.cloud.dashboards.Translation

class FilterDialogSortComparator : Comparator<Translation> {
    override fun compare(o1: Translation, o2: Translation) = compareValues(o1.translation, o2.translation)
}
