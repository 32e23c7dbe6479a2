/*
 * Function2 that re-invokes one of two filter composables with captured arguments. The first
 * constructor sets kind 0 and stores an Interval selector, so invoke calls FilterRange. The second
 * sets kind 1 and stores a Function1 selector, so invoke calls FilterCount. selector is typed
 * Object so one field can hold either.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.vector.ImageVector;

import com.pelrafen.an4.ui.search.vmda.Interval;
import com.pelrafen.an4.ui.utils.events.EventViewsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FilterControlContent implements Function2 {
    public final ImageVector icon;
    public final int max;
    /**
     * Holds an Interval when kind is 0 and a Function1 when kind is 1; the cast in invoke depends
     * on that pairing.
     */
    public final Object selector;
    public final int changedBits;
    public final boolean enabled;
    public final Function1 onChange;
    public final Function0 onClick;
    public final int min;
    public final int changedMask;
    public final int kind;

    public FilterControlContent(ImageVector icon, int minVal, int maxVal, Interval selector, Function1 onChange, boolean enabled, Function0 onClick, int changedBits, int changedMask) {
        kind = 0;
        this.icon = icon;
        min = minVal;
        max = maxVal;
        this.selector = selector;
        this.onChange = onChange;
        this.enabled = enabled;
        this.onClick = onClick;
        this.changedBits = changedBits;
        this.changedMask = changedMask;
    }

    /**
     * Takes onChange before selector, the reverse of the first constructor's order, and both are
     * Function1, so swapped arguments still compile.
     */
    public FilterControlContent(ImageVector icon, int minVal, int maxVal, Function1 onChange, Function1 selector, boolean enabled, Function0 onClick, int changedBits, int changedMask) {
        kind = 1;
        this.icon = icon;
        min = minVal;
        max = maxVal;
        this.onChange = onChange;
        this.selector = selector;
        this.enabled = enabled;
        this.onClick = onClick;
        this.changedBits = changedBits;
        this.changedMask = changedMask;
    }

    @Override
    public final Object invoke(Object composer, Object updateChanged) {
        switch(kind) {
            default: {
                Composer composerImpl = (Composer) composer;
                ((Integer) updateChanged).intValue();
                // The lowest bit of changedBits is set before updateChangedFlags, and the second
                // invoke argument is only cast to Integer and is otherwise ignored.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                EventViewsKt.FilterRange(icon, min, max, (Interval) selector, onChange, enabled, onClick, composerImpl, changedFlags, changedMask);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composerImpl = (Composer) composer;
                ((Integer) updateChanged).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                EventViewsKt.FilterCount(icon, min, max, onChange, (Function1) selector, enabled, onClick, composerImpl, changedFlags, changedMask);
                return Unit.INSTANCE;
            }
        }
    }
}
