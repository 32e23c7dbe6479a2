/*
 * Animates between ConstraintSets received from a channel by driving a float toward 0 or 1,
 * storing each new set in whichever of startState and endState is not currently shown. state holds
 * the next target value: with 1, the new set goes into endState and the float runs to 1f; the
 * value then flips to 0 for the next round.
 */
package com.pelrafen.an4.ui.camera.views

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSet
import kotlinx.coroutines.channels.Channel

private suspend fun animateConstraintSets(
    channel: Channel<ConstraintSet>,
    state: MutableState<Int>,
    animatable: Animatable<Float, AnimationVector1D>,
    animationSpec: AnimationSpec<Float>,
    onCompleted: (() -> Unit)?,
    startState: MutableState<ConstraintSet>,
    endState: MutableState<ConstraintSet>
) {
    // Suspends until a value arrives and ends when the channel is closed; each value is handled
    // only after the previous animation completes.
    for (first in channel) {
        var current = first
        // Take one already queued value, if any, so we animate to the newer one
        val next = channel.tryReceive()
        // Only one extra value is taken, so with A, B and C queued, B is animated now and C in the
        // next round.
        current = next.getOrNull() ?: current
        val currentSet = if (state.value == 1) startState.value else endState.value
        // A set equal to the one already shown is dropped without animating, flipping state or
        // calling onCompleted.
        if (current != currentSet) {
            // Animate from current to 1f or 0
            if (state.value == 1) {
                endState.value = current
            } else {
                startState.value = current
            }
            animatable.animateTo(
                targetValue = state.value.toFloat(),
                animationSpec = animationSpec
            )
            state.value = if (state.value == 1) {
                0
            } else {
                1
            }
            onCompleted?.invoke()
        }
    }
}
