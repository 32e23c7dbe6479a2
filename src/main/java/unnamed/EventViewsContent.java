/*
 * Replays one of two composables with a captured long and callback: kind 0 calls timeIndicators,
 * and any other kind calls ShareServerQrDialog. The int argument is unboxed and ignored, and Unit
 * is returned.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.pelrafen.an4.ui.share_qr.ShareServerQrDialogKt;
import com.pelrafen.an4.ui.utils.events.EventViewsKt;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class EventViewsContent implements Function2 {
    public final int changed;
    /**
     * Held as a bare Function and cast at call time, so it must be a Function1 for kind 0 and a
     * Function0 for any other kind, or invoke throws ClassCastException.
     */
    public final Function content;
    public final long eventId;
    public final int kind;

    public EventViewsContent(long eventId, Function function, int changed, int kind) {
        this.kind = kind;
        this.eventId = eventId;
        this.content = function;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object flags) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        ((Integer) flags).intValue();
        switch (i) {
            case 0:
                // changed gets bit 0 set before updateChangedFlags, in both branches.
                EventViewsKt.timeIndicators(this.eventId, (Function1) this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                ShareServerQrDialogKt.ShareServerQrDialog(this.eventId, (Function0) this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
