// Stand-in for MPAndroidChart (not served by the registry), written from the app's callers: only the members they call.
package com.github.mikephil.charting.formatter;

import java.util.Locale;

/** Writes a value with the given number of decimals. */
public class DefaultAxisValueFormatter extends ValueFormatter {
    private final int mDigits;

    public DefaultAxisValueFormatter(int digits) { mDigits = digits; }

    @Override
    public String getFormattedValue(float value) {
        return String.format(Locale.US, "%." + mDigits + "f", value);
    }
}
