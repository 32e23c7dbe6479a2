/*
 * Deferred call to a Material3 text field decoration box, packaged as a composable lambda. Each of
 * the two public constructors picks a target, either the outlined DecorationBox or
 * CommonDecorationBox, and records that choice in kind. Both constructors feed the private
 * constructor, which stores every argument in one fixed order. invoke then casts defaults back to
 * the type that kind implies and forwards the arguments in the order that target expects.
 */
package unnamed

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.internal.CommonDecorationBox
import androidx.compose.material3.internal.TextFieldType
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.input.VisualTransformation

/**
 * kind 0 pairs with an OutlinedTextFieldDefaults in defaults and kind 1 with a TextFieldType;
 * defaults is typed Any so one field can hold either, and that pairing keeps the casts in invoke
 * from failing.
 */
class TextFieldDecorationContent private constructor(
    private val kind: Int,
    private val defaults: Any,
    private val value: String,
    private val innerTextField: @Composable () -> Unit,
    private val enabled: Boolean,
    private val singleLine: Boolean,
    private val visualTransformation: VisualTransformation,
    private val interactionSource: InteractionSource,
    private val isError: Boolean,
    private val label: @Composable (() -> Unit)?,
    private val placeholder: @Composable (() -> Unit)?,
    private val leadingIcon: @Composable (() -> Unit)?,
    private val trailingIcon: @Composable (() -> Unit)?,
    private val prefix: @Composable (() -> Unit)?,
    private val suffix: @Composable (() -> Unit)?,
    private val supportingText: @Composable (() -> Unit)?,
    private val colors: TextFieldColors,
    private val contentPadding: PaddingValues,
    private val container: @Composable () -> Unit,
    // Change and default masks of the original call; the Compose compiler passes them on
    private val changedFlags: Int,
    private val changedFlags1: Int,
    private val defaultFlags: Int
) : @Composable () -> Unit {

    /**
     * Outlined variant: parameters follow the order of DecorationBox, and kind is fixed at 0.
     */
    constructor(
        defaults: OutlinedTextFieldDefaults,
        value: String,
        innerTextField: @Composable () -> Unit,
        enabled: Boolean,
        singleLine: Boolean,
        visualTransformation: VisualTransformation,
        interactionSource: InteractionSource,
        isError: Boolean,
        label: @Composable (() -> Unit)?,
        placeholder: @Composable (() -> Unit)?,
        leadingIcon: @Composable (() -> Unit)?,
        trailingIcon: @Composable (() -> Unit)?,
        prefix: @Composable (() -> Unit)?,
        suffix: @Composable (() -> Unit)?,
        supportingText: @Composable (() -> Unit)?,
        colors: TextFieldColors,
        contentPadding: PaddingValues,
        container: @Composable () -> Unit,
        changedFlags: Int,
        changedFlags1: Int,
        defaultFlags: Int
    ) : this(
        0, defaults, value, innerTextField, enabled, singleLine, visualTransformation, interactionSource, isError,
        label, placeholder, leadingIcon, trailingIcon, prefix, suffix, supportingText, colors, contentPadding,
        container, changedFlags, changedFlags1, defaultFlags
    )

    /**
     * Common variant: visualTransformation comes right after innerTextField, the enabled,
     * singleLine and isError flags follow supportingText, and contentPadding precedes colors; the
     * delegation reorders them into the primary layout and fixes kind at 1.
     */
    constructor(
        type: TextFieldType,
        value: String,
        innerTextField: @Composable () -> Unit,
        visualTransformation: VisualTransformation,
        label: @Composable (() -> Unit)?,
        placeholder: @Composable (() -> Unit)?,
        leadingIcon: @Composable (() -> Unit)?,
        trailingIcon: @Composable (() -> Unit)?,
        prefix: @Composable (() -> Unit)?,
        suffix: @Composable (() -> Unit)?,
        supportingText: @Composable (() -> Unit)?,
        enabled: Boolean,
        singleLine: Boolean,
        isError: Boolean,
        interactionSource: InteractionSource,
        contentPadding: PaddingValues,
        colors: TextFieldColors,
        container: @Composable () -> Unit,
        changedFlags: Int,
        changedFlags1: Int,
        defaultFlags: Int
    ) : this(
        1, type, value, innerTextField, enabled, singleLine, visualTransformation, interactionSource, isError,
        label, placeholder, leadingIcon, trailingIcon, prefix, suffix, supportingText, colors, contentPadding,
        container, changedFlags, changedFlags1, defaultFlags
    )

    @Composable
    override fun invoke() {
        // Only 0 is tested, so every other kind takes the common branch.
        when (this.kind) {
            // Arguments go by position in the stored order, which matches the outlined
            // constructor's parameter order.
            0 -> {
                (defaults as OutlinedTextFieldDefaults).DecorationBox(
                    value,
                    innerTextField,
                    enabled,
                    singleLine,
                    visualTransformation,
                    interactionSource,
                    isError,
                    label,
                    placeholder,
                    leadingIcon,
                    trailingIcon,
                    prefix,
                    suffix,
                    supportingText,
                    colors,
                    contentPadding,
                    container
                )
            }
            else -> {
                // Arguments are positional, so this order, with singleLine before enabled, must
                // match CommonDecorationBox's parameters; both are Booleans, so a swap would still
                // compile.
                CommonDecorationBox(
                    defaults as TextFieldType,
                    value,
                    innerTextField,
                    visualTransformation,
                    label,
                    placeholder,
                    leadingIcon,
                    trailingIcon,
                    prefix,
                    suffix,
                    supportingText,
                    singleLine,
                    enabled,
                    isError,
                    interactionSource,
                    contentPadding,
                    colors,
                    container
                )
            }
        }
    }
}
