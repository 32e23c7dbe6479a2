/*
 * Parses decimal text to Long. Invalid or overflowing input throws NumberFormatException.
 */
package unnamed

object StringToLongFunction : (String) -> Long {
    override fun invoke(text: String): Long {
        return java.lang.Long.parseLong(text)
    }
}
