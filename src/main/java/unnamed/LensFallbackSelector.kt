/*
 * Reads a list from the target through source. When that list is empty, it returns the fallback
 * lens's value instead.
 */
package unnamed

import org.http4k.lens.Lens

class LensFallbackSelector<T : Any>(
    private val source: (T) -> List<Any?>,
    private val fallback: Lens<T, Any?>,
    private val mode: Int
) : ((T) -> Any?) {

    override fun invoke(target: T): Any? {
        val items = source(target)
        // Modes 0 and 2 return only the first item, while mode 1 and any other mode return the
        // whole list; for example, mode 0 with [a, b] gives a.
        return when (mode) {
            0 -> {
                if (items.isEmpty()) {
                    fallback(target)
                } else items.first()
            }

            1 -> {
                if (items.isEmpty()) {
                    fallback(target)
                } else items
            }

            2 -> {
                if (items.isEmpty()) {
                    fallback(target)
                } else items.first()
            }

            else -> {
                if (items.isEmpty()) {
                    fallback(target)
                } else items
            }
        }
    }
}
