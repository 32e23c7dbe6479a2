/*
 * Converts a Rectangle's x, y, w, h into Bounds edges, each clamped to 0..1.
 */
@file:JvmName("DetectorKt")

package com.pelrafen.an3.model.axxonnext.alerts

import com.pelrafen.an3.model.Bounds

fun Rectangle.toBounds(): Bounds = Bounds().apply {
    left = x.coerceIn(0f, 1f)
    top = y.coerceIn(0f, 1f)
    right = (x + w).coerceIn(0f, 1f)
    bottom = (y + h).coerceIn(0f, 1f)
}
