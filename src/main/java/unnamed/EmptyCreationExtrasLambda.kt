/*
 * A shared function object that always returns the empty CreationExtras.
 */
package unnamed

import androidx.lifecycle.viewmodel.CreationExtras

object EmptyCreationExtrasLambda : () -> CreationExtras {
    override fun invoke(): CreationExtras = CreationExtras.Empty
}
