// Stand-in for MPAndroidChart (not served by the registry), written from the app's callers: only the members they call.
package com.github.mikephil.charting.data;

import java.util.List;

/** Bars of one series. */
public class BarDataSet extends DataSet<BarEntry> {
    private float mBarBorderWidth = 0f;
    private int mHighLightAlpha = 120;

    public BarDataSet(List<BarEntry> entries, String label) { super(entries, label); }

    public float getBarBorderWidth() { return mBarBorderWidth; }
    public void setBarBorderWidth(float width) { mBarBorderWidth = width; }
    public int getHighLightAlpha() { return mHighLightAlpha; }
    public void setHighLightAlpha(int alpha) { mHighLightAlpha = alpha; }
}
