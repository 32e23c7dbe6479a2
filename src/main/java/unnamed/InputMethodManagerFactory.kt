/*
 * Builds an InputMethodManagerImpl bound to the given view, using a stateless function object
 * shared through one companion instance.
 */
package unnamed

import android.view.View
import androidx.compose.foundation.text.input.internal.InputMethodManagerImpl

internal class InputMethodManagerFactory : Function1<View, InputMethodManagerImpl> {
    override fun invoke(view: View): InputMethodManagerImpl {
        return InputMethodManagerImpl(view)
    }

    companion object {
        val FACTORY: InputMethodManagerFactory = InputMethodManagerFactory()
    }
}
