/*
 * Maps a regex match to the match after it, or null; shared as NEXT.
 */
package unnamed

import kotlin.text.MatchResult

class MatchNextFunction : (MatchResult) -> MatchResult? {
    override fun invoke(match: MatchResult): MatchResult? {
        return match.next()
    }

    companion object {
        val NEXT = MatchNextFunction()
    }

}
