/*
 * Sets isNameBusy by copying the current state into the backing flow; a null state stays null.
 */
package unnamed

import com.pelrafen.an4.ui.edit_connection.EditConnectionModel

class SetConnectionLoadingCoroutine(val model: EditConnectionModel) {

    suspend operator fun invoke(loading: Boolean) {
        model._state.value = model.state.value?.copy(
            isNameBusy = loading
        )
    }
}
