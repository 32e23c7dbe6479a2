/*
 * Two callbacks over one IME nested scroll connection: the first takes a nullable throwable and
 * cancels, the second takes a non-null one and finishes.
 */
package unnamed

import com.google.accompanist.insets.ImeNestedScrollConnection

internal class ImeAnimationCancelHandler(
  private val connection: ImeNestedScrollConnection
) : Function1<Throwable?, Unit> {
  override fun invoke(it: Throwable?) {
    connection.a().cancel()
  }
}

internal class ImeAnimationFinishHandler(
  private val connection: ImeNestedScrollConnection
) : Function1<Throwable, Unit> {
  override fun invoke(it: Throwable) {
    connection.a().finish()
  }
}
