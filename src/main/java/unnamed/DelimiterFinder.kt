package unnamed

/**
 * Finds the next delimiter at or after the start index.
 * With [mode] 0 [delimiters] is a [CharArray], otherwise a [List] of strings.
 * Returns the index of the match and its length, or null when nothing is found.
 */
class DelimiterFinder(
    private val delimiters: Any,
    private val ignoreCase: Boolean,
    private val mode: Int,
) : (CharSequence, Int) -> Pair<Int, Int>? {

    /**
     * A cast to a generic List cannot be checked at runtime, hence the suppression.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: CharSequence, startIndex: Int): Pair<Int, Int>? =
        if (mode == 0) {
            // A mismatch between mode and the delimiters type throws ClassCastException here. A
            // char match always has length 1.
            input.indexOfAny(delimiters as CharArray, startIndex, ignoreCase).let {
                if (it < 0) null else Pair(it, 1)
            }
        } else {
            // When several strings match at the same index, the first one in the list wins, so
            // list order matters.
            input.findAnyOf(delimiters as List<String>, startIndex, ignoreCase)?.let { Pair(it.first, it.second.length) }
        }
}
