package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.pelrafen.an3.model.cloud.dashboards.Widget;
import com.pelrafen.an4.ui.dashboards.common.WidgetFrameKt;
import com.pelrafen.an4.ui.dashboards.widgets.FullscreenWidgetKt;
import com.pelrafen.an4.ui.dashboards.widgets.WidgetUnknownKt;
import com.pelrafen.an4.ui.dashboards.widgets.chart.WidgetChartKt;
import com.pelrafen.an4.ui.dashboards.widgets.counter.WidgetCounterKt;
import com.pelrafen.an4.ui.dashboards.widgets.evens_cards.WidgetEventCardsKt;
import com.pelrafen.an4.ui.dashboards.widgets.indicator.WidgetIndicatorKt;
import com.pelrafen.an4.ui.dashboards.widgets.last_value.WidgetLastValueKt;
import com.pelrafen.an4.ui.dashboards.widgets.link_button.LinkButtonKt;
import com.pelrafen.an4.ui.dashboards.widgets.pie_indicator.PieIndicatorKt;
import com.pelrafen.an4.ui.dashboards.widgets.range_bar_chart.Transformer;
import com.pelrafen.an4.ui.dashboards.widgets.range_bar_chart.WidgetRangeBarChartKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class WidgetComposable implements Function2 {
    public final int kind;
    public final Widget widget;
    public final int changed;

    /**
     * Parameters arrive as widget, changed, kind, unlike the field order, so callers must pass
     * kind last.
     */
    public WidgetComposable(Widget widget, int changed, int kind) {
        this.kind = kind;
        this.widget = widget;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Widget target = widget;
        int flags = changed;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The caller's flags argument is read and discarded; the changed value captured at
        // construction is used in every branch instead.
        switch (kind) {
            case 0:
                // Every branch sets bit 0 of the stored flags before updateChangedFlags, so a
                // widget built with changed 4 is called with updateChangedFlags(5).
                FullscreenWidgetKt.FullscreenWidget(target, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            case 1:
                LinkButtonKt.WidgetLinkButton(target, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            case 2:
                MarkdownKt.WidgetMarkdown(target, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            case 3: {
                // Reading the static field initializes PieIndicatorKt before WidgetPieIndicator
                // runs.
                List items = PieIndicatorKt.items;
                PieIndicatorKt.WidgetPieIndicator(target, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            case 4:
                WidgetChartKt.WidgetChart(target, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            case 5:
                WidgetCounterKt.WidgetCounter(target, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            case 6:
                WidgetEventCardsKt.EventCards(target, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            case 7:
                // Kind 7 goes to ShowWidget from the common widget frame rather than to a
                // widget-specific composable.
                WidgetFrameKt.ShowWidget(target, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            case 8:
                WidgetIndicatorKt.WidgetIndicator(target, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            case 9:
                WidgetLastValueKt.WidgetLastValue(target, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            case 10: {
                // The same static read as kind 3, here initializing WidgetRangeBarChartKt through
                // its transformer field.
                Transformer transformer = WidgetRangeBarChartKt.transformer;
                WidgetRangeBarChartKt.WidgetRangeBarChart(target, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            // Kinds outside 0 to 10, such as 11 or -1, render WidgetUnknown with the same flag
            // adjustment.
            default:
                WidgetUnknownKt.WidgetUnknown(target, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
        }
    }
}
