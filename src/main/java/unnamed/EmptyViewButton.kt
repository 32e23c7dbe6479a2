/*
 * Draws a text button centred horizontally in the calling column, with content from ProfileView's
 * composable singletons and a click handler built from the stored callback.
 */
package unnamed

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.pelrafen.an4.ui.main.`ComposableSingletons$ProfileViewKt`

class EmptyViewButton(val `$onClick`: Function1<*, *>) {

    @Composable
@Suppress("UNCHECKED_CAST")
operator fun invoke(columnScope: ColumnScope) {
    // Keyed on the callback, so the wrapper is rebuilt only when a different callback arrives.
    val action = remember(`$onClick`) { CallbackLambda(11, `$onClick`) } as () -> Unit
    TextButton(action, with(columnScope) { Modifier.align(Alignment.CenterHorizontally) }, content = `ComposableSingletons$ProfileViewKt`.`lambda-14`)
}
}
