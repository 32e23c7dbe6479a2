/*
 * Captures every argument of one text field decoration box call and replays it as a composable
 * function object. Each of the two public constructors fixes a mode and a receiver before
 * forwarding to the private constructor. A TextFieldDefaults receiver gets mode 0, and a
 * TextFieldType receiver gets mode 1. When the object is invoked, the stored mode decides how the
 * untyped receiver is cast back and which decoration box is drawn. Because of this, mode and
 * receiver type have to match, and only the public constructors guarantee that.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.CommonDecorationBox
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.TextFieldType
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.text.input.VisualTransformation
import kotlin.jvm.internal.Lambda

// mode 0 draws an outlined decoration box through TextFieldDefaults, any other mode the common one
class TextFieldDecorationLambda private constructor(
    val mode: Int,
    val receiver: Any,
    val value: String,
    val innerTextField: Function2<Composer, Int, Unit>,
    val firstFlag: Boolean,
    val secondFlag: Boolean,
    val visualTransformation: VisualTransformation,
    val interactionSource: InteractionSource,
    val thirdFlag: Boolean,
    val label: Function2<Composer, Int, Unit>?,
    val placeholder: Function2<Composer, Int, Unit>?,
    val leadingIcon: Function2<Composer, Int, Unit>?,
    val trailingIcon: Function2<Composer, Int, Unit>?,
    val colors: TextFieldColors,
    val contentPadding: PaddingValues,
    val border: Function2<Composer, Int, Unit>?,
    val changed: Int,
    val changed1: Int,
    val defaultFlags: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    /**
     * Pairs a TextFieldDefaults receiver with mode 0. The parameters follow the outlined box's
     * order, where visual transformation and interaction source sit between the second and third
     * flags. They are forwarded unchanged into the shared private field layout.
     */
    constructor(
        defaults: TextFieldDefaults,
        value: String,
        innerTextField: Function2<Composer, Int, Unit>,
        firstFlag: Boolean,
        secondFlag: Boolean,
        visualTransformation: VisualTransformation,
        interactionSource: InteractionSource,
        thirdFlag: Boolean,
        label: Function2<Composer, Int, Unit>?,
        placeholder: Function2<Composer, Int, Unit>?,
        leadingIcon: Function2<Composer, Int, Unit>?,
        trailingIcon: Function2<Composer, Int, Unit>?,
        colors: TextFieldColors,
        contentPadding: PaddingValues,
        border: Function2<Composer, Int, Unit>?,
        changed: Int,
        changed1: Int,
        defaultFlags: Int,
    ) : this(
        0, defaults, value, innerTextField, firstFlag, secondFlag, visualTransformation, interactionSource,
        thirdFlag, label, placeholder, leadingIcon, trailingIcon, colors, contentPadding, border, changed,
        changed1, defaultFlags,
    )

    /**
     * Pairs a TextFieldType receiver with mode 1. The parameters follow the common box's order:
     * icons come before the three flags, and padding comes before colors. This constructor
     * reorders them into the shared private layout, so each field means the same thing whichever
     * constructor built the object.
     */
    constructor(
        type: TextFieldType,
        value: String,
        innerTextField: Function2<Composer, Int, Unit>,
        visualTransformation: VisualTransformation,
        label: Function2<Composer, Int, Unit>?,
        placeholder: Function2<Composer, Int, Unit>?,
        leadingIcon: Function2<Composer, Int, Unit>?,
        trailingIcon: Function2<Composer, Int, Unit>?,
        firstFlag: Boolean,
        secondFlag: Boolean,
        thirdFlag: Boolean,
        interactionSource: InteractionSource,
        contentPadding: PaddingValues,
        colors: TextFieldColors,
        border: Function2<Composer, Int, Unit>?,
        changed: Int,
        changed1: Int,
        defaultFlags: Int,
    ) : this(
        1, type, value, innerTextField, firstFlag, secondFlag, visualTransformation, interactionSource,
        thirdFlag, label, placeholder, leadingIcon, trailingIcon, colors, contentPadding, border, changed,
        changed1, defaultFlags,
    )

    /**
     * Both branches pass the first changed word with its low bit set, the second word only through
     * updateChangedFlags, and the default flags unchanged. The per-argument state is split over
     * two changed words.
     */
    override fun invoke(composer: Composer, flags: Int) {
        // Only 0 picks the outlined branch. A receiver of the wrong type for the chosen branch
        // would throw ClassCastException at the cast.
        when (mode) {
            // Mode 0 calls the outlined decoration box as a member of the TextFieldDefaults
            // receiver, in that function's argument order.
            0 -> (receiver as TextFieldDefaults).OutlinedTextFieldDecorationBox(
                value, innerTextField, firstFlag, secondFlag, visualTransformation, interactionSource, thirdFlag,
                label, placeholder, leadingIcon, trailingIcon, colors, contentPadding, border, composer,
                updateChangedFlags(changed or 1), updateChangedFlags(changed1), defaultFlags,
            )
            else -> CommonDecorationBox(
                receiver as TextFieldType, value, innerTextField, visualTransformation, label, placeholder,
                leadingIcon, trailingIcon, firstFlag, secondFlag, thirdFlag, interactionSource, contentPadding,
                colors, border, composer, updateChangedFlags(changed or 1), updateChangedFlags(changed1),
                defaultFlags,
            )
        }
    }
}
