package unnamed

import com.pelrafen.an3.model.axxonnext.AxxonNextEventType
import com.pelrafen.an4.utils.AxxonNextEventSmartType

/** Пропускает только контейнеры, среди типов событий которых нет `userAlert`. */
internal object UserAlertEventFilter : (AxxonNextEventSmartType.Container) -> Boolean {
  /**
   * A container whose eventTypes is empty returns true and is kept.
   */
  override fun invoke(container: AxxonNextEventSmartType.Container): Boolean =
      AxxonNextEventType.userAlert !in container.eventTypes
}
