/*
 * Adapts a two-argument function into a Comparator by calling it and converting its Number result
 * to an int. A single class can then carry many different sort orders. variant picks a branch, but
 * every branch returns the same function result, and only some of them touch a companion object
 * before the call. Whether the sign of the result follows the Comparator contract depends entirely
 * on the function.
 */
package unnamed;

import androidx.compose.foundation.text.selection.SelectionRegistrarImpl;
import androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat;

import com.pelrafen.an3.api.axxonnext.AxxonNextConfiguration;

import java.util.Comparator;

import kotlin.jvm.functions.Function2;

public final class ComparatorAdapter3 implements Comparator {
    public final int variant;
    /**
     * Must return a Number. Any other result type throws ClassCastException, and a null result
     * throws NullPointerException, in compare.
     */
    public final Function2 function;

    public ComparatorAdapter3(int variant, Function2 function) {
        this.variant = variant;
        this.function = function;
    }

    @Override
    public final int compare(Object first, Object second) {
        Function2 function = this.function;
        // Some variants read a companion first, which initializes its owning class.
        switch (this.variant) {
            case 0:
                {
                    AndroidComposeViewAccessibilityDelegateCompat.Companion companion = AndroidComposeViewAccessibilityDelegateCompat.Companion;
                    // intValue narrows the result, so a Double 2.7 becomes 2 and a Long outside
                    // the int range wraps around. The sign of the comparison could therefore
                    // change.
                    return ((Number) function.invoke(first, second)).intValue();
                }
            case 1:
                {
                    AxxonNextConfiguration.Companion companion = AxxonNextConfiguration.Companion_2;
                    return ((Number) function.invoke(first, second)).intValue();
                }
            case 2:
                {
                    AxxonNextConfiguration.Companion companion = AxxonNextConfiguration.Companion_2;
                    return ((Number) function.invoke(first, second)).intValue();
                }
            case 3:
                {
                    AxxonNextConfiguration.Companion companion = AxxonNextConfiguration.Companion_2;
                    return ((Number) function.invoke(first, second)).intValue();
                }
            // Variants 4 to 7, and any value outside 0 to 8, go straight to the function with no
            // companion read. For example, variant 12 reaches the default branch.
            case 4:
                return ((Number) function.invoke(first, second)).intValue();
            case 5:
                return ((Number) function.invoke(first, second)).intValue();
            case 6:
                return ((Number) function.invoke(first, second)).intValue();
            case 7:
                return ((Number) function.invoke(first, second)).intValue();
            case 8:
                {
                    SelectionRegistrarImpl.Companion companion = SelectionRegistrarImpl.Companion;
                    return ((Number) function.invoke(first, second)).intValue();
                }
            default:
                return ((Number) function.invoke(first, second)).intValue();
        }
    }
}
