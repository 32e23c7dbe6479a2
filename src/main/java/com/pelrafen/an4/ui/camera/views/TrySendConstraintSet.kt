/*
 * A callback that offers its fixed ConstraintSet to a channel with trySend, which returns at once
 * instead of suspending.
 */
package com.pelrafen.an4.ui.camera.views

import androidx.constraintlayout.compose.ConstraintSet
import kotlinx.coroutines.channels.Channel

private class TrySendConstraintSet(
    private val channel: Channel<ConstraintSet>,
    private val constraintSet: ConstraintSet,
) : () -> Unit {
    override fun invoke() {
        channel.trySend(constraintSet)
    }
}
