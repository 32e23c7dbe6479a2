/*
 * Models a search hit read by Gson from its Expose-annotated fields; EventsList wraps a batch of
 * them under events.
 */
package com.pelrafen.an3.model.axxonnext

import com.pelrafen.an3.model.Bounds
import com.google.gson.annotations.Expose
import java.text.ParseException
import kotlin.math.roundToInt

class SearchEvent {
  @Expose
  var accuracy = 0f

  @Expose
  var origin: String = ""

  @Expose
  var position: Bounds = Bounds()

  @Expose
  var timestamp: String = ""

  @Expose
  var plates: List<String> = emptyList()

  // Falls back to the epoch when the timestamp cannot be parsed
  val time: AxxonNextDateTime
    get() = try {
      AxxonNextDateTime(timestamp)
    } catch (e: ParseException) {
      e.printStackTrace()
      AxxonNextDateTime(0L)
    }

  override fun toString(): String {
    // Accuracy is printed as a rounded percentage before timestamp and origin, so 0.876 becomes
    // 88.
    return "%d %s %s".format((accuracy * 100).roundToInt(), timestamp, origin)
  }

  class EventsList {
    @Expose
    var events: List<SearchEvent> = emptyList()
  }
}
