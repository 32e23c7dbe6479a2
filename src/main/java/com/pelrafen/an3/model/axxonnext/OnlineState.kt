/*
 * Maps camera online-state text, compared case-insensitively, to one of four states.
 */
package com.pelrafen.an3.model.axxonnext

enum class OnlineState {
  Online,
  Offline,
  Lost,
  Undefined;

  companion object {
    @JvmStatic
    fun from(
      value: String?
    ): OnlineState {
      // Lists are checked in order, and the first list holding the value wins; null matches none,
      // so it is logged and yields Undefined.
      return when {
        listOf("signal_restored", "signal restored", "ONLINE").any {
          it.equals(value, true)
        } -> {
          Online
        }

        listOf("signal_lost", "signal lost").any {
          it.equals(value, true)
        } -> {
          Lost
        }

        listOf("disconnected", "OFFLINE").any {
          it.equals(value, true)
        } -> {
          Offline
        }

        else -> {
          println("unknown camera online state: $value")
          Undefined
        }
      }
    }
  }
}
