/*
 * Holds an Int setting as Compose state kept only in memory.
 */
package com.pelrafen.an4.ui.settings

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

public class InMemoryIntSettingValueState(
  private val defaultValue: Int,
) : SettingValueState<Int> {
  private val state: MutableState<Int> = mutableStateOf(defaultValue)

  public override var `value`: Int
    get() = state.value
    set(`value`) {
      state.value = value
    }

  /**
   * Assigns through the setter, so readers recompose only if the value differed from the default.
   */
  public override fun reset() {
    this.value = defaultValue
  }
}
