package unnamed

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType

// Restores a TextUnit saved as [value, type]; false stands for an unspecified unit
val TextUnitFromListLambda: (Any?) -> TextUnit = {
    if (it == false)
        TextUnit.Unspecified
    else {
        // Any value other than false must be a list holding a non-null Float and TextUnitType,
        // otherwise this throws.
        val list = it as List<Any>
        TextUnit(
            (list[0] as Float?)!!,
            (list[1] as TextUnitType?)!!
        )
    }
}
