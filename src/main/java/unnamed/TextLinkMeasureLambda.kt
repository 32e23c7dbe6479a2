/*
 * Zero-argument function that reports whether links should be measured, answering false when no
 * TextLinkScope was supplied.
 */
package unnamed

import androidx.compose.foundation.text.TextLinkScope

class TextLinkMeasureLambda(
    private val thisRef: TextLinkScope?
) : Function0<Boolean> {

    override fun invoke(): Boolean {
        return if (thisRef != null) thisRef.shouldMeasureLinks() else false
    }
}
