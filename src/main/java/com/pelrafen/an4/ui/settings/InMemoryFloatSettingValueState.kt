/*
 * Holds a Float setting in Compose snapshot state with no persistence; writes to value notify
 * readers, and reset puts back the constructor default.
 */
package com.pelrafen.an4.ui.settings

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

public class InMemoryFloatSettingValueState(
  private val defaultValue: Float,
) : SettingValueState<Float> {
  private val state: MutableState<Float> = mutableStateOf(defaultValue)

  public override var `value`: Float
    get() = state.value
    set(`value`) {
      state.value = value
    }

  public override fun reset() {
    this.value = defaultValue
  }
}
