/*
 * Collects the source's interactions through an InteractionCollector6 wrapping the given state
 * list, suspending for as long as collection runs.
 */
package unnamed

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.runtime.snapshots.SnapshotStateList

suspend fun `interactionCollector7`(source: InteractionSource, list: SnapshotStateList<Interaction>) = source.interactions.collect(InteractionCollector6(list))
