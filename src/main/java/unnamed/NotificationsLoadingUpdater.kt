/*
 * Copies the current state with subscription set to Success when loading is true, else Empty.
 */
package unnamed

import com.pelrafen.an4.ui.pushes.NotificationsModel
import com.pelrafen.an4.ui.utils.Loading

internal suspend fun NotificationsModel.updateNotificationsLoading(loading: Boolean) {
  _state.value = state.value?.copy(
    subscription = if (loading) Loading.Success() else Loading.Empty
  )
}
