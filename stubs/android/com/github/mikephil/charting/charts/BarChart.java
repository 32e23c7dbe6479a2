// Stand-in for MPAndroidChart (not served by the registry), written from the app's callers: only the members they call.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

/**
 * Bars from the zero line (or the axis minimum) to each value; stacked entries in segments; with
 * several series, each x gets one bar a series side by side.
 */
public class BarChart extends BarLineChartBase<BarData> {
    private boolean mHighlightFullBarEnabled = false;
    private float mGroupSpace = -1f;
    private float mBarSpace = 0f;

    public BarChart(Context context) { super(context); }

    public boolean isHighlightFullBarEnabled() { return mHighlightFullBarEnabled; }
    public void setHighlightFullBarEnabled(boolean enabled) { mHighlightFullBarEnabled = enabled; }

    /** Draws the series side by side at each x, with the given spaces (in x units). */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        mGroupSpace = groupSpace;
        mBarSpace = barSpace;
        invalidate();
    }

    @Override
    protected float[] xRange() {
        float[] range = super.xRange();
        return new float[]{range[0] - 0.5f, range[1] + 0.5f};
    }

    @Override
    protected void drawData(Canvas canvas) {
        int sets = mData.getDataSetCount();
        float barWidth = mData.getBarWidth();
        float space = mGroupSpace >= 0f ? mBarSpace : 0f;
        float group = sets * (barWidth + space) + Math.max(mGroupSpace, 0f);
        // The bars of one x together fit into one x unit.
        float scale = group > 1f ? 1f / group : 1f;
        float base = py(Math.max(mYMin, Math.min(0f, mYMax)));
        mPaint.setStyle(Paint.Style.FILL);
        for (int s = 0; s < sets; s++) {
            BarDataSet set = mData.getDataSets().get(s);
            for (BarEntry e : set.getEntries()) {
                float left = e.getX() - (sets * (barWidth + space)) * scale / 2 + s * (barWidth + space) * scale + space * scale / 2;
                float l = px(left), r = px(left + barWidth * scale);
                float[] vals = e.getYVals();
                if (vals == null) {
                    mPaint.setColor(set.getColor());
                    float top = py(e.getY());
                    canvas.drawRect(l, Math.min(top, base), r, Math.max(top, base), mPaint);
                } else {
                    float sum = 0f;
                    for (int k = 0; k < vals.length; k++) {
                        mPaint.setColor(set.getColor(k));
                        canvas.drawRect(l, py(sum + vals[k]), r, py(sum), mPaint);
                        sum += vals[k];
                    }
                }
                if (set.isDrawValuesEnabled()) {
                    drawValue(canvas, set, set.getValueFormatter().getBarLabel(e), (l + r) / 2, py(e.getY()) - dp(3));
                }
            }
        }
    }
}
