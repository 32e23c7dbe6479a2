/*
 * A Compose restart lambda that captures the modifier, data, transformer, spacing and changed mask
 * of one rangeBarChartView call, and replays that call each time it is invoked with a Composer.
 * The Integer second argument is only cast, never used; the stored mask is passed instead.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.pelrafen.an4.ui.dashboards.widgets.range_bar_chart.Transformer;
import com.pelrafen.an4.ui.dashboards.widgets.range_bar_chart.WidgetRangeBarChartKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RangeBarChartContent implements Function2 {
    public final Modifier modifier;
    public final List data;
    public final Transformer transformer;
    public final float spacing;
    public final int changedFlags;

    public RangeBarChartContent(final Modifier modifier, final List data, final Transformer transformer, final float spacing, final int changedFlags) {
        this.modifier = modifier;
        this.data = data;
        this.transformer = transformer;
        this.spacing = spacing;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        Transformer defaultTransformer = WidgetRangeBarChartKt.defaultTransformer;
        // Bit 1 is ORed into the stored mask first, so with changedFlags 0b110 updateChangedFlags
        // receives 0b111.
        WidgetRangeBarChartKt.rangeBarChartView(this.modifier, this.data, this.transformer, this.spacing, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
