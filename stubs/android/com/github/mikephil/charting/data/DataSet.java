// Stand-in for MPAndroidChart (not served by the registry), written from the app's callers: only the members they call.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.Typeface;

import com.github.mikephil.charting.formatter.DefaultAxisValueFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

/** A labelled list of entries with the colours and value texts they are drawn with. */
public class DataSet<T extends Entry> {
    protected List<T> mEntries;
    private String mLabel;
    private List<Integer> mColors = new ArrayList<>();
    private int mValueTextColor = Color.BLACK;
    private float mValueTextSize = 10f;
    private Typeface mValueTypeface;
    private ValueFormatter mValueFormatter;
    private boolean mDrawValues = true;
    private boolean mDrawIcons = true;
    private boolean mHighlightEnabled = true;
    private int mHighLightColor = Color.rgb(255, 187, 115);

    public DataSet(List<T> entries, String label) {
        mEntries = entries == null ? new ArrayList<>() : entries;
        mLabel = label;
        mColors.add(Color.rgb(140, 234, 255));
    }

    public List<T> getEntries() { return mEntries; }
    public int getEntryCount() { return mEntries.size(); }
    public String getLabel() { return mLabel; }
    public void setLabel(String label) { mLabel = label; }

    public List<Integer> getColors() { return mColors; }
    public void setColors(List<Integer> colors) { mColors = new ArrayList<>(colors); }
    /** The first colour. */
    public int getColor() { return mColors.isEmpty() ? Color.BLACK : mColors.get(0); }
    /** The colour of entry i: the colours are taken in turn. */
    public int getColor(int index) { return mColors.isEmpty() ? Color.BLACK : mColors.get(index % mColors.size()); }
    public void setColor(int color) {
        mColors = new ArrayList<>();
        mColors.add(color);
    }

    public int getValueTextColor() { return mValueTextColor; }
    public void setValueTextColor(int color) { mValueTextColor = color; }
    public float getValueTextSize() { return mValueTextSize; }
    public void setValueTextSize(float size) { mValueTextSize = size; }
    public Typeface getValueTypeface() { return mValueTypeface; }
    public void setValueTypeface(Typeface typeface) { mValueTypeface = typeface; }
    public ValueFormatter getValueFormatter() {
        if (mValueFormatter == null) mValueFormatter = new DefaultAxisValueFormatter(1);
        return mValueFormatter;
    }
    public void setValueFormatter(ValueFormatter formatter) { mValueFormatter = formatter; }
    public boolean isDrawValuesEnabled() { return mDrawValues; }
    public void setDrawValues(boolean enabled) { mDrawValues = enabled; }
    public boolean isDrawIconsEnabled() { return mDrawIcons; }
    public void setDrawIcons(boolean enabled) { mDrawIcons = enabled; }
    public boolean isHighlightEnabled() { return mHighlightEnabled; }
    public void setHighlightEnabled(boolean enabled) { mHighlightEnabled = enabled; }
    public int getHighLightColor() { return mHighLightColor; }
    public void setHighLightColor(int color) { mHighLightColor = color; }

    /**
     * An empty set gives 0 here, whereas MPAndroidChart's DataSet keeps cached bounds that stay at
     * -Float.MAX_VALUE for the maximum and Float.MAX_VALUE for the minimum when it has no entries.
     */
    public float getYMax() {
        float max = -Float.MAX_VALUE;
        for (T e : mEntries) max = Math.max(max, e.getY());
        return mEntries.isEmpty() ? 0f : max;
    }
    public float getYMin() {
        float min = Float.MAX_VALUE;
        for (T e : mEntries) min = Math.min(min, e.getY());
        return mEntries.isEmpty() ? 0f : min;
    }
}
