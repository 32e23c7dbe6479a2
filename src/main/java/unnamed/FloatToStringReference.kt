/*
 * Formats any Number as a Float string; other input throws ClassCastException.
 */
package unnamed

object FloatToStringReference : Function1<Any?, String> {
    override operator fun invoke(p1: Any?): String {
        return (p1 as Number).toFloat().toString()
    }
}
