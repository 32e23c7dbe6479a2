/*
 * Exposes a mutable setting value of type T with a reset operation.
 */
package com.pelrafen.an4.ui.settings

interface SettingValueState<T> {
    var value: T
    fun reset()
}
