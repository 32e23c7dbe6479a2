// Stand-in for MPAndroidChart (not served by the registry), written from the app's callers: only the members they call.
package com.github.mikephil.charting.data;

import java.util.Arrays;
import java.util.List;

/** Line series. */
public class LineData extends ChartData<LineDataSet> {
    public LineData(List<LineDataSet> dataSets) { super(dataSets); }
    public LineData(LineDataSet... dataSets) { super(Arrays.asList(dataSets)); }
}
