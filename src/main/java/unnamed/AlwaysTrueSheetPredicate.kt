/*
 * Sheet value-change predicate that accepts every proposed sheet value.
 */
package unnamed

import androidx.compose.material3.SheetValue

object AlwaysTrueSheetPredicate : (SheetValue) -> Boolean {

    override fun invoke(onBackground: SheetValue): Boolean = true
}
