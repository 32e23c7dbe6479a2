/*
 * Restarts the ModalListView composable with the title, item list, item renderer, selection and
 * dismiss callbacks, and header, footer and empty-content slots captured at construction. Each
 * call with a Composer and an int redraws the view with those same arguments; the int is unboxed
 * and ignored, and the result is Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.pelrafen.an4.ui.main.ProfileViewKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ModalListViewContent implements Function2 {
    public final int changed;
    public final int changedExtra;
    public final Function2 itemContent;
    public final List items;
    public final Function1 onItemSelected;
    public final Function0 onDismiss;
    public final String title;
    public final Function3 header;
    public final Function3 footer;
    public final Function3 emptyContent;

    public ModalListViewContent(String title, List items, Function2 itemContent, Function1 onItemSelected, Function0 onDismiss, Function3 header, Function3 footer, Function3 emptyContent, int changed, int changedExtra) {
        this.title = title;
        this.items = items;
        this.itemContent = itemContent;
        this.onItemSelected = onItemSelected;
        this.onDismiss = onDismiss;
        this.header = header;
        this.footer = footer;
        this.emptyContent = emptyContent;
        // Flag words kept for every replay: changed gets bit 0 set and goes through
        // updateChangedFlags, while changedExtra is passed on unchanged.
        this.changed = changed;
        this.changedExtra = changedExtra;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object flags) {
        Composer composer = (Composer) obj;
        ((Integer) flags).intValue();
        // Argument order follows the constructor's, with the Composer inserted before the flag
        // words.
        ProfileViewKt.ModalListView(this.title, this.items, this.itemContent, this.onItemSelected, this.onDismiss, this.header, this.footer, this.emptyContent, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changedExtra);
        return Unit.INSTANCE;
    }
}
