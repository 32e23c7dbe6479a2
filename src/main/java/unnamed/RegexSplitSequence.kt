package unnamed

/**
 * A sequence that returns the strings from this char sequence that are delimited by matches of the given [regex].
 * The strings are returned in the order in which they occur in this char sequence.
 *
 * The resulting sequence is evaluated lazily, constructing a substring of the input char sequence on each iteration.
 *
 * @param limit Non-negative value specifying the maximum number of substrings to return.
 * Zero means no limit is set.
 * @param regex A [Regex] recognizing the delimiters.
 */
private fun regexSplitSequence(regex: Regex, input: CharSequence, limit: Int): Sequence<String> = sequence {
    val matcher = regex.toPattern().matcher(input)
    // A limit of one, or no delimiter at all, yields the whole input as the only element.
    if (limit == 1 || !matcher.find()) {
        yield(input.toString())
        return@sequence
    }
    var startIndex = 0
    var matchedLimit = 1
    do {
        val endIndex = matcher.start()
        yield(input.subSequence(startIndex, endIndex).toString())
        startIndex = matcher.end()
        // Stops after limit - 1 pieces, e.g. limit 2 breaks after the first; zero never matches.
        if (matchedLimit++ == limit - 1) break
    } while (matcher.find())
    // The tail is always yielded, so "a,b," split on "," ends with "".
    yield(input.subSequence(startIndex, input.length).toString())
}
