/*
 * Restart lambda that Compose invokes with a Composer to replay TextAutoSize using the captured
 * modifier, text, three size values, font weight and defaults mask. The Integer second argument is
 * unboxed but unused.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.font.FontWeight;

import com.pelrafen.an4.ui.utils.TextAutoSizeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextAutoSizeComposable implements Function2 {
    public final int changed;
    public final int defaults;
    public final FontWeight fontWeight;
    public final Modifier modifier;
    public final long maxSize;
    public final long minSize;
    public final long stepSize;
    public final String text;

    public TextAutoSizeComposable(Modifier modifier, String str, long j, long j2, long j3, FontWeight fontWeight, int i, int i2) {
        this.modifier = modifier;
        this.text = str;
        this.minSize = j;
        this.maxSize = j2;
        this.stepSize = j3;
        this.fontWeight = fontWeight;
        this.changed = i;
        this.defaults = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is ORed into the captured changed mask and normalized by updateChangedFlags before
        // it is handed on.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        long j = this.minSize;
        long j2 = this.maxSize;
        // The three longs are passed through unchanged, in the order the constructor received
        // them, and the Composer goes after the font weight.
        TextAutoSizeKt.TextAutoSize_zSaQzB0(this.modifier, this.text, j, j2, this.stepSize, this.fontWeight, composer, updateChangedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
