package com.pelrafen.an4.ui.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.ui.platform.LocalContext
import unnamed.ScreenServiceLambda

/**
 * Keeps the screen on while this is in composition (the activity window's flag).
 */
@Composable
fun KeepScreenOn() {
    val context = LocalContext.current
    DisposableEffect(context) { ScreenServiceLambda(context, 1).invoke(this) as DisposableEffectResult }
}

/**
 * The activity this context belongs to, looking through context wrappers; null when there is none.
 */
fun Context.findActivity(): Activity? = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext.findActivity()
    else -> null
}
