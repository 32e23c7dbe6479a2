/*
 * Keeps a Boolean setting in Compose state only, starting from the given default and resettable to
 * it, so composables that read value recompose when it changes.
 */
package com.pelrafen.an4.ui.settings

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

public class InMemoryBooleanSettingValueState(
  private val defaultValue: Boolean,
) : SettingValueState<Boolean> {
  private val state: MutableState<Boolean> = mutableStateOf(defaultValue)

  public override var `value`: Boolean
    get() = state.value
    set(`value`) {
      state.value = value
    }

  public override fun reset() {
    this.value = defaultValue
  }
}
