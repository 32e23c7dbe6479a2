/*
 * Image search input: optional bitmap, accuracy starting at 0.5, and an initially empty camera-id
 * set.
 */
package com.pelrafen.an4.ui.search

import android.graphics.Bitmap

data class ImageSearchState(
    val image: Bitmap? = null,
    val accuracy: Float = .5f,
    val selectedCameraIds: Set<String> = emptySet(),
)
