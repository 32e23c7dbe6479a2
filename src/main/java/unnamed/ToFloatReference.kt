/*
 * Holds a shared String-to-Float parser that throws on unparsable text.
 */
package unnamed

object ToFloatReference {
    val TO_FLOAT: (String) -> Float = String::toFloat
}
