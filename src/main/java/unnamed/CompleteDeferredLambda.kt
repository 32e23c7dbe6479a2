package unnamed

import kotlinx.coroutines.CompletableDeferred

/** Completes the deferred with the given error, or normally when there is none. */
class CompleteDeferredLambda(
	val deferred: CompletableDeferred<Unit>,
	val arity: Int,
) : (Throwable?) -> Unit {
	override fun invoke(p1: Throwable?) {
		val throwable = p1
		// A null error means normal completion.
		if (throwable != null) {
			deferred.completeExceptionally(throwable)
		} else {
			// Has no effect if the deferred is already completed.
			deferred.complete(Unit)
		}
	}
}
