/*
 * Captures the arguments of EventDetailViewKt.alertReactionButton and replays them whenever a
 * composer calls this two-argument function.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import com.pelrafen.an4.ui.event.EventDetailViewKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class EventDetailComposable implements Function2 {
    public final Modifier modifier;
    public final String title;
    public final ImageVector icon;
    public final long timeMillis;
    public final Function0 onClick;
    public final int flags;

    public EventDetailComposable(Modifier modifier, String title, ImageVector icon, long timeMillis, Function0 onClick, int flags) {
        this.modifier = modifier;
        this.title = title;
        this.icon = icon;
        this.timeMillis = timeMillis;
        this.onClick = onClick;
        this.flags = flags;
    }

    /**
     * Only the composer argument is used; the changed argument is cast to Integer and
     * null-checked, and the button gets the captured flags with bit 0 set, passed through
     * updateChangedFlags. Every call renders with the same captured values.
     */
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        EventDetailViewKt.alertReactionButton(this.modifier, this.title, this.icon, this.timeMillis, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
