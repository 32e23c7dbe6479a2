/*
 * Keeps running a select over the given clauses until the clause that is chosen returns false.
 */
package unnamed

import kotlinx.coroutines.selects.SelectBuilder
import kotlinx.coroutines.selects.whileSelect

private suspend fun whileSelectContinuation(
    builderAction : SelectBuilder<Boolean>.() -> Unit
) = whileSelect(builderAction)
