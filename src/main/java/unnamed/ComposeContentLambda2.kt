/*
 * Runs one composable call chosen by caseIndex, with target cast to the receiver or argument type
 * that case expects. Most cases call a content function again with the stored changed flags. Cases
 * 8, 9, 10 and 13 instead render one item of a lazy grid, list, staggered grid or pager, and they
 * treat changedFlags as the global item index. Any caseIndex outside 0 to 17, including negative
 * values, falls through to the TextLinkScope case. A target whose type does not match its case
 * fails with a ClassCastException when invoked.
 */
package unnamed

import androidx.compose.animation.SharedTransitionScope
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.foundation.lazy.LazyListInterval
import androidx.compose.foundation.lazy.grid.LazyGridInterval
import androidx.compose.foundation.lazy.grid.LazyGridItemScopeImpl
import androidx.compose.foundation.lazy.layout.LazyLayoutIntervalContent
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridInterval
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScopeImpl
import androidx.compose.foundation.pager.PagerIntervalContent
import androidx.compose.foundation.pager.PagerLazyLayoutItemProvider
import androidx.compose.foundation.text.TextFieldCursorHandle
import androidx.compose.foundation.text.TextLinkScope
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.window.PopupLayout
import androidx.constraintlayout.compose.Measurer
import androidx.navigation.compose.DialogHost
import androidx.navigation.compose.DialogNavigator
import com.fendetor.appyx.interactions.model.AppyxComponent
import com.fendetor.appyx.interactions.ui.helper.AppyxComponentSetup
import com.google.android.gms.maps.MapView
import com.google.maps.android.compose.a

class ComposeContentLambda2(
  val target: Any,
  val changedFlags: Int,
  val caseIndex: Int,
) : Function2<Composer, Int, Unit> {
  /**
   * Only the item cases read the changed parameter; every other case uses the stored changedFlags.
   */
  override operator fun invoke(composer: Composer, changed: Int) {
    when (caseIndex) {
      // The or 1 sets the lowest bit of the stored flags, which asks Compose to recompose the
      // callee rather than skip it, and the result then passes through updateChangedFlags before
      // the call.
      0 -> (target as NodeChildRenderer).invoke(composer, updateChangedFlags(changedFlags or 1))
      1 -> (target as ComposeView).Content(composer, updateChangedFlags(changedFlags or 1))
      2 -> TextFieldCursorHandle(target as TextFieldSelectionManager, composer, updateChangedFlags(changedFlags or 1))
      3 -> DialogHost(target as DialogNavigator, composer, updateChangedFlags(changedFlags or 1))
      4 -> (target as ContentHolder).Content(composer, updateChangedFlags(changedFlags or 1))
      // This case and case 11 pass the flags with the lowest bit set but do not pass them through
      // updateChangedFlags.
      5 -> a(target as MapView, composer, changedFlags or 1)
      6 -> (target as InfiniteTransition).run(composer, updateChangedFlags(changedFlags or 1))
      7 -> AppyxComponentSetup(target as AppyxComponent, composer, updateChangedFlags(changedFlags or 1))
      8 -> {
        // The whole item is skipped when the changed bits report nothing new and the composer
        // allows skipping, so the item content keeps its previous output.
        if ((changed and 3) == 2 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          // Tracing starts and ends only while a trace is in progress, which keeps the two calls
          // paired around the item content.
          if (isTraceInProgress()) {
            traceEventStart(
              726189336,
              changed,
              -1,
              "androidx.compose.foundation.lazy.grid.LazyGridItemProviderImpl.Item.<anonymous> (LazyGridItemProvider.kt:76)"
            )
          }
          var provider = target as ItemProviderHolder
          // Here changedFlags is the global item index. intervals[...] finds the interval that
          // contains it, and subtracting that interval's startIndex gives the position inside it,
          // so global index 7 in an interval starting at 5 becomes local index 2.
          var interval = (provider.intervalContent as LazyLayoutIntervalContent<*>).intervals[changedFlags]
          var index = changedFlags - interval.startIndex
          (interval.value as LazyGridInterval).item
            .invoke(LazyGridItemScopeImpl, index, composer, 6)
          if (isTraceInProgress()) {
            traceEventEnd()
          }
        }
      }
      9 -> {
        if ((changed and 3) == 2 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          if (isTraceInProgress()) {
            traceEventStart(
              -824725566,
              changed,
              -1,
              "androidx.compose.foundation.lazy.LazyListItemProviderImpl.Item.<anonymous> (LazyListItemProvider.kt:77)"
            )
          }
          var provider = target as ListItemProviderHolder
          var interval = (provider.intervalContent as LazyLayoutIntervalContent<*>).intervals[changedFlags]
          var index = changedFlags - interval.startIndex
          (interval.value as LazyListInterval).item
            .invoke(provider.itemScope, index, composer, 0)
          if (isTraceInProgress()) {
            traceEventEnd()
          }
        }
      }
      10 -> {
        if ((changed and 3) == 2 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          if (isTraceInProgress()) {
            traceEventStart(
              608834466,
              changed,
              -1,
              "androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemProviderImpl.Item.<anonymous> (LazyStaggeredGridItemProvider.kt:78)"
            )
          }
          var provider = target as LazyStaggeredItemProvider
          var interval = (provider.intervalContent as LazyLayoutIntervalContent<*>).intervals[changedFlags]
          var index = changedFlags - interval.startIndex
          (interval.value as LazyStaggeredGridInterval).item
            .invoke(LazyStaggeredGridItemScopeImpl, index, composer, 6)
          if (isTraceInProgress()) {
            traceEventEnd()
          }
        }
      }
      11 -> (target as Measurer).createDesignElements(composer, changedFlags or 1)
      12 -> (target as ContentProvider).Content(composer, updateChangedFlags(changedFlags or 1))
      13 -> {
        if ((changed and 3) == 2 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          if (isTraceInProgress()) {
            traceEventStart(
              1142237095,
              changed,
              -1,
              "androidx.compose.foundation.pager.PagerLazyLayoutItemProvider.Item.<anonymous> (LazyLayoutPager.kt:208)"
            )
          }
          var holder = target as PagerLazyLayoutItemProvider
          // The pager reads its intervals straight from the holder, without the cast that the
          // other item cases use.
          var interval = holder.b.intervals[changedFlags]
          var index = changedFlags - interval.startIndex
          (interval.value as PagerIntervalContent).item
            .invoke(holder.d, index, composer, 0)
          if (isTraceInProgress()) {
            traceEventEnd()
          }
        }
      }
      14 -> (target as PopupLayout).Content(composer, updateChangedFlags(changedFlags or 1))
      15 -> (target as ContentHolderPopup).Content(composer, updateChangedFlags(changedFlags or 1))
      16 -> (target as SegmentedButtonDefaults).ActiveIcon(composer, updateChangedFlags(changedFlags or 1))
      // In this case target is itself the content function, cast to a four-argument composable
      // that takes a SharedTransitionScope and a Modifier.
      17 -> SharedTransitionScope(
        target as Function4<SharedTransitionScope, Modifier, Composer, Int, Unit>,
        composer,
        updateChangedFlags(changedFlags or 1)
      )

      else -> (target as TextLinkScope).LinksComposables(composer, updateChangedFlags(changedFlags or 1))
    }
  }
}
