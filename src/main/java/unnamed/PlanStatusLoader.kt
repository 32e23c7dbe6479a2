package unnamed

import com.pelrafen.an4.ui.plan.PlanModel
import com.pelrafen.an4.ui.utils.Loading
import timber.log.Timber

/**
 * Logs the loaded statuses, stores them in the plan state and, when [showItems]
 * is set, shows the map items of the current floor.
 */
private fun PlanStatusLoader(
  statuses: Map<String, String>,
  viewModel: PlanModel,
  showItems: Boolean
) {
  Timber.d("status loaded: " + statuses.size)
  for ((key, value) in statuses) {
    Timber.v("\t$key - $value")
  }
  // When state holds no value, copy yields null, so the statuses are not stored.
  viewModel.stateLiveData.value = viewModel.state.value?.copy(
    loading = Loading.Success(),
    states = statuses
  )
  // Items appear only with showItems set and a current floor.
  if (viewModel.state.value?.currentFloor != null && showItems) {
    viewModel.showMapItems(viewModel.state.value?.currentFloor)
  }
}
