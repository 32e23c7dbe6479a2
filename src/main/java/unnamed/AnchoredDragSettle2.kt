/*
 * Adapts a settle block to a suspend function that takes an anchors/target pair. invoke splits the
 * pair and runs settle with the drag state's anchoredDragScope as receiver, so callers pass one
 * value instead of three.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.material3.internal.AnchoredDragScope
import androidx.compose.material3.internal.AnchoredDraggableState
import androidx.compose.material3.internal.DraggableAnchors

public class AnchoredDragSettle2<T : Any>(
  val settle: (suspend AnchoredDragScope.(anchors: DraggableAnchors<T>, targetValue: T) -> Unit),
  val draggableState: AnchoredDraggableState<T>,
) : suspend (Pair<DraggableAnchors<T>, T>) -> Unit {
  public final override suspend fun invoke(anchorsAndTarget: Pair<DraggableAnchors<T>, T>): Unit {
    val anchors = anchorsAndTarget.component1()
    val targetValue = anchorsAndTarget.component2()
    this.settle.invoke(draggableState.anchoredDragScope, anchors, targetValue)
  }
}
