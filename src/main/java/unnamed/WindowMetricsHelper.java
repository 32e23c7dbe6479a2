/*
 * Static wrappers over the WindowMetricsCalculator companion: one fetches the calculator, one
 * installs an overriding decorator, and one resets it.
 */
package unnamed;

import androidx.window.layout.WindowMetricsCalculator;
import androidx.window.layout.WindowMetricsCalculatorDecorator;

public abstract class WindowMetricsHelper {

    public static WindowMetricsCalculator getMetricsCalculator() {
        return WindowMetricsCalculator.Companion.getOrCreate();
    }

    public static void resetMetricsCalculator() {
        WindowMetricsCalculator.Companion.reset();
    }

    public static void overrideDecorator(WindowMetricsCalculatorDecorator overridingDecorator) {
        WindowMetricsCalculator.Companion.overrideDecorator(overridingDecorator);
    }
}
