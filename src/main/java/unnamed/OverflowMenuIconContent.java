/*
 * Composable lambda body that draws an overflow-menu icon as a menu item. It skips itself when the
 * composer allows skipping and the change flags show no change. Otherwise it remembers one click
 * action built on the expanded state and passes it, with the icon and item index, to the shared
 * menu item composable.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.graphics.vector.ImageVector;

import com.pelrafen.an4.ui.utils.ToolbarMenuItemsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class OverflowMenuIconContent implements Function3 {
    public final ImageVector icon;
    public final int itemIndex;
    public final MutableState expanded$delegate;

    public OverflowMenuIconContent(ImageVector imageVector, int i, MutableState mutableState) {
        this.icon = imageVector;
        this.itemIndex = i;
        this.expanded$delegate = mutableState;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ((Boolean) obj).booleanValue();
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        // The masked flags equal 16 and the composer is skipping only when nothing changed, so the
        // previous output is reused.
        if ((intValue & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-559636388, intValue, -1, "com.pelrafen.an4.ui.utils.OverflowMenuIcon.<anonymous> (ToolbarMenuItems.kt:72)");
            }
            // The action is created only while the remembered slot is empty, so later
            // recompositions reuse the same instance and the item sees a stable callback.
            composer.startReplaceGroup(-223389552);
            Object rememberedValue = composer.rememberedValue();
            if (rememberedValue == Composer.Companion.getEmpty()) {
                // The action receives the shared expanded state, so a click can change whether the
                // menu shows.
                rememberedValue = new DismissDialogAction(this.expanded$delegate, 17);
                composer.updateRememberedValue(rememberedValue);
            }
            Function0 function0 = (Function0) rememberedValue;
            composer.endReplaceGroup();
            ImageVector imageVector = this.icon;
            // Apart from the icon, index and click action, the remaining arguments are null, zero
            // or false, and the trailing integers are flags for the callee.
            ToolbarMenuItemsKt.MenuItem_5fyi7cE(null, imageVector, null, null, this.itemIndex, 0, null, null, false, false, 0L, false, null, function0, composer, 100663296, 3072, 7917);
            // Closes the trace section opened above only while tracing is active, so start and end
            // stay paired.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
