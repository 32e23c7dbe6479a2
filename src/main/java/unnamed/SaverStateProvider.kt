/*
 * Saves a value into a Bundle for SavedStateRegistry by converting it with the given Saver and
 * storing the result under the "value" key.
 */
package unnamed

import androidx.compose.runtime.saveable.Saver
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import androidx.savedstate.SavedStateRegistry

class SaverStateProvider(
    private val value: Any,
    private val saver: Saver<Any, Any>
) :
    SavedStateRegistry.SavedStateProvider {
    override fun saveState() =
        bundleOf(
            "value" to with(saver) {
                SaverValidatorAdapter(SavedStateHandle).save(value)
            }
        )
}
