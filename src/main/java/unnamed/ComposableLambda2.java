/*
 * Calls one of four composables again with saved arguments, in the shape Compose uses for
 * recompose-restart lambdas. One class serves all four targets: kind selects which one invoke
 * calls. The generic fields valueA, valueB and content hold arguments whose types depend on kind
 * and are cast back in invoke. The general constructor takes kind explicitly, while the two
 * narrower constructors fix it to 3 and 2 and place each argument in the field invoke reads for
 * that kind.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import com.pelrafen.an4.ui.main.MainViewKt;
import com.pelrafen.an4.ui.utils.NavTarget;
import com.pelrafen.an4.ui.utils.TextCheckBoxKt;
import com.pelrafen.an4.ui.utils.ToolbarMenuItemsKt;
import com.pelrafen.an4.ui.utils.TwoStateIconSwitcherKt;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposableLambda2 implements Function2 {
    /**
     * Selects the target in invoke: 0 NavigationView, 1 TextCheckBox, 2 OverflowMenu, anything
     * else TwoStateIconSwitcher.
     */
    public final int kind;
    /**
     * Changed bitmask from the original call; every case ORs in bit 0 before passing it through
     * updateChangedFlags.
     */
    public final int changedFlags;
    public final Object content;
    public final Modifier modifier;
    public final boolean flagA;
    public final boolean flagB;
    public final Object valueA;
    public final Object valueB;
    /**
     * Passed unchanged as each target's last argument.
     */
    public final int extraChangedFlags;

    /**
     * General constructor with parameter order unlike the field order; nothing checks that the
     * value types suit kind, so a mismatch appears only as a ClassCastException when invoke runs.
     */
    public ComposableLambda2(Modifier modifier2, Object a, Object b, boolean c, boolean d, Function content, int changedFlags, int extraChangedFlags, int i) {
        this.kind = i;
        modifier = modifier2;
        valueA = a;
        valueB = b;
        flagA = c;
        flagB = d;
        this.content = content;
        this.changedFlags = changedFlags;
        this.extraChangedFlags = extraChangedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Read into locals once so each case can cast them to its own argument types.
        Object obj3 = this.content;
        Object obj4 = this.valueB;
        Object obj5 = this.valueA;
        int i = this.changedFlags;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Bit 0 is Compose's force bit in a changed mask, so the saved flags with it set
                // make the target run instead of skipping.
                MainViewKt.NavigationView(this.modifier, (List) obj5, (NavTarget) obj4, this.flagA, this.flagB, (Function3) obj3, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1), this.extraChangedFlags);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                TextCheckBoxKt.TextCheckBox(this.modifier, (String) obj5, (String) obj4, this.flagA, this.flagB, (Function1) obj3, composer2, RecomposeScopeImplKt.updateChangedFlags(i | 1), this.extraChangedFlags);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                // For OverflowMenu, valueA is the Function1, then content and valueB are the two
                // Function3 arguments, in that order.
                ToolbarMenuItemsKt.OverflowMenu(this.modifier, this.flagA, this.flagB, (Function1) obj5, (Function3) obj3, (Function3) obj4, composer3, RecomposeScopeImplKt.updateChangedFlags(i | 1), this.extraChangedFlags);
                return Unit.INSTANCE;
            default:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                Modifier modifier2 = this.modifier;
                float f = TwoStateIconSwitcherKt.switcherSize;
                // valueA is the toggle callback, valueB and content are the two icons, flagA is
                // checked and flagB is enabled, as the kind-3 constructor stores them.
                TwoStateIconSwitcherKt.TwoStateIconSwitcher(modifier2, this.flagA, (Function1) obj5, (ImageVector) obj4, (ImageVector) obj3, this.flagB, composer4, RecomposeScopeImplKt.updateChangedFlags(i | 1), this.extraChangedFlags);
                return Unit.INSTANCE;
        }
    }

    /**
     * Kind-3 constructor for TwoStateIconSwitcher: firstIcon goes to valueB and secondIcon to
     * content, matching the argument order invoke uses.
     */
    public ComposableLambda2(Modifier modifier2, boolean checked, Function1 onCheckedChange, ImageVector firstIcon, ImageVector secondIcon, boolean enabled, int changed, int defaults) {
        this.kind = 3;
        this.modifier = modifier2;
        this.flagA = checked;
        this.valueA = onCheckedChange;
        this.valueB = firstIcon;
        this.content = secondIcon;
        this.flagB = enabled;
        this.changedFlags = changed;
        this.extraChangedFlags = defaults;
    }

    /**
     * Kind-2 constructor for OverflowMenu; content is passed fifth and valueB sixth in invoke.
     */
    public ComposableLambda2(Modifier modifier2, boolean flagA, boolean flagB, Function1 valueA, Function3 content, Function3 valueB, int changed, int defaults) {
        this.kind = 2;
        this.modifier = modifier2;
        this.flagA = flagA;
        this.flagB = flagB;
        this.valueA = valueA;
        this.content = content;
        this.valueB = valueB;
        this.changedFlags = changed;
        this.extraChangedFlags = defaults;
    }
}
