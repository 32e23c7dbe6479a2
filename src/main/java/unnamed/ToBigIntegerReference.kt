package unnamed

import java.math.BigInteger

/**
 * Callable reference to [String.toBigInteger].
 */
object ToBigIntegerReference {
    /**
     * Throws NumberFormatException when the string is not a valid integer.
     */
    val TO_BIG_INTEGER: (String) -> BigInteger = String::toBigInteger
}
