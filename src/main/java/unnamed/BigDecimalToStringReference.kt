package unnamed

import java.math.BigDecimal

/**
 * The object that implements the kotlin function of converting from BigDecimal to String.
 */
object BigDecimalToStringReference : (BigDecimal) -> String {
    override fun invoke(bigDecimal: BigDecimal): String {
        // May give scientific notation, e.g. 1E+3, unlike toPlainString.
        return bigDecimal.toString()
    }
}
