/*
 * Parses a decimal string into a BigDecimal; malformed text throws NumberFormatException.
 */
package unnamed

import java.math.BigDecimal

object ToBigDecimalReference : Function1<String, BigDecimal> {
    override fun invoke(p1: String): BigDecimal = java.math.BigDecimal(p1)
}
