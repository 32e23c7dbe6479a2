/*
 * Two private Compose helpers. ElementContainer chooses how one element model is hosted: with
 * gestures off it is drawn in a plain Box under a saveable state provider, and with gestures on it
 * goes to one of two gesture wrappers picked by the reference point. staggeredGridMeasurePolicy
 * builds the measure lambda for a lazy staggered grid. Each pass attaches the state's
 * measurementScopeInvalidator, turns content padding into pixel offsets for the main and cross
 * axes, and resolves pinned items. It then calls measureStaggeredGrid and stores the result in the
 * state before returning it.
 */
package unnamed

import androidx.compose.foundation.checkScrollableContainerConstraints
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScope
import androidx.compose.foundation.lazy.layout.calculateLazyLayoutPinnedIndices
import androidx.compose.foundation.lazy.staggeredgrid.LazyGridStaggeredGridSlotsProvider
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemProvider
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridMeasureResult
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.foundation.lazy.staggeredgrid.afterPadding
import androidx.compose.foundation.lazy.staggeredgrid.beforePadding
import androidx.compose.foundation.lazy.staggeredgrid.measureStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.startPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.GraphicsContext
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.constrainWidth

import com.fendetor.appyx.interactions.composable.ElementWithGesture
import com.fendetor.appyx.interactions.composable.ElementWithGestureTransformedBoundingBox
import com.fendetor.appyx.interactions.gesture.GestureReferencePoint
import com.fendetor.appyx.interactions.gesture.GestureValidator
import com.fendetor.appyx.interactions.model.BaseAppyxComponent
import com.fendetor.appyx.interactions.ui.output.ElementUiModel

import kotlinx.coroutines.CoroutineScope

/** Координировать поведение в зависимости от основного шаблона жестов. */
@Composable
private fun <InteractionTarget : Any> ElementContainer(
    gestureEnabled: Boolean,
    model: ElementUiModel<InteractionTarget>,
    gestureReferencePoint: GestureReferencePoint,
    saveableStateHolder: SaveableStateHolder,
    layoutModel: BaseAppyxComponent<InteractionTarget, *>,
    transitionBounds: MutableState<*>,
    scale: Float,
    gestureValidator: GestureValidator,
    resolver: @Composable BoxScope.(ElementUiModel<InteractionTarget>) -> Unit,
) {
  // With gestures off, only model.modifier, the state holder and the resolver are used; the Box
  // aligns its content to the top start.
  if (!gestureEnabled) Box(
    modifier = model.modifier,
    contentAlignment = Alignment.TopStart,
  ) {
    // Keying the provider by model.element gives each element its own saved state, so
    // rememberSaveable values come back when the same element is composed again under this holder.
    saveableStateHolder.SaveableStateProvider(model.element) {
      // The resolver runs with this Box as its BoxScope receiver, so its content can use Box
      // alignment modifiers.
      resolver(model)
    }
  } else when (gestureReferencePoint) {
    // The element reference point is the only branch that gets transitionBounds, scale and
    // gestureValidator, which the wrapper needs to map gestures onto the element's transformed
    // bounds.
    GestureReferencePoint.Element -> ElementWithGestureTransformedBoundingBox(
      saveableStateHolder,
      layoutModel,
      transitionBounds,
      scale,
      gestureValidator,
      model,
      resolver,
    )

    // The container reference point passes only the state holder, the layout model, the element
    // model and the resolver.
    GestureReferencePoint.Container -> ElementWithGesture(
      saveableStateHolder,
      layoutModel,
      model,
      resolver,
    )
  }
}

/** Измерить ленивую сетку с элементами разного размера и применить результат к состоянию. */
private fun staggeredGridMeasurePolicy(
    state: LazyStaggeredGridState,
    orientation: Orientation,
    slotsProvider: LazyGridStaggeredGridSlotsProvider,
    itemProviderFactory: () -> LazyStaggeredGridItemProvider,
    contentPadding: PaddingValues,
    reverseLayout: Boolean,
    mainAxisSpacing: Dp,
    coroutineScope: CoroutineScope,
    graphicsContext: GraphicsContext,
): LazyLayoutMeasureScope.(Constraints) -> LazyStaggeredGridMeasureResult = { constraints ->
  state.measurementScopeInvalidator.attachToScope()
  checkScrollableContainerConstraints(constraints, orientation)
  val slots = slotsProvider.invoke(this, constraints)
  val isVertical = orientation == Orientation.Vertical
  val itemProvider = itemProviderFactory()

  val beforeContentPadding =
    beforePadding(contentPadding, orientation, reverseLayout, layoutDirection).roundToPx()
  val afterContentPadding =
    afterPadding(contentPadding, orientation, reverseLayout, layoutDirection).roundToPx()
  val startContentPadding = startPadding(contentPadding, orientation, layoutDirection).roundToPx()

  val mainAxisAvailableSize =
    (if (isVertical) constraints.maxHeight else constraints.maxWidth) - beforeContentPadding - afterContentPadding
  val contentOffset = if (isVertical) {
    // In a vertical grid, x is the cross-axis start padding and y is the main-axis leading
    // padding; for example, start 16px and before 8px give IntOffset(16, 8).
    IntOffset(startContentPadding, beforeContentPadding)
  } else {
    // In a horizontal grid the main axis is x, so the same paddings swap places and give
    // IntOffset(8, 16).
    IntOffset(beforeContentPadding, startContentPadding)
  }

  val horizontalPadding = (contentPadding.calculateStartPadding(layoutDirection) +
    contentPadding.calculateEndPadding(layoutDirection)).roundToPx()
  val verticalPadding =
    (contentPadding.calculateTopPadding() + contentPadding.calculateBottomPadding()).roundToPx()

  val pinnedItems = calculateLazyLayoutPinnedIndices(itemProvider, state.pinnedItems, state.beyondBoundsInfo)

  val result = measureStaggeredGrid(
    state,
    pinnedItems,
    itemProvider,
    slots,
    constraints.copy(
      minWidth = constraints.constrainWidth(horizontalPadding),
      minHeight = constraints.constrainHeight(verticalPadding),
    ),
    isVertical,
    reverseLayout,
    contentOffset,
    mainAxisAvailableSize,
    mainAxisSpacing.roundToPx(),
    beforeContentPadding,
    afterContentPadding,
    coroutineScope,
    graphicsContext,
  )
  state.applyMeasureResult(result)
  result
}
