package com.pelrafen.an4.ui.utils.theme

import androidx.compose.ui.unit.dp

/**
 * Shared dp dimensions, ordered from smallest (Tx) to largest (H5).
 */
object Size {
    val Tx = 20.dp
    val T = 24.dp
    val S = 32.dp
    val Ms = 36.dp
    val M = 48.dp
    val Mx = 56.dp
    val L = 64.dp
    val Lx = 96.dp
    val H = 128.dp
    val H2 = 196.dp
    val H3 = 398.dp
    val H4 = 600.dp
    val H5 = 800.dp
}
