/*
 * Holds a set of Ints in Compose state; reset restores the default set given to the constructor.
 */
package com.pelrafen.an4.ui.settings

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

public class InMemoryIntSetSettingValueState(
  private val defaultValue: Set<Int>,
) : SettingValueState<Set<Int>> {
  private val state: MutableState<Set<Int>> = mutableStateOf(defaultValue)

  public override var `value`: Set<Int>
    get() = state.value
    set(`value`) {
      // Only assignment is observed, so a change must arrive as a new Set.
      state.value = value
    }

  public override fun reset() {
    this.value = defaultValue
  }
}
