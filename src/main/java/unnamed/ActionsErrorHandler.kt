/*
 * Logs an actions-loading failure through Timber, then sets the model's loading state to a
 * Loading.Error holding the throwable.
 */
package unnamed

import com.pelrafen.an4.ui.actions.ActionsModel
import com.pelrafen.an4.ui.utils.Loading
import timber.log.Timber

internal suspend inline fun ActionsModel.handleActionsError(t: Throwable): Unit =
  Timber.e(t, "error get actions").also { stateLoading.value = Loading.Error(error = t) }
