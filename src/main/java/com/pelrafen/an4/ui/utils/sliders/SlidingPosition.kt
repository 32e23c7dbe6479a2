package com.pelrafen.an4.ui.utils.sliders

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Parcelable so it can be saved in a Bundle; value is 0, 1 or 2.
 */
@Parcelize
sealed class SlidingPosition(val value: Int): Parcelable {
    data object Collapsed: SlidingPosition(0)
    data object Expanded: SlidingPosition(1)
    data object Close: SlidingPosition(2)
}
