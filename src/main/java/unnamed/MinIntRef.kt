/*
 * Holds Int min as a function value that returns the smaller argument.
 */
package unnamed

import kotlin.math.min

val MinIntRef: (Int, Int) -> Int = ::min
