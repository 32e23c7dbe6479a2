/*
 * Wraps a backdrop scaffold state so that invoking it conceals the backdrop.
 */
package unnamed

import androidx.compose.material.BackdropScaffoldState

internal class BackdropConcealer(
    private val state: BackdropScaffoldState,
) {

    suspend operator fun invoke() = state.conceal()
}
