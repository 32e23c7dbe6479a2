/*
 * Calls the FloorViewKt.PointView composable again with the arguments captured from an earlier
 * call, as a Function2 taking a Composer and an unused second argument. The selected point, side,
 * animation duration, scale and change callback are passed unchanged, along with the saved
 * $changed and $default flags.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.pelrafen.an3.model.intellect.map.Point;
import com.pelrafen.an4.ui.plan.FloorViewKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FloorViewComposable implements Function2 {
    public final Point $pointSelected;
    public final int $pointSide;
    public final long $animationDurationMillis;
    public final float $scaleSize;
    public final Function1 $onChange;
    public final int $changed;
    public final int $default;

    public FloorViewComposable(Point point, int i, long j, float f, Function1 function1, int i2, int i3) {
        this.$pointSelected = point;
        this.$pointSide = i;
        this.$animationDurationMillis = j;
        this.$scaleSize = f;
        this.$onChange = function1;
        this.$changed = i2;
        this.$default = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        // OR-ing 1 sets the lowest bit of the saved changed flags before updateChangedFlags
        // adjusts them; $default passes through unchanged.
        FloorViewKt.PointView(this.$pointSelected, this.$pointSide, this.$animationDurationMillis, this.$scaleSize, this.$onChange, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), this.$default);
        return Unit.INSTANCE;
    }
}
