/*
 * Answers whether a count is strictly positive; zero and negatives give false.
 */
package unnamed

class PositiveCountPredicate {
    operator fun invoke(count: Int) = count > 0
}
