/*
 * Suspends while the sheet state animates the sheet to its shown state.
 */
package unnamed

import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

class SheetShower(private val state: SheetState) {
    suspend operator fun invoke(scope: CoroutineScope) {
        state.show()
    }

}
