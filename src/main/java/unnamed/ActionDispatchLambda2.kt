package unnamed

import androidx.compose.material3.SheetState
import com.pelrafen.an3.model.MacroAction
import com.pelrafen.an4.ui.plan.PlanModel
import kotlin.reflect.jvm.internal.impl.types.AbstractTypeChecker
import kotlin.reflect.jvm.internal.impl.types.TypeCheckerState
import kotlin.reflect.jvm.internal.impl.types.model.SimpleTypeMarker
import kotlin.reflect.jvm.internal.impl.types.model.TypeSystemContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Kind 0 checks type arguments for a subtype of the same constructor; any other kind runs a plan action
// and then launches the sheet coroutine on the given scope.
class ActionDispatchLambda2(
    val kind: Int,
    val receiver: Any?,
    val context: Any?,
    val subject: Any?,
    val sheetState: Any?
) : () -> Any? {
    /**
     * The untyped fields take different roles for each kind. A mismatched kind and argument set
     * fails with ClassCastException at the casts.
     */
    override fun invoke(): Any? = when (kind) {
        // Kind 0 passes the subject's type arguments as the candidate subtype and sheetState as
        // the supertype, both under the receiver's checker state.
        0 -> AbstractTypeChecker.isSubtypeForSameConstructor(
            receiver as TypeCheckerState,
            with(context as TypeSystemContext) { (subject as SimpleTypeMarker).asArgumentList() },
            sheetState as SimpleTypeMarker
        )
        else -> {
            (receiver as PlanModel).executeAction(context as MacroAction)
            (subject as CoroutineScope).launch(block = SheetHideAction(sheetState as SheetState))
            // The action runs before the hide coroutine is launched.
            Unit
        }
    }
}
