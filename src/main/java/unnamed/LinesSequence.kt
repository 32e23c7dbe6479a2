/*
 * Wraps a buffered reader as a lazy sequence of its lines, reading one line only when iteration
 * asks for it.
 */
package unnamed

import java.io.BufferedReader

class LinesSequence(private val reader: BufferedReader) : Sequence<String> {
    // Reads the reader lazily, one line per element, until it returns null.
    override fun iterator(): Iterator<String> = object : Iterator<String> {
        // Holds a line read by hasNext but not yet returned, so repeated hasNext calls do not skip
        // lines.
        private var nextValue: String? = null
        // Set once readLine returns null, so the reader is not read again after the end.
        private var done = false

        override fun hasNext(): Boolean {
            if (nextValue == null && !done) {
                nextValue = reader.readLine()
                if (nextValue == null) done = true
            }
            return nextValue != null
        }

        override fun next(): String {
            // Calling hasNext here lets callers use next without checking first.
            if (!hasNext()) {
                throw NoSuchElementException()
            }
            val answer = nextValue!!
            nextValue = null
            return answer
        }
    }
}
