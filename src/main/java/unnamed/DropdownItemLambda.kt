/*
 * Two-argument function object with two modes chosen by arity. Mode 0 composes row content under a
 * content alpha that depends on enabled. Any other arity filters a header's values through a
 * predicate and appends the survivors to a StringValuesBuilder. The same fields are reinterpreted
 * per mode, so each instance must be built with the types its mode casts to.
 */
package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.ContentAlpha
import androidx.compose.material.LocalContentAlpha
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import io.ktor.util.StringValuesBuilder

class DropdownItemLambda(
    private val enabled: Boolean,
    private val content: Any,
    private val receiver: Any,
    private val arity: Int
) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? =
        if (arity == 0) {
            val itemContent: @Composable () -> Unit = {
                val contentAlpha = if (enabled) {
                    ContentAlpha.high
                } else {
                    ContentAlpha.disabled
                }
                CompositionLocalProvider(
                    LocalContentAlpha provides contentAlpha
                ) { (content as @Composable RowScope.() -> Unit).invoke(receiver as RowScope) }
            }
            // The composable body runs through its compiled (Composer, changed) form.
            @Suppress("UNCHECKED_CAST")
            val compiledContent = itemContent as (Composer, Int) -> Unit
            // p1 is the current Composer and p2 the changed bitmask, passed through unchanged.
            compiledContent.invoke(p1 as Composer, (p2 as Number).toInt())
            Unit
        } else {
            val headerName = p1 as String
            val filteredValues = (p2 as List<String>).filter { value ->
                (receiver as (String, String) -> Boolean).invoke(headerName, value)
            }
            // When enabled is false, a header whose values were all filtered out is not appended
            // at all.
            if (enabled || filteredValues.isNotEmpty()) {
                (content as StringValuesBuilder).appendAll(headerName, filteredValues)
            }
            Unit
        }
}
