/*
 * Serializable barcode screen state: send progress and the saved barcode tags.
 */
package com.pelrafen.an4.ui.barcode

import com.pelrafen.an4.ui.utils.Loading
import java.io.Serializable

data class BarcodeState(
    val loading: Loading = Loading.Idle,
    val tags: Set<String> = emptySet()

): Serializable
