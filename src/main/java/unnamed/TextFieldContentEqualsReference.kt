/*
 * Exposes text-field content comparison as a plain function reference.
 */
package unnamed

import androidx.compose.foundation.text.input.TextFieldCharSequence

val TextFieldContentEqualsReference: TextFieldCharSequence.(CharSequence) -> Boolean = TextFieldCharSequence::contentEquals
