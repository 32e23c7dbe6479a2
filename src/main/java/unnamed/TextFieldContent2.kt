/*
 * Passes every parameter unchanged and in the same order to Material's TextFieldLayout, which
 * decides layout, label animation and padding. The placeholder, label and icon slots may be null,
 * and labelProgress is forwarded as given.
 */
package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.TextFieldLayout
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
private fun TextFieldContent(
    modifier: Modifier,
    innerTextField: @Composable () -> Unit,
    placeholderOptional: @Composable (() -> Unit)?,
    label: @Composable ((Modifier) -> Unit)?,
    leadingIcon: @Composable (() -> Unit)?,
    trailingIcon: @Composable (() -> Unit)?,
    singleLine: Boolean,
    labelProgress: Float,
    paddingValues: PaddingValues,
) {
    TextFieldLayout(
        modifier,
        innerTextField,
        placeholderOptional,
        label,
        leadingIcon,
        trailingIcon,
        singleLine,
        labelProgress,
        paddingValues
    )
}
