/*
 * Shared semantics callback that gives its receiver the Button role; an argument of any other type
 * throws ClassCastException.
 */
package unnamed

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.role
import kotlin.jvm.internal.Lambda

object SetButtonRoleAction : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(p1: Any?) = (p1 as SemanticsPropertyReceiver).run { role = Role.Button }
}
