/*
 * Recomputes the isCurrentUser flag of an event item when a reviewer name arrives. The flag is
 * true only when the alert is processing and its reviewer equals that name, and a null state stays
 * null.
 */
package unnamed

import com.pelrafen.an3.model.axxonnext.alerts.State
import com.pelrafen.an4.ui.event.EventItemModel

public class ReviewerUpdate(
  val model: EventItemModel,
) : suspend (String) -> Unit {
  override suspend fun invoke(reviewerName: String) {
    val isCurrentUser: Boolean = this.model.state.value?.let { state ->
      return@let state.alertState?.reviewer == reviewerName
    } ?: false
    val isProcessingState: Boolean = this.model.state.value?.let { state ->
      return@let state.alertState?.state == State.processing
    } ?: false
    this.model._state.value = this.model.state.value?.copy(
      isCurrentUser = isProcessingState && isCurrentUser
    )
  }
}
