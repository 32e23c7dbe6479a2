/*
 * Shows the filter sheet's content inside a column: a centred title, a filter editor wired to the
 * audit model, and an apply button that appears only while the events state reports changes. Each
 * filter edit goes straight to the matching model callback. The apply button first calls
 * applyFilter and then hides the sheet on the given coroutine scope, because hide suspends and
 * cannot run inside the click handler.
 */
package unnamed

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.pelrafen.an4.R
import com.pelrafen.an4.ui.audit.AuditModel
import com.pelrafen.an4.ui.audit.AuditState
import com.pelrafen.an4.ui.audit.FilterView
import com.pelrafen.an4.ui.detectors.EventsState
import com.pelrafen.an4.ui.utils.theme.Margin
import com.pelrafen.an4.ui.utils.theme.Size
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Holds what the content needs so it can be called later as a ColumnScope extension, which
 * supplies the align modifier used below.
 */
class AuditBottomSheetContent(
    private val events: EventsState,
    private val state: AuditState?,
    private val model: AuditModel,
    private val scope: CoroutineScope,
    private val sheetState: SheetState
) {

    @Composable
    operator fun ColumnScope.invoke() {
        Text(
            stringResource(R.string.filters),
            modifier = Modifier.align(Alignment.CenterHorizontally),
            style = MaterialTheme.typography.headlineSmall
        )
        Spacer(modifier = Modifier.size(Margin.s))
        // The width is capped at Size.h3 before centring, and padding comes after the cap, so the
        // padding sits inside the capped width; state must be non-null whenever this composes,
        // since !! throws otherwise.
        FilterView(
            modifier = Modifier
                .widthIn(max = Size.h3)
                .align(Alignment.CenterHorizontally)
                .padding(horizontal = Margin.m),
            events = events,
            state = state!!,
            onSetFilter = model::setFilter,
            onFilterUpdate = model::filterUpdate,
            onSubmitFilter = model::submitFilter,
            onResetFilter = model::resetFilter
        )
        if (events.hasChanges) {
            Spacer(modifier = Modifier.size(Margin.spacing))
            // applyFilter runs at once on the click, before hide is launched, so the model is
            // updated even if the hide animation is cut short.
            Button(
                onClick = {
                    model.applyFilter()
                    scope.launch { sheetState.hide() }
                },
                modifier = Modifier.align(Alignment.CenterHorizontally),
                shape = MaterialTheme.shapes.medium
            ) {
                Text(stringResource(R.string.apply))
            }
        }
        Spacer(modifier = Modifier.size(Margin.spacing))
    }
}
