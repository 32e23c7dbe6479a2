/*
 * Each invocation gives the collector three new IntRef holders, all starting at zero, for press,
 * drag and hover, so no tally carries over between collections.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/** Collects the interactions of the owner's interaction source. */
class InteractionCollectLambda2(
	val owner: PressOverlayNode,
) : suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(p1: CoroutineScope) {
		val localPress = Ref.IntRef()
		val localDrag = Ref.IntRef()
		val localHover = Ref.IntRef()
		owner.interactionSource.interactions
			.collect(InteractionCollector3(localPress, localDrag, localHover, owner))
	}
}
