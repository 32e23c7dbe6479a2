/*
 * Renders the action filter of a VMDA search as a dialog list. Action keys map to localized
 * labels, the row shows the label for the request's current action, and selection and top-boundary
 * events go to helpers bound to the model.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material.icons.rounded.DirectionsRun
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.pelrafen.an3.model.axxonnext.search.VmdaSearchRequestBody
import com.pelrafen.an4.R
import com.pelrafen.an4.ui.search.vmda.VmdaModel
import com.pelrafen.an4.ui.utils.events.FilterDialogList
import com.pelrafen.an4.ui.utils.theme.iconz

class VmdaFilterRowsContent(
    private val requestBody: VmdaSearchRequestBody,
    private val model: VmdaModel,
) {
    @Composable
    fun AnimatedVisibilityScope.content() {
        val allRecords = stringResource(R.string.vmda_exist)
        // sortedMapOf orders its keys, so the empty all-records key comes first, then enter, then
        // exit, and items.values.toList() follows that order.
        val items = sortedMapOf(
            "" to allRecords,
            "enter" to stringResource(R.string.vmda_enter),
            "exit" to stringResource(R.string.vmda_exit),
        )
        // A null action is looked up under the empty key, and an unknown action falls back to the
        // vmda_exist label.
        FilterDialogList(
            icon = iconz.DirectionsRun,
            title = R.string.vmda_actions,
            value = items[requestBody.queryProperties?.action ?: ""] ?: stringResource(R.string.vmda_exist),
            items = items.values.toList(),
            onItemSelected = remember(model, items) {
                // items is a new map on every composition, but maps compare by content, so the
                // selector is only rebuilt when the labels or the model change.
                VmdaOptionSelector(model, items, 1)
            },
            hasNumberBadge = true,
            onTopBoundaryReached = remember(model) {
                VmdaDialogDismiss(model)
            }
        )
    }
}
