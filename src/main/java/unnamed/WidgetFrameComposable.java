/*
 * Restart lambda that Compose calls with a Composer to replay buttonOpenIn with the captured
 * modifier, icon vector, tint value and click callback. The Integer second argument is only
 * checked for null through getClass, so a null there throws NullPointerException.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import com.pelrafen.an4.ui.dashboards.common.WidgetFrameKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class WidgetFrameComposable implements Function2 {
    public final int changed;
    public final long iconTint;
    public final ImageVector iconVector;
    public final Function0 onClick;
    public final Modifier modifier;

    public WidgetFrameComposable(Modifier modifier, ImageVector imageVector, long j, Function0 function0, int i) {
        this.modifier = modifier;
        this.iconVector = imageVector;
        this.iconTint = j;
        this.onClick = function0;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 0 is ORed into the captured changed mask and normalized by updateChangedFlags. No
        // defaults mask is captured or passed.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        Function0 function0 = this.onClick;
        WidgetFrameKt.buttonOpenIn(this.modifier, this.iconVector, this.iconTint, function0, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
