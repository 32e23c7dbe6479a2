/*
 * Defers regex.find on input from startIndex until invoked, giving null when nothing matches.
 */
package unnamed

import kotlin.text.Regex

class RegexFindAction(
    val regex: Regex,
    val input: CharSequence,
    val startIndex: Int,
) : Function0<MatchResult?> {
    override fun invoke(): MatchResult? = regex.find(input, startIndex)
}
