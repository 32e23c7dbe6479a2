/*
 * Renders the add-filter form purely from DashboardState and reports every choice through
 * callbacks, with no local state. The field, operation and value lists are read again on each
 * recomposition, so changes to filterFieldsToChoose or filterValuesToChoose after a field is
 * picked reshape the form. filterOp sets the operation subtitle. Through isOperationWithList it
 * also decides whether a picked value is added or replaces the current one. The value editor is a
 * picker when the state offers values and a free text field when it offers none.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.material3.AssistChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.pelrafen.an3.model.cloud.dashboards.Translation
import com.pelrafen.an4.R
import com.pelrafen.an4.ui.dashboards.common.DropDownList
import com.pelrafen.an4.ui.dashboards.dashboard_screen.DashboardState
import com.pelrafen.an4.ui.dashboards.dashboard_screen.isOperationWithList
import com.pelrafen.an4.ui.dashboards.dashboard_screen.operationTranslations
import com.pelrafen.an4.ui.utils.theme.Margin
import com.pelrafen.an4.ui.utils.theme.Size

// Written from its caller (DialogFilter): the add-filter dialog's body: the field (headers are
// not chosen), the operation, the value (picked from the field's values when it has some, typed
// otherwise; "in"/"nin" collect several, a tap on a chosen one removes it), Cancel and Apply.
@Composable
fun DialogFilterComposable(
    state: DashboardState,
    onFieldChosen: (Translation) -> Unit,
    onOperationChosen: (String) -> Unit,
    onValueSet: (String) -> Unit,
    translation: Translation,
    onTranslation: (Translation) -> Unit,
    onValueAdd: (String) -> Unit,
    onValueRemoved: (String) -> Unit,
    onDismiss: () -> Unit,
    onResult: () -> Unit,
) {
    // Field dropdown indices refer to this filtered list, so the onClick lookup must index fields,
    // not the unfiltered state list.
    val fields = state.filterFieldsToChoose.filter { !it.isHeader }
    // The keys are copied to a list once, so a dropdown index maps back to the same key order that
    // built the labels.
    val operations = operationTranslations.keys.toList()
    Surface(
        modifier = Modifier.requiredWidth(Size.H3).padding(horizontal = Margin.spacing),
        shape = MaterialTheme.shapes.medium,
    ) {
        Column(
            modifier = Modifier.padding(Margin.spacing),
            verticalArrangement = Arrangement.spacedBy(Margin.m),
        ) {
            Text(text = stringResource(R.string.add_filter_type), style = MaterialTheme.typography.headlineSmall)
            // The subtitle shows the translation parameter, not one read from state, so it changes
            // only after the caller acts on onTranslation. Labels fall back to the raw name: a
            // field with an empty translation and name "temp" shows "temp".
            DropDownList(
                title = stringResource(R.string.filter),
                subtitle = translation.translation,
                items = fields.map { it.translation.ifEmpty { it.name } },
                onClick = { index ->
                    onTranslation(fields[index])
                    onFieldChosen(fields[index])
                },
            )
            // A filterOp missing from the map shows the unknown_operation label. getValue in items
            // cannot miss, because every key came from the same map.
            DropDownList(
                title = stringResource(R.string.operation),
                subtitle = stringResource(operationTranslations[state.filterOp] ?: R.string.unknown_operation),
                items = operations.map { stringResource(operationTranslations.getValue(it)) },
                onClick = { index -> onOperationChosen(operations[index]) },
            )
            // Only the map's values are listed, so index lookups follow the map's iteration order
            // and the keys are never shown.
            val values = state.filterValuesToChoose.values.toList()
            val withList = isOperationWithList(state.filterOp)
            if (values.isNotEmpty()) {
                // The subtitle joins all current values: ["a", "b"] shows "a, b", and a null
                // filterValue shows nothing.
                DropDownList(
                    title = stringResource(R.string.value),
                    subtitle = state.filterValue.orEmpty().joinToString(", "),
                    items = values,
                    onClick = { index -> if (withList) onValueAdd(values[index]) else onValueSet(values[index]) },
                )
                if (withList) {
                    // Each chosen value gets its own chip, and a tap passes that exact string to
                    // onValueRemoved.
                    state.filterValue.orEmpty().forEach { value ->
                        AssistChip(onClick = { onValueRemoved(value) }, label = { Text(value) })
                    }
                }
            } else {
                // The text field edits only the first element. Typing goes to onValueSet, and with
                // a null or empty filterValue the field starts blank.
                OutlinedTextField(
                    modifier = Modifier.fillMaxWidth(),
                    value = state.filterValue?.firstOrNull().orEmpty(),
                    onValueChange = onValueSet,
                    label = { Text(stringResource(R.string.value)) },
                )
            }
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                TextButton(onClick = onDismiss) { Text(stringResource(R.string.cancel)) }
                // onResult takes no arguments, so the caller must read the chosen field, operation
                // and value from state.
                TextButton(onClick = onResult) { Text(stringResource(R.string.apply)) }
            }
        }
    }
}
