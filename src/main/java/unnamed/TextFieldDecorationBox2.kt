/*
 * Builds the slot lambdas of a Material text field decoration and lays them out as a filled or
 * outlined field. The constructor fixes the content and configuration, while invoke takes the
 * animated per-frame values: label progress, placeholder progress, text color and container color.
 * Each optional slot (label, placeholder, leading and trailing icon) is wrapped only when its
 * source is present, so absent slots reach the layout as null. Only the outlined branch keeps the
 * measured label size in remembered state and hands the layout a callback that updates it.
 */
package unnamed

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.OutlinedTextFieldLayout
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldLayout
import androidx.compose.material.TextFieldType
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color

internal class TextFieldDecorationBox2(
    private val label: @Composable (() -> Unit)?,
    private val placeholder: (@Composable () -> Unit)?,
    private val value: String,
    private val colors: TextFieldColors,
    private val enabled: Boolean,
    private val isError: Boolean,
    private val interactionSource: InteractionSource,
    private val leadingIcon: @Composable (() -> Unit)?,
    private val trailingIcon: @Composable (() -> Unit)?,
    private val type: TextFieldType,
    private val innerTextField: @Composable () -> Unit,
    private val singleLine: Boolean,
    private val contentPadding: PaddingValues,
    private val showLabel: Boolean,
    private val supportingContent: @Composable (() -> Unit)?
    ) {
    @Composable
    operator fun invoke(
        labelProgress: Float,
        textColor: Color,
        containerColor: Color,
        placeholderProgress: Float,
    ) {

        // The wrapper passes the caller's label to CommonDecorationBoxLambda together with the
        // current progress, container color, showLabel flag and text color; with no label it stays
        // null.
        val transformedLabel: (@Composable () -> Unit)? = label?.let {
            @Composable {
                CommonDecorationBoxLambda(labelProgress, containerColor, it, showLabel, textColor)
            }
        }

        // The placeholder is only shown for an empty value while it is visible
        val transformedPlaceholder: (@Composable (Modifier) -> Unit)? = if (
            placeholder != null && value.isEmpty() && placeholderProgress > 0f
        ) {
            // The layout supplies the Modifier when it places the placeholder, so the wrapper
            // takes it as a parameter.
            @Composable { modifier: Modifier ->
                PlaceholderContent(placeholderProgress, colors, enabled, placeholder, modifier)
            }
        } else null

        // Icon colors are resolved here from the enabled, error and interaction states, and their
        // values are read during composition, outside the slot lambdas.
        val leadingIconColor =
            colors.leadingIconColor(enabled, isError, interactionSource).value
        val leading: @Composable (() -> Unit)? = if (leadingIcon != null) {
            @Composable { IconColorContent(leadingIconColor, leadingIcon, 3) }
        } else null

        val trailingIconColor =
            colors.trailingIconColor(enabled, isError, interactionSource).value
        val trailing: @Composable (() -> Unit)? = if (trailingIcon != null) {
            @Composable { IconColorContent(trailingIconColor, trailingIcon, 5) }
        } else null

        when (type) {
            // Label and placeholder are passed in the opposite order from the outlined call below,
            // so keep each positional list as it is.
            TextFieldType.Filled -> TextFieldLayout(
                Modifier,
                innerTextField,
                transformedLabel,
                transformedPlaceholder,
                leading,
                trailing,
                singleLine,
                labelProgress,
                contentPadding
            )
            TextFieldType.Outlined -> {

                // The size starts at Size.Zero and is kept across recompositions until the label
                // is measured.
                val labelSize = remember { mutableStateOf(Size.Zero) }

                val outlinedLabel = @Composable {
                    OutlinedLabelContent(labelSize, contentPadding, supportingContent)
                }
                // Keyed on labelProgress and labelSize, so a new updater is created whenever the
                // progress changes.
                val onLabelMeasured = remember(
                    labelProgress,
                    labelSize
                ) { SizeStateUpdater(labelProgress, labelSize, 1)}
                OutlinedTextFieldLayout(
                    Modifier,
                    innerTextField,
                    transformedPlaceholder,
                    transformedLabel,
                    leading,
                    trailing,
                    singleLine,
                    labelProgress,
                    onLabelMeasured,
                    outlinedLabel,
                    contentPadding
                )
            }
        }
    }
}
