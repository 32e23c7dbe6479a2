/*
 * Draws the face-search filter sheet as a heading and the filter view, both centred in the
 * caller's column. When the filter view is dismissed, the face model is refreshed and the sheet
 * hide animation is launched in the given coroutine scope.
 */
package unnamed

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.pelrafen.an4.R
import com.pelrafen.an4.ui.search.face.FaceFilterView
import com.pelrafen.an4.ui.search.face.FaceModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class FaceSearchSheetContent(
    private val faceModel: FaceModel,
    private val scope: CoroutineScope,
    private val sheetState: SheetState
) {
    @Composable
    operator fun invoke(column: ColumnScope) {
        // with(column) is needed because align is an extension available only inside ColumnScope.
        Text(
            text = stringResource(R.string.filters),
            style = MaterialTheme.typography.headlineSmall,
            modifier = with(column) { Modifier.align(Alignment.CenterHorizontally) }
        )

        FaceFilterView(
            modifier = with(column) { Modifier.align(Alignment.CenterHorizontally) },
            model = faceModel,
            // The search runs and the sheet closes.
            onDismiss = remember(faceModel, scope, sheetState) {
                {
                    faceModel.refresh()
                    // hide suspends, so it must run in a coroutine rather than directly inside the
                    // callback.
                    scope.launch { sheetState.hide() }
                    // The explicit Unit makes the lambda return Unit instead of the Job that
                    // launch returns.
                    Unit
                }
            }
        )
    }
}
