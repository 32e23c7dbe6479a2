/*
 * Each constructor spreads its arguments over the untyped slot fields and fixes kind. invoke later
 * takes a Composer and an int, switches on kind, casts the slots back to the parameter types of
 * the chosen composable and calls it with the stored masks. Slot names follow position in the
 * call, not type, and the three general constructors differ only in where the Modifier sits. Kinds
 * 0 to 9 each call one composable, kind 10 calls the Scaffold layout, and kind 11, like every
 * unlisted kind, reaches SwipeToDismiss.
 */
package unnamed;

import androidx.compose.animation.AnimatedContentKt;
import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.animation.core.MutableTransitionState;
import androidx.compose.animation.core.Transition;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import androidx.compose.material.DismissState;
import androidx.compose.material.SwipeToDismissKt;
import androidx.compose.material3.ScaffoldKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import com.fendetor.appyx.navigation.integration.IntegrationPoint;
import com.fendetor.appyx.navigation.integration.NodeFactory;
import com.fendetor.appyx.navigation.integration.NodeHostKt;
import com.fendetor.appyx.navigation.integration.ScreenSize;
import com.fendetor.appyx.navigation.lifecycle.Lifecycle;
import com.fendetor.appyx.utils.customisations.NodeCustomisationDirectory;
import com.himanshoe.charty.bar.GroupedBarChartKt;
import com.himanshoe.charty.bar.config.BarConfig;
import com.himanshoe.charty.bubble.BubbleChartKt;
import com.himanshoe.charty.bubble.config.BubbleConfig;
import com.himanshoe.charty.common.axis.AxisConfig;
import com.himanshoe.charty.common.dimens.ChartDimens;
import com.himanshoe.charty.horizontalbar.GroupedHorizontalBarChartKt;
import com.himanshoe.charty.horizontalbar.axis.HorizontalAxisConfig;
import com.himanshoe.charty.horizontalbar.config.HorizontalBarConfig;
import com.himanshoe.charty.line.LineChartKt;
import com.himanshoe.charty.line.config.LineConfig;
import com.himanshoe.charty.point.PointChartKt;
import com.himanshoe.charty.point.cofig.PointConfig;

import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

import org.burnoutcrew.reorderable.ReorderableItemKt;
import org.burnoutcrew.reorderable.ReorderableState;

/**
 * Recomposition lambda that calls one of several library composables again with its captured arguments;
 * {@link #kind} selects the composable. For kind 10 {@link #changed} is the leading int argument and
 * {@link #defaults} holds the changed flags.
 */
public final class ComposeSlotLambda2 extends Lambda implements Function2 {
    /**
     * Chosen once by the constructor; it must agree with the types stored in the slots, or the
     * casts in invoke throw ClassCastException.
     */
    public final int kind;
    /**
     * Changed mask for the repeated call, except for kind 10, where it is the plain int passed
     * first to the Scaffold layout.
     */
    public final int changed;
    /**
     * The slot fields are untyped: for kind 10, modifierArg holds a Function3, and for kind 9,
     * thirdArg is passed on without a cast.
     */
    public final Object firstArg;
    public final Object modifierArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final Object fourthArg;
    public final Object lastArg;
    /**
     * Defaults mask passed as the last argument; for kind 10 it instead carries the changed flags,
     * and no defaults mask is passed.
     */
    public final int defaults;

    /**
     * Used for kind 10 only: the second function parameter lands in modifierArg and the insets in
     * fourthArg, matching the slots invoke reads for that kind.
     */
    public ComposeSlotLambda2(int value, Function2 first, Function3 second, Function2 third, Function2 fourth,
            WindowInsets insets, Function2 last, int changedFlags) {
        // Arity 2 matches the Composer and int parameters of invoke.
        super(2);
        kind = 10;
        changed = value;
        firstArg = first;
        modifierArg = second;
        secondArg = third;
        thirdArg = fourth;
        fourthArg = insets;
        lastArg = last;
        defaults = changedFlags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (kind) {
            case 0:
                {
                    // The int argument is only unboxed and then ignored; the stored changed mask
                    // is used instead.
                    Composer composer = (Composer) o;
                    ((Number) o1).intValue();
                    // Bit 0 is set on the stored mask, which then passes through
                    // updateChangedFlags; the fields never change, so every call of this kind uses
                    // the same value.
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    Function1 third = (Function1) thirdArg;
                    Function4 last = (Function4) lastArg;
                    // Alignment sits in fourthArg and the content key function in thirdArg, as the
                    // kind 0 constructor stores them.
                    AnimatedContentKt.AnimatedContent((Transition) firstArg, (Modifier) modifierArg,
                            (Function1) secondArg, (Alignment) fourthArg, third, last, composer, updateChangedFlags,
                            defaults);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer = (Composer) o;
                    ((Number) o1).intValue();
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    ExitTransition fourth = (ExitTransition) fourthArg;
                    Function3 last = (Function3) lastArg;
                    // The visibility function from secondArg comes before the modifier, so the
                    // Modifier is the third argument here.
                    AnimatedVisibilityKt.AnimatedVisibility((Transition) firstArg, (Function1) secondArg,
                            (Modifier) modifierArg, (EnterTransition) thirdArg, fourth, last, composer,
                            updateChangedFlags, defaults);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    Composer composer = (Composer) o;
                    ((Number) o1).intValue();
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    String fourth = (String) fourthArg;
                    Function3 last = (Function3) lastArg;
                    // The String from fourthArg follows the enter and exit transitions and
                    // precedes the content.
                    AnimatedVisibilityKt.AnimatedVisibility((MutableTransitionState) firstArg, (Modifier) modifierArg,
                            (EnterTransition) secondArg, (ExitTransition) thirdArg, fourth, last, composer,
                            updateChangedFlags, defaults);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    Composer composer = (Composer) o;
                    ((Number) o1).intValue();
                    // Kinds 3 to 6, 8 and 9 pass the mask with bit 0 set but skip
                    // updateChangedFlags, unlike the animation, node host, scaffold and swipe
                    // kinds.
                    int flags = changed | 1;
                    ChartDimens fourth = (ChartDimens) fourthArg;
                    AxisConfig last = (AxisConfig) lastArg;
                    // Two data lists come first, so the Modifier is the third argument, as for
                    // kinds 6 and 8.
                    BubbleChartKt.BubbleChart((List) firstArg, (List) secondArg, (Modifier) modifierArg,
                            (BubbleConfig) thirdArg, fourth, last, composer, flags, defaults);
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    Composer composer = (Composer) o;
                    ((Number) o1).intValue();
                    int flags = changed | 1;
                    AxisConfig fourth = (AxisConfig) fourthArg;
                    BarConfig last = (BarConfig) lastArg;
                    // Grouped bars take a single list and then a Function1 after the Modifier, a
                    // shape shared with kind 5.
                    GroupedBarChartKt.GroupedBarChart((List) firstArg, (Modifier) modifierArg, (Function1) secondArg,
                            (ChartDimens) thirdArg, fourth, last, composer, flags, defaults);
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    Composer composer = (Composer) o;
                    ((Number) o1).intValue();
                    int flags = changed | 1;
                    HorizontalAxisConfig fourth = (HorizontalAxisConfig) fourthArg;
                    HorizontalBarConfig last = (HorizontalBarConfig) lastArg;
                    GroupedHorizontalBarChartKt.GroupedHorizontalBarChart((List) firstArg, (Modifier) modifierArg,
                            (Function1) secondArg, (ChartDimens) thirdArg, fourth, last, composer, flags, defaults);
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    Composer composer = (Composer) o;
                    ((Number) o1).intValue();
                    int flags = changed | 1;
                    AxisConfig fourth = (AxisConfig) fourthArg;
                    LineConfig last = (LineConfig) lastArg;
                    LineChartKt.LineChart((List) firstArg, (List) secondArg, (Modifier) modifierArg,
                            (ChartDimens) thirdArg, fourth, last, composer, flags, defaults);
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    Composer composer = (Composer) o;
                    ((Number) o1).intValue();
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    NodeCustomisationDirectory fourth = (NodeCustomisationDirectory) fourthArg;
                    NodeFactory last = (NodeFactory) lastArg;
                    // Lifecycle, integration point and screen size come before the Modifier, which
                    // is therefore the fourth argument.
                    NodeHostKt.NodeHost((Lifecycle) firstArg, (IntegrationPoint) secondArg, (ScreenSize) thirdArg,
                            (Modifier) modifierArg, fourth, last, composer, updateChangedFlags, defaults);
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    Composer composer = (Composer) o;
                    ((Number) o1).intValue();
                    int flags = changed | 1;
                    AxisConfig fourth = (AxisConfig) fourthArg;
                    PointConfig last = (PointConfig) lastArg;
                    PointChartKt.PointChart((List) firstArg, (List) secondArg, (Modifier) modifierArg,
                            (ChartDimens) thirdArg, fourth, last, composer, flags, defaults);
                    return Unit.INSTANCE;
                }
            case 9:
                {
                    Composer composer = (Composer) o;
                    ((Number) o1).intValue();
                    int flags = changed | 1;
                    Integer fourth = (Integer) fourthArg;
                    Function4 last = (Function4) lastArg;
                    // The item scope and reorder state lead; thirdArg is passed as it is because
                    // the callee accepts an untyped value there.
                    ReorderableItemKt.ReorderableItem((LazyGridItemScope) firstArg, (ReorderableState) secondArg,
                            thirdArg, (Modifier) modifierArg, fourth, last, composer, flags, defaults);
                    return Unit.INSTANCE;
                }
            case 10:
                {
                    Composer composer = (Composer) o;
                    ((Number) o1).intValue();
                    // Here defaults carries the changed flags, so bit 0 is set on it, and changed
                    // is passed unaltered as the first argument.
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(defaults | 1);
                    WindowInsets fourth = (WindowInsets) fourthArg;
                    Function2 last = (Function2) lastArg;
                    // No defaults mask follows the Composer in this call, unlike every other
                    // branch.
                    ScaffoldKt._access$ScaffoldLayout_FMILGgc(changed, (Function2) firstArg, (Function3) modifierArg,
                            (Function2) secondArg, (Function2) thirdArg, fourth, last, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
            // Reached for kind 11 and for any kind outside 0 to 10.
            default:
                {
                    Composer composer = (Composer) o;
                    ((Number) o1).intValue();
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    Function3 fourth = (Function3) fourthArg;
                    Function3 last = (Function3) lastArg;
                    // The Set from thirdArg goes third and the Function1 from secondArg fourth,
                    // matching where the kind 11 constructor stores them.
                    SwipeToDismissKt.SwipeToDismiss((DismissState) firstArg, (Modifier) modifierArg, (Set) thirdArg,
                            (Function1) secondArg, fourth, last, composer, updateChangedFlags, defaults);
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Fixes kind 0 for AnimatedContent; alignment goes to fourthArg and the second function to
     * thirdArg, so invoke can read them in call order.
     */
    public ComposeSlotLambda2(Transition transition, Modifier modifier, Function1 first, Alignment alignment,
            Function1 second, Function4 last, int changedFlags, int defaultFlags) {
        super(2);
        kind = 0;
        firstArg = transition;
        modifierArg = modifier;
        secondArg = first;
        fourthArg = alignment;
        thirdArg = second;
        lastArg = last;
        changed = changedFlags;
        defaults = defaultFlags;
    }

    /**
     * Fixes kind 11 for SwipeToDismiss, crossing the slot order so the Set lands in thirdArg and
     * the first function in secondArg.
     */
    public ComposeSlotLambda2(DismissState state, Modifier modifier, Set set, Function1 first, Function3 second,
            Function3 last, int changedFlags, int defaultFlags) {
        super(2);
        kind = 11;
        firstArg = state;
        modifierArg = modifier;
        thirdArg = set;
        secondArg = first;
        fourthArg = second;
        lastArg = last;
        changed = changedFlags;
        defaults = defaultFlags;
    }

    /**
     * General form with the Modifier second, matching the calls of kinds 2, 4 and 5; the caller
     * supplies kind and must keep it consistent with the argument types.
     */
    public ComposeSlotLambda2(Object first, Modifier modifier, Object second, Object third, Object fourth, Object last,
            int changedFlags, int defaultFlags, int kind) {
        super(2);
        this.kind = kind;
        firstArg = first;
        modifierArg = modifier;
        secondArg = second;
        thirdArg = third;
        fourthArg = fourth;
        lastArg = last;
        changed = changedFlags;
        defaults = defaultFlags;
    }

    /**
     * Modifier third, matching the calls of kinds 1, 3, 6 and 8.
     */
    public ComposeSlotLambda2(Object first, Object second, Modifier modifier, Object third, Object fourth, Object last,
            int changedFlags, int defaultFlags, int kind) {
        super(2);
        this.kind = kind;
        firstArg = first;
        secondArg = second;
        modifierArg = modifier;
        thirdArg = third;
        fourthArg = fourth;
        lastArg = last;
        changed = changedFlags;
        defaults = defaultFlags;
    }

    /**
     * Modifier fourth, matching the calls of kinds 7 and 9.
     */
    public ComposeSlotLambda2(Object first, Object second, Object third, Modifier modifier, Object fourth, Object last,
            int changedFlags, int defaultFlags, int kind) {
        super(2);
        this.kind = kind;
        firstArg = first;
        secondArg = second;
        thirdArg = third;
        modifierArg = modifier;
        fourthArg = fourth;
        lastArg = last;
        changed = changedFlags;
        defaults = defaultFlags;
    }
}
