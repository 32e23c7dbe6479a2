/*
 * Runs the receiving Recomposer's recompose-and-apply loop, suspending the caller while that loop
 * runs.
 */
package unnamed

import androidx.compose.runtime.Recomposer

suspend fun Recomposer.runRecomposer() {
    this@runRecomposer.runRecomposeAndApplyChanges()
}
