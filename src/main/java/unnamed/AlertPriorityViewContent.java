/*
 * Re-invokes the AlertPriorityView composable with a captured priority, text style and font weight
 * each time it is called with a Composer and an int. The int argument is unboxed and discarded, so
 * a non-Integer argument fails with ClassCastException, and the result is always Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;

import com.pelrafen.an3.model.axxonnext.alerts.EAlertPriority;
import com.pelrafen.an4.ui.event.Event_viewsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AlertPriorityViewContent implements Function2 {
    /**
     * Flag words captured at construction and reused on every invocation.
     */
    public final int changed;
    public final int changedExtra;
    public final EAlertPriority priority;
    public final int kind;
    public final TextStyle style;
    public final FontWeight weight;

    public AlertPriorityViewContent(EAlertPriority priority, TextStyle textStyle, FontWeight fontWeight, int changed, int changedExtra, int kind) {
        this.kind = kind;
        this.priority = priority;
        this.style = textStyle;
        this.weight = fontWeight;
        this.changed = changed;
        this.changedExtra = changedExtra;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object flags) {
        // Both switch branches make the same call, so kind has no effect on what is drawn.
        int i = this.kind;
        Composer composer = (Composer) obj;
        ((Integer) flags).intValue();
        switch (i) {
            case 0:
                // changed has bit 0 forced on before it goes through updateChangedFlags, while
                // changedExtra is passed on untouched.
                Event_viewsKt.AlertPriorityView(this.priority, this.style, this.weight, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changedExtra);
                break;
            default:
                Event_viewsKt.AlertPriorityView(this.priority, this.style, this.weight, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changedExtra);
                break;
        }
        return Unit.INSTANCE;
    }
}
