/*
 * Two composables that only forward their arguments. One lays out a Material bottom sheet scaffold
 * from its top bar, body, sheet, floating button and snackbar slots. The other draws the Coil
 * image content inside a subcompose async image scope.
 */
package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.BottomSheetScaffoldLayout
import androidx.compose.material.BottomSheetState
import androidx.compose.material.FabPosition
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import coil.compose.SubcomposeAsyncImageContent
import coil.compose.SubcomposeAsyncImageScope

@Composable()
public fun SheetLayoutLambda(topBar: @Composable () -> Unit, body: @Composable (PaddingValues) -> Unit, bottomSheet: @Composable (Int) -> Unit, floatingActionButton: @Composable () -> Unit, snackbarHost: @Composable () -> Unit, sheetPeekHeight: Dp, floatingActionButtonPosition: FabPosition, sheetOffset: () -> Float, sheetState: BottomSheetState) {
  // Arguments are passed by position, so their order must match the parameter order of
  // BottomSheetScaffoldLayout. sheetOffset stays a lambda, so the offset is read when the layout
  // calls it rather than when this function is called.
  BottomSheetScaffoldLayout(topBar, body, bottomSheet, floatingActionButton, snackbarHost, sheetPeekHeight, floatingActionButtonPosition, sheetOffset, sheetState)
}

@Composable()
public fun SubcomposeAsyncImageScope.SheetImageLambda(modifier: Modifier, painter: Painter, contentDescription: String?, alignment: Alignment, contentScale: ContentScale, alpha: Float, colorFilter: ColorFilter?) {
  // This is also a positional call, and it needs the SubcomposeAsyncImageScope receiver, so it can
  // only run inside that scope.
  SubcomposeAsyncImageContent(modifier, painter, contentDescription, alignment, contentScale, alpha, colorFilter)
}
