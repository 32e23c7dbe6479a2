/*
 * Disposes a DisposableHandle when invoked and ignores the throwable. Task 0 accepts a null
 * handle, while any other task throws on a null one.
 */
package unnamed

import kotlinx.coroutines.DisposableHandle

class DisposeHandleLambda constructor(
    private val handle: DisposableHandle?,
    private val task: Int
) : Function1<Throwable?, Unit> {
    override fun invoke(throwable: Throwable?) {
        when(task) {
            0 -> {
                handle?.dispose()
            }
            else -> {
                handle!!.dispose()
            }
        }
    }
}
