/*
 * Packages a call to one of two Compose text-field container functions as a two-argument
 * (Composer, Int) function, so the container can be drawn again later with the same captured
 * enabled, error, interaction, colour, shape and padding values.
 */
package unnamed

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.graphics.Shape

import kotlin.jvm.internal.Lambda

/**
 * The defaults and colors fields are held as Any and cast inside invoke, so their actual types
 * must match the chosen variant or the cast throws ClassCastException.
 */
internal class TextFieldBoxLambda(
    private val defaults: Any,
    private val enabled: Boolean,
    private val isError: Boolean,
    private val interactionSource: InteractionSource,
    private val colors: Any,
    private val shape: Shape,
    private val leadingPadding: Float,
    private val trailingPadding: Float,
    private val changedFlags: Int,
    private val defaultFlags: Int,
    private val variant: Int
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, i: Int) {
        // Variant 0 draws the Material 3 outlined container, any other the Material border box
        when (variant) {
            0 -> (defaults as OutlinedTextFieldDefaults).ContainerBox_nbWgWpA(
                enabled,
                isError,
                interactionSource,
                colors as TextFieldColors,
                shape,
                leadingPadding,
                trailingPadding,
                composer,
                updateChangedFlags(changedFlags or 1),
                defaultFlags
            )
            else -> (defaults as TextFieldDefaults).BorderBox_nbWgWpA(
                enabled,
                isError,
                interactionSource,
                colors as androidx.compose.material.TextFieldColors,
                shape,
                leadingPadding,
                trailingPadding,
                composer,
                updateChangedFlags(changedFlags or 1),
                defaultFlags
            )
        }
    }
}
