/*
 * Lets Compose's saveable machinery ask SavedStateHandle's companion validateValue whether a value
 * can be stored.
 */
package unnamed

import androidx.compose.runtime.saveable.SaverScope
import androidx.lifecycle.SavedStateHandle

internal class SaverValidatorAdapter(
    private val saver: SavedStateHandle.Companion,
) : SaverScope {
    override fun canBeSaved(value: Any): Boolean = saver.validateValue(value)
}
