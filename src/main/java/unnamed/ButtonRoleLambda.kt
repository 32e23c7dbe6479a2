/*
 * Provides one shared semantics block that gives a node the Button role, so accessibility services
 * announce it as a button.
 */
package unnamed

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.role
import kotlin.jvm.internal.Lambda

class ButtonRoleLambda(arity: Int) : Lambda<Unit>(arity), Function1<SemanticsPropertyReceiver, Unit> {

	override fun invoke(p1: SemanticsPropertyReceiver) {
		p1.role = Role.Button
	}

	companion object {
		@JvmField
		val INSTANCE = ButtonRoleLambda(1)
	}
}
