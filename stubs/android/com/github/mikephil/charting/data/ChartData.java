// Stand-in for MPAndroidChart (not served by the registry), written from the app's callers: only the members they call.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

/** The data sets a chart shows; value text settings set here go to every set. */
public class ChartData<T extends DataSet<? extends Entry>> {
    protected List<T> mDataSets;

    public ChartData(List<T> dataSets) { mDataSets = dataSets == null ? new ArrayList<>() : new ArrayList<>(dataSets); }

    public List<T> getDataSets() { return mDataSets; }
    public int getDataSetCount() { return mDataSets.size(); }

    public void setDrawValues(boolean enabled) { for (T set : mDataSets) set.setDrawValues(enabled); }
    public void setValueTextColor(int color) { for (T set : mDataSets) set.setValueTextColor(color); }
    public void setValueTextSize(float size) { for (T set : mDataSets) set.setValueTextSize(size); }

    public float getYMax() {
        float max = 0f;
        boolean any = false;
        for (T set : mDataSets) if (set.getEntryCount() > 0) { max = any ? Math.max(max, set.getYMax()) : set.getYMax(); any = true; }
        return max;
    }
    public float getYMin() {
        float min = 0f;
        boolean any = false;
        for (T set : mDataSets) if (set.getEntryCount() > 0) { min = any ? Math.min(min, set.getYMin()) : set.getYMin(); any = true; }
        return min;
    }
    /** The largest entry count of the sets. */
    public int getMaxEntryCount() {
        int n = 0;
        for (T set : mDataSets) n = Math.max(n, set.getEntryCount());
        return n;
    }
}
