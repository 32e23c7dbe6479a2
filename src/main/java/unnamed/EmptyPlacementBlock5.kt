/*
 * A placement block that places nothing; EMPTY is one shared instance with arity 1, so callers
 * need not allocate their own.
 */
package unnamed

import androidx.compose.ui.layout.Placeable
import kotlin.jvm.internal.Lambda

public class EmptyPlacementBlock5(arity: Int) : Lambda<Unit>(arity), Function1<Placeable.PlacementScope, Unit> {
  public final override fun invoke(scope: Placeable.PlacementScope): Unit {
  }
  public companion object {
    @JvmField
    public val EMPTY: EmptyPlacementBlock5 = EmptyPlacementBlock5(1)
  }
}
