/*
 * Returns one shared animation spec from SharedTransitionScopeKt for every bounds change and
 * ignores both the initial and the target rectangles.
 */
package unnamed;

import androidx.compose.animation.BoundsTransform;
import androidx.compose.animation.SharedTransitionScopeKt;
import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.ui.geometry.Rect;

public final class SharedBoundsTransform implements BoundsTransform {
   @Override
   public final FiniteAnimationSpec transform(Rect initialBounds, Rect targetBounds) {
      return SharedTransitionScopeKt.b;
   }
}
