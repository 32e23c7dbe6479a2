package unnamed

import kotlin.SinceKotlin

/**
 * Appends a range of characters from the specified [value] character sequence to this [Appendable]
 * and returns the reference to this [Appendable].
 *
 * @param startIndex the start of the range (inclusive) to be appended.
 * @param endIndex the end of the range (exclusive) to be appended.
 */
@SinceKotlin("1.4")
@Suppress("UNCHECKED_CAST")
public inline fun <T : Appendable> T.appendRange(value: CharSequence, startIndex: Int, endIndex: Int): T {
    // The cast holds because Appendable.append returns the receiver itself.
    return this.append(value, startIndex, endIndex) as T
}

/**
 * Appends all given [values] to this [Appendable] and returns the reference to this [Appendable].
 */
@Suppress("INAPPLICABLE_JVM_NAME")
@JvmName("append")
public fun <T : Appendable> T.append(vararg values: CharSequence): T {
    for (item in values) this.append(item)
    return this
}

/**
 * Appends a single element to this [Appendable] using the specified [transform] function
 * to produce a [CharSequence] representation of the element.
 */
internal fun <T> Appendable.appendElement(element: T, transform: ((T) -> CharSequence)?) {
    when {
        // A transform takes precedence even for CharSequence and Char elements.
        transform != null -> append(transform(element))
        // The nullable check catches null too, which Appendable.append writes as "null".
        element is CharSequence? -> append(element)
        element is Char -> append(element)
        else -> append(element.toString())
    }
}
