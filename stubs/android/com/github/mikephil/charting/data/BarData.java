// Stand-in for MPAndroidChart (not served by the registry), written from the app's callers: only the members they call.
package com.github.mikephil.charting.data;

import java.util.Arrays;
import java.util.List;

/** Bar series; several series are drawn side by side in groups. */
public class BarData extends ChartData<BarDataSet> {
    private float mBarWidth = 0.85f;

    public BarData(List<BarDataSet> dataSets) { super(dataSets); }
    public BarData(BarDataSet... dataSets) { super(Arrays.asList(dataSets)); }

    public float getBarWidth() { return mBarWidth; }
    public void setBarWidth(float width) { mBarWidth = width; }
}
