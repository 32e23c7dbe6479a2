/*
 * Pairs a list of result indices with an IntRange, both read-only.
 */
package unnamed

import kotlin.ranges.IntRange

internal class SearchMatches(val resultIndices: List<Int>, val resultRange: IntRange)
