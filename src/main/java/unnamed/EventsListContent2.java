/*
 * A Compose restart lambda. It captures every argument of one EventsList call along with that
 * call's changed and default bitmasks, and each invoke with a Composer replays the call. Beyond
 * these final captured values it holds no state. The Integer passed as the second argument to
 * invoke is not what gets forwarded; the stored masks are.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.pelrafen.an4.ui.detectors.Appearance;
import com.pelrafen.an4.ui.utils.Loading;
import com.pelrafen.an4.ui.utils.events.EventsListKt;

import java.text.DateFormat;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class EventsListContent2 implements Function2 {
    public final List items;
    public final Loading loading;
    public final long startTime;
    public final Appearance appearance;
    public final int sortOrder;
    public final Function2 itemContent;
    public final boolean showHeader;
    public final boolean showFooter;
    public final Function0 onRefresh;
    public final Function0 onDismiss;
    public final boolean enabled;
    public final int tint;
    /**
     * changedFlags and changedFlags2 are the two changed-bitmask words the captured call received,
     * and defaultFlags is its default-parameter mask. All three are replayed on every invoke.
     */
    public final int changedFlags;
    public final int changedFlags2;
    public final int defaultFlags;

    public EventsListContent2(final List list,
                              final Loading loading,
                              final long startTime,
                              final Appearance appearance,
                              final int sortOrder,
                              final Function2 itemContent,
                              final boolean showHeader,
                              final boolean showFooter,
                              final Function0 onRefresh,
                              final Function0 onDismiss,
                              final boolean enabled,
                              final int tint,
                              final int changedFlags,
                              final int changedFlags2,
                              final int defaultFlags) {
        this.items = list;
        this.loading = loading;
        this.startTime = startTime;
        this.appearance = appearance;
        this.sortOrder = sortOrder;
        this.itemContent = itemContent;
        this.showHeader = showHeader;
        this.showFooter = showFooter;
        this.onRefresh = onRefresh;
        this.onDismiss = onDismiss;
        this.enabled = enabled;
        this.tint = tint;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.defaultFlags = defaultFlags;
    }

    /**
     * changedArg is cast to Integer, so any other type throws ClassCastException; its value is
     * otherwise unused.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        DateFormat dateFormat = EventsListKt.dateFormat;
        // Only the first word gets bit 1 set before updateChangedFlags; for example, changedFlags
        // 0b110 goes in as 0b111. The second word is adjusted without that bit.
        int $changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        int $changed1 = RecomposeScopeImplKt.updateChangedFlags(changedFlags2);
        // The argument order must match EventsList's parameters exactly, because several share a
        // type (three booleans, two Function0, several ints) and a swap would still compile.
        EventsListKt.EventsList(items, loading, startTime, appearance, sortOrder, itemContent, showHeader, showFooter, onRefresh, onDismiss, enabled, tint, composer, $changed, $changed1, defaultFlags);
        return Unit.INSTANCE;
    }
}
