/*
 * Compose recompose callback: when invoked with a Composer and an Integer, it calls one composable
 * again with the captured content, two longs and flags, then returns Unit. Kind 0 treats the
 * content as a NavTarget for MainViewTV. Any other kind treats it as a String for cardDemo, so the
 * content must match the kind or the cast fails.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.pelrafen.an4.ui.main.MainViewTVKt;
import com.pelrafen.an4.ui.utils.NavTarget;
import com.pelrafen.an4.ui.utils.theme.PreviewKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenContentFunction implements Function2 {
    public final Object content;
    public final int kind;
    public final int changedFlags;
    public final int defaultFlags;
    public final long primaryLong;
    public final long secondaryLong;

    public ScreenContentFunction(Object obj, long j, long j2, int i, int i2, int i3) {
        this.kind = i3;
        this.content = obj;
        this.primaryLong = j;
        this.secondaryLong = j2;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The lowest bit is set on the captured changed mask before updateChangedFlags
                // adjusts it. The default mask is passed on unchanged, and the Integer argument is
                // only unboxed.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                MainViewTVKt.MainViewTV((NavTarget) this.content, this.primaryLong, this.secondaryLong, composer, updateChangedFlags, this.defaultFlags);
                return Unit.INSTANCE;
            default:
                Composer previewComposer = (Composer) obj;
                ((Integer) obj2).intValue();
                int previewChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                PreviewKt.cardDemo((String) this.content, this.primaryLong, this.secondaryLong, previewComposer, previewChangedFlags, this.defaultFlags);
                return Unit.INSTANCE;
        }
    }
}
