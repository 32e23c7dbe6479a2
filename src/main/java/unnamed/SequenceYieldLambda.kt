/*
 * Yields every element of the sequence, or, if that sequence has no elements, every element of the
 * sequence that fallback returns.
 */
package unnamed

class SequenceYieldLambda(
  val sequence: Sequence<Any?>,
  val fallback: Function0<Sequence<Any?>>,
) : suspend (SequenceScope<Any?>) -> Unit {

  override suspend operator fun invoke(p1: SequenceScope<Any?>) {
    var i = sequence.iterator()
    if (i.hasNext()) {
      p1.yieldAll(i)
    } else {
      p1.yieldAll(fallback.invoke())
    }
  }
}
