/*
 * Mode 0 steps through header indices, returning the next index or null once it reaches size.
 * Other modes return the subsequence of headers.a bounded by entries i+4 and i+5 of headers.c.
 */
package unnamed

import io.ktor.http.cio.HttpHeadersMap

class HttpHeaderIteratorLambda(private val headers: HttpHeadersMap, private val mode: Int) : (Any?) -> Any? {
    override fun invoke(index: Any?): Any? {
        return when (mode) {
            0 -> {
                val nextIndex = (index as Number).toInt() + 1
                // With a size of 3, index 1 gives 2 and index 2 gives null.
                if (nextIndex >= headers.size) null else nextIndex
            }
            else -> {
                val i = (index as Number).toInt()
                headers.a.subSequence(headers.c[i + 4], headers.c[i + 5])
            }
        }
    }
}
