/*
 * Function2 that re-invokes the NavItemRow composable with the target, selection, click handler
 * and enabled flag it captured. The second invoke argument is only cast to Integer, so another
 * type throws ClassCastException. changedBits gets its lowest bit set before updateChangedFlags,
 * and changedMask passes through unchanged.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.pelrafen.an4.ui.main.ViewsKt;
import com.pelrafen.an4.ui.utils.NavTarget;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class NavItemRowContent implements Function2 {
    public final Function0 onClick;
    public final boolean enabled;
    public final NavTarget target;
    public final int changedMask;
    public final int changedBits;
    public final boolean selected;
    
    public NavItemRowContent(NavTarget target, boolean selected, Function0 onClick, boolean enabled, int changedBits, int changedMask) {
        this.target = target;
        this.selected = selected;
        this.onClick = onClick;
        this.enabled = enabled;
        this.changedBits = changedBits;
        this.changedMask = changedMask;
    }
    
    @Override
    public final Object invoke(Object composerObj, Object val) {
        Composer composer = (Composer)composerObj;
        ((Integer)val).intValue();
        // NavItemRow receives the captured values in constructor order, followed by the composer
        // and the two flag values.
        ViewsKt.NavItemRow(this.target, this.selected, this.onClick, this.enabled, composer, RecomposeScopeImplKt.updateChangedFlags(changedBits | 1), this.changedMask);
        return Unit.INSTANCE;
    }
}
