/*
 * Builds WindowInsets from values for five types: one function copies an existing instance and
 * overrides any subset of them, and the other builds an ImmutableWindowInsets from five explicit
 * values.
 */
package unnamed

import com.google.accompanist.insets.ImmutableWindowInsets
import com.google.accompanist.insets.WindowInsets

object WindowInsetsFactory {

    /**
     * Every default is read from insets, so passing only ime, for example, returns a copy in which
     * just the ime type is replaced.
     */
    @Suppress("FunctionName", "LocalVariableName")
    fun copyWithDefaults(
        insets: WindowInsets,
        navigationBars: WindowInsets.Type = insets.navigationBars,
        statusBars: WindowInsets.Type = insets.statusBars,
        systemGestures: WindowInsets.Type = insets.systemGestures,
        ime: WindowInsets.Type = insets.ime,
        displayCutout: WindowInsets.Type = insets.displayCutout
    ): WindowInsets = insets.copy(
        navigationBars = navigationBars,
        statusBars = statusBars,
        systemGestures = systemGestures,
        ime = ime,
        displayCutout = displayCutout
    )

    /**
     * All five types must be given, and the result is built only from them as an
     * ImmutableWindowInsets.
     */
    @Suppress("FunctionName", "LocalVariableName")
    fun createImmutableInsets(
        insets: WindowInsets,
        navigationBars: WindowInsets.Type,
        statusBars: WindowInsets.Type,
        systemGestures: WindowInsets.Type,
        ime: WindowInsets.Type,
        displayCutout: WindowInsets.Type
    ): WindowInsets = ImmutableWindowInsets(
        navigationBars = navigationBars,
        statusBars = statusBars,
        systemGestures = systemGestures,
        ime = ime,
        displayCutout = displayCutout
    )
}
