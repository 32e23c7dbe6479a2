/*
 * Adapts a call to one of two composable functions into a two-argument function that a composer
 * invokes with its changed flags. Each constructor fixes kind and fills the shared fields, and
 * invoke casts them back to the parameter types of the function that kind selects.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.vector.ImageVector;

import com.pelrafen.an4.ui.alerts.AlertsListExpandableKt;
import com.pelrafen.an4.ui.detectors.Appearance;
import com.pelrafen.an4.ui.ptz.PtzViewKt;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeBlock implements Function2 {
    /**
     * Holds a RowScope for kind 1 and a List for kind 0; style likewise holds an ImageVector or an
     * Appearance, and onClick a Function0 or a Function2.
     */
    public final Object content;
    public final Object style;
    public final int count;
    public final boolean enabled;
    public final boolean selected;
    public final Function onClick;
    public final int changedSeed;
    public final int extraFlags;
    public final int kind;

    /**
     * Sets kind 1, so invoke calls PtzViewKt.PageNavigationItem.
     */
    public ComposeBlock(RowScope rowScope, ImageVector imageVector, int count, boolean enabled, boolean selected, Function0 onClick, int changedSeed, int extraFlags) {
        this.kind = 1;
        this.content = rowScope;
        this.style = imageVector;
        this.count = count;
        this.enabled = enabled;
        this.selected = selected;
        this.onClick = onClick;
        this.changedSeed = changedSeed;
        this.extraFlags = extraFlags;
    }

    /**
     * The changed argument is only cast and null-checked; the flags passed on are the captured
     * changedSeed with bit 0 set, sent through updateChangedFlags, while extraFlags goes through
     * unchanged.
     */
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedSeed | 1);
                AlertsListExpandableKt.AlertsListExpandable((List) this.content, this.enabled, (Appearance) this.style, this.count, this.selected, (Function2) this.onClick, composer, updateChangedFlags, this.extraFlags);
                return Unit.INSTANCE;
            // Any kind other than 0 takes this branch.
            default:
                Composer rowComposer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                PtzViewKt.PageNavigationItem((RowScope) this.content, (ImageVector) this.style, this.count, this.enabled, this.selected, (Function0) this.onClick, rowComposer, RecomposeScopeImplKt.updateChangedFlags(this.changedSeed | 1), this.extraFlags);
                return Unit.INSTANCE;
        }
    }

    /**
     * Sets kind 0, so invoke calls AlertsListExpandableKt.AlertsListExpandable.
     */
    public ComposeBlock(List list, boolean enabled, Appearance appearance, int count, boolean selected, Function2 onClick, int changedSeed, int extraFlags) {
        this.kind = 0;
        this.content = list;
        this.enabled = enabled;
        this.style = appearance;
        this.count = count;
        this.selected = selected;
        this.onClick = onClick;
        this.changedSeed = changedSeed;
        this.extraFlags = extraFlags;
    }
}
