/*
 * Compose recompose callback for the top bars. It captures every argument of
 * ToolbarViewsKt.TopBars at construction and, when invoked with a Composer and an Integer, calls
 * TopBars again with those same values and returns Unit. The callbacks and the selection set are
 * passed on as they are, so any state they hold is shared with the original call.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.pelrafen.an3.model.SearchType;
import com.pelrafen.an4.ui.camera.CameraModel;
import com.pelrafen.an4.ui.camera.ToolbarViewsKt;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TopBarsContent implements Function2 {
    public final CameraModel cameraModel;
    public final int selectedIndex;
    public final boolean expanded;
    public final SearchType searchType;
    public final Set selection;
    public final Function0 onFirstAction;
    public final Function0 onSecondAction;
    public final Function0 onThirdAction;
    public final Function1 onSelect;
    public final int changedFlags;
    public final int defaultFlags;

    public TopBarsContent(CameraModel cameraModel, int i, boolean z, SearchType searchType, Set set, Function0 function0, Function0 function02, Function0 function03, Function1 function1, int i2, int i3) {
        this.cameraModel = cameraModel;
        this.selectedIndex = i;
        this.expanded = z;
        this.searchType = searchType;
        this.selection = set;
        this.onFirstAction = function0;
        this.onSecondAction = function02;
        this.onThirdAction = function03;
        this.onSelect = function1;
        this.changedFlags = i2;
        this.defaultFlags = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The lowest bit is set on the captured changed mask before updateChangedFlags. The
        // default mask goes through unchanged, and the Integer argument is only unboxed, never
        // used.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        ToolbarViewsKt.TopBars(this.cameraModel, this.selectedIndex, this.expanded, this.searchType, this.selection, this.onFirstAction, this.onSecondAction, this.onThirdAction, this.onSelect, composer, updatedFlags, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
