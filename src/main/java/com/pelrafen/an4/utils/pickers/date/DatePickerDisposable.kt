/*
 * Gives a DisposableEffect result whose dispose does nothing, for effects without cleanup.
 */
package com.pelrafen.an4.utils.pickers.date

import androidx.compose.runtime.DisposableEffectResult

@Suppress("FunctionName")
internal fun DatePickerDisposable() = object : DisposableEffectResult {
    override fun dispose() {}
}
