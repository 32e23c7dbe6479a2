/*
 * Renders the body of a chooser dialog. It shows a list of playback methods, an optional keyframes
 * checkbox and OK/Cancel buttons. The selected method and the checkbox value live in caller-owned
 * `MutableState`, so taps update the caller's state directly and it survives recomposition. OK
 * reports the choice through `onConfirm` and then dismisses.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource

import com.pelrafen.an4.R
import com.pelrafen.an4.ui.utils.DialogButtons
import com.pelrafen.an4.ui.utils.ListItemPro
import com.pelrafen.an4.ui.utils.TextCheckBox
import com.pelrafen.an4.ui.utils.descrResId
import com.pelrafen.an4.ui.utils.titleResId
import com.pelrafen.an4.ui.utils.theme.Margin
import com.pelrafen.an4.utils.players.Player

@Composable
fun ColumnScope.PlayMethodChooserContent(
    downloadEnabled: Boolean?,
    onDismiss: () -> Unit,
    onConfirm: (Player.Method, Boolean?) -> Unit,
    selectableMethods: List<Player.Method>,
    selectedMethod: MutableState<Player.Method>,
    keyframes: MutableState<Boolean>,
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(Margin.m),
        horizontalAlignment = Alignment.Start
    ) {
        selectableMethods.forEach { method ->
            ListItemPro(
                title = stringResource(id = method.titleResId()),
                subtitle = stringResource(id = method.descrResId()),
                selected = (method == selectedMethod.value),
                onClick = {
                    selectedMethod.value = method
                }
            )
        }
    }

    // The checkbox appears only when `downloadEnabled` is non-null and the selected method has
    // keyframes. It is therefore always enabled when shown.
    val keyframesEnabled = downloadEnabled != null && selectedMethod.value.hasKeyframes
    if (keyframesEnabled) {
        TextCheckBox(
            title = stringResource(R.string.keyframes),
            subtitle = stringResource(R.string.keyframes_subtitle),
            enabled = keyframesEnabled,
            checked = keyframes.value && keyframesEnabled,
            onCheckedChange = {
                keyframes.value = it
            }
        )
    }

    // The keyframes value is passed only when `downloadEnabled` is non-null, and null otherwise.
    // For example, `downloadEnabled` false with a stored true gives (method, true), even when the
    // chosen method has no keyframes.
    DialogButtons(
        onCancel = onDismiss,
        onOk = {
            onConfirm.invoke(
                selectedMethod.value,
                downloadEnabled?.let { keyframes.value })
            onDismiss()
        })

}
