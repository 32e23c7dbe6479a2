/*
 * Function2 that re-invokes the EventDetailDialog composable with the arguments captured when it
 * was built. The int argument is only cast, so a non-Integer throws ClassCastException, and its
 * value is unused. kind picks a switch branch, but both branches make the same call.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.pelrafen.an3.model.AlarmEvent;
import com.pelrafen.an4.ui.event.EventDetailViewKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class EventDetailDialogContent implements Function2 {
    public final AlarmEvent event;
    public final Function1 onDismiss;
    /**
     * Any value, including 0, leads to the same EventDetailDialog call.
     */
    public final int kind;
    public final boolean visible;
    public final List items;
    public final int changedMask;
    public final Function0 onConfirm;
    public final int changedBits;

    /**
     * Event detail dialog
     */
    public EventDetailDialogContent(AlarmEvent event, List list, boolean visible, Function1 onDismiss, Function0 onConfirm, int changedBits, int changedMask, int kind) {
        this.kind = kind;
        this.event = event;
        this.items = list;
        this.visible = visible;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.changedBits = changedBits;
        this.changedMask = changedMask;
    }

    @Override
    public final Object invoke(Object composerObj, Object val) {
        switch(kind) {
            default: {
                Composer composer = (Composer)composerObj;
                ((Integer)val).intValue();
                // The lowest bit of changedBits is set before updateChangedFlags converts the
                // flags, while changedMask passes through unchanged; for changedBits 6, 6 | 1
                // gives 7.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                EventDetailViewKt.EventDetailDialog(event, items, visible, onDismiss, onConfirm, composer, changedFlags, changedMask);
                return Unit.INSTANCE;
            }
            case 0: {
                Composer composer = (Composer) composerObj;
                ((Integer) val).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                EventDetailViewKt.EventDetailDialog(event, items, visible, onDismiss, onConfirm, composer, changedFlags, changedMask);
                return Unit.INSTANCE;
            }
        }
    }
}
