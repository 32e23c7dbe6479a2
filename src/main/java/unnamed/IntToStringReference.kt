/*
 * Holds a function reference that turns an Int into its decimal string.
 */
package unnamed

val IntToStringReference: (Int) -> String = Int::toString
