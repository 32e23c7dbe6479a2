/*
 * Returns true only for a non-null argument; it never actually suspends.
 */
package unnamed

suspend fun notNullCheck(f: Any?): Boolean = f != null
