/*
 * Moves four properties of the mutable slider-rotation state, position alignment, scale, rotationY
 * and alpha, to the point given by the fraction it between midState and toState, one call per
 * property in that order.
 */
package unnamed

import com.fendetor.appyx.components.spotlight.ui.sliderrotation.MutableUiState
import com.fendetor.appyx.components.spotlight.ui.sliderrotation.TargetUiState

/**
 * The same fraction drives all four calls, so the properties move together along one progress
 * value.
 */
suspend fun RotationLerpAction(fromState: MutableUiState, midState: TargetUiState, toState: TargetUiState, it: Float) {

                    // Interpolate position alignment
                    fromState.positionAlignment.lerpTo(
                        midState.positionAlignment,
                        toState.positionAlignment,
                        it
                    )

                    // Interpolate scale
                    fromState.scale.lerpTo(
                        midState.scale,
                        toState.scale,
                        it
                    )

                    // Interpolate rotationY
                    fromState.rotationY.lerpTo(
                        midState.rotationY,
                        toState.rotationY,
                        it
                    )

                    // Interpolate alpha
                    fromState.alpha.lerpTo(
                        midState.alpha,
                        toState.alpha,
                        it
                    )
                }
