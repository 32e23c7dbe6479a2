package com.pelrafen.an4.ui.ptz

import androidx.compose.runtime.MutableState

/** A setter of the gestures background's flag, as StateUpdateLambda calls it. */
fun MutableState<Boolean>.gesturesBackgroundViewLambda83Lambda78(flag: Boolean) {
    value = flag
}
