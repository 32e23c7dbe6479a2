/*
 * Calls model.stopServices when Compose disposes of the effect that returned this object.
 */
package com.pelrafen.an4.ui.login

import androidx.compose.runtime.DisposableEffectResult

class TvLoginDisposable(private val model: LoginModel) : DisposableEffectResult {

    override fun dispose() {
        model.stopServices()
    }
}
