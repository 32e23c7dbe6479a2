/*
 * Holds a String setting in observable Compose state, starting at the given default, with nothing
 * saved beyond the object's life; reset writes the default back.
 */
package com.pelrafen.an4.ui.settings

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

public class InMemoryStringSettingValueState(
  private val defaultValue: String,
) : SettingValueState<String> {
  private val state: MutableState<String> = mutableStateOf(defaultValue)

  public override var `value`: String
    get() = state.value
    set(`value`) {
      state.value = value
    }

  public override fun reset() {
    this.value = defaultValue
  }
}
