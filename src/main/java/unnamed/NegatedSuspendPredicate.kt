/*
 * Negates the Boolean returned by a suspend block; any non-Boolean result fails the cast.
 */
package unnamed

public class NegatedSuspendPredicate(
    `$block`: suspend (Any?) -> Any?,
) : suspend (Any?) -> Boolean {
    public val `$block`: suspend (Any?) -> Any? = `$block`

    override suspend operator fun invoke(t: Any?): Boolean = !(`$block`.invoke(t) as Boolean)
}
