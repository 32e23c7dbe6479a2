/*
 * Renders a floating button tied to a bottom sheet, shown only while the sheet is hidden, with the
 * visibility rule and animation chosen by kind. The scope and sheet state go to SheetCloseAction
 * or SheetFabContent, together with a kind number.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.FilterAlt
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.pelrafen.an4.ui.detectors.EventsState
import com.pelrafen.an4.ui.utils.Loading

import kotlinx.coroutines.CoroutineScope

class BottomSheetContent2 (
    private val sheetState: SheetState,
    private val eventsState: EventsState,
    private val scope: CoroutineScope,
    private val kind: Int
){

  // kind 0: alerts screen, 1: detectors screen, any other: search by image screen
  @Composable
  operator fun invoke()   {
        when (kind){
          0 -> {
            // Kind 0 removes the button at once, with no fade. Returning before remember drops the
            // remembered action, which is rebuilt when the button shows again.
            if (sheetState.isVisible || !eventsState.isFilterAvailable) return
            // Keyed on scope and sheetState, so the action is reused across recompositions until
            // either changes.
            val action = remember(scope, sheetState) { SheetCloseAction(scope, sheetState, 0) }
            FloatingActionButton(
              onClick = action,
              content = { Icon(Icons.Default.FilterAlt, null) },
            )
          }

          1 -> {
            // Same condition as kind 0, but the button fades in and out.
            AnimatedVisibility(visible = !sheetState.isVisible && eventsState.isFilterAvailable, enter = fadeIn(), exit = fadeOut(), content = { SheetFabContent(scope, sheetState, 1)(this) })
          }

          else -> {
            // Ignores filter availability and also hides the button while loading is
            // Loading.Progress.
            AnimatedVisibility(visible = !sheetState.isVisible && eventsState.loading !is Loading.Progress, enter = fadeIn(), exit = fadeOut(), content = { SheetFabContent(scope, sheetState, 2)(this) })
          }
    }
  }
}
