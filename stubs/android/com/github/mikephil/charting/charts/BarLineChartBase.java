// Stand-in for MPAndroidChart (not served by the registry), written from the app's callers: only the members they call.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;

/**
 * A chart on x and y axes: draws the y labels and grid (left, and right when enabled), the x
 * labels at whole x values, then the data (by the subclass) in the area between them.
 */
public abstract class BarLineChartBase<T extends ChartData<? extends DataSet<? extends Entry>>> extends Chart<T> {
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);

    /** The drawing area and the value ranges it maps. */
    protected RectF mArea = new RectF();
    protected float mXMin, mXMax, mYMin, mYMax;

    public BarLineChartBase(Context context) { super(context); }

    public XAxis getXAxis() { return mXAxis; }
    public YAxis getAxisLeft() { return mAxisLeft; }
    public YAxis getAxisRight() { return mAxisRight; }

    protected float px(float x) { return mArea.left + (x - mXMin) / (mXMax - mXMin) * mArea.width(); }
    protected float py(float y) { return mArea.bottom - (y - mYMin) / (mYMax - mYMin) * mArea.height(); }

    /** The x range the data takes (bars widen it by half a bar each side). */
    protected float[] xRange() {
        float min = Float.MAX_VALUE, max = -Float.MAX_VALUE;
        for (DataSet<? extends Entry> set : mData.getDataSets())
            for (Entry e : set.getEntries()) { min = Math.min(min, e.getX()); max = Math.max(max, e.getX()); }
        if (min > max) { min = 0f; max = 1f; }
        if (min == max) { min -= 0.5f; max += 0.5f; }
        return new float[]{min, max};
    }

    protected abstract void drawData(Canvas canvas);

    @Override
    protected void drawChart(Canvas canvas, RectF content) {
        float[] x = xRange();
        mXMin = x[0];
        mXMax = x[1];
        // Without a set minimum the range takes in zero, and it gets 10% headroom above and none
        // below. MPAndroidChart by default does not force zero and adds 10% space at both ends.
        mYMin = mAxisLeft.hasAxisMinimum() ? mAxisLeft.getAxisMinimum() : Math.min(0f, mData.getYMin());
        mYMax = mAxisLeft.hasAxisMaximum() ? mAxisLeft.getAxisMaximum() : Math.max(mData.getYMax(), mYMin);
        if (mYMax <= mYMin) mYMax = mYMin + 1f;
        else if (!mAxisLeft.hasAxisMaximum()) mYMax += (mYMax - mYMin) * 0.1f;

        // Room for the labels: y labels left/right, x labels below or above.
        mTextPaint.setTextSize(dp(mAxisLeft.getTextSize()));
        float leftRoom = mAxisLeft.isEnabled() && mAxisLeft.isDrawLabelsEnabled()
                ? mTextPaint.measureText(label(mAxisLeft, mYMax)) + dp(6) : 0f;
        mTextPaint.setTextSize(dp(mAxisRight.getTextSize()));
        float rightRoom = mAxisRight.isEnabled() && mAxisRight.isDrawLabelsEnabled()
                ? mTextPaint.measureText(label(mAxisRight, mYMax)) + dp(6) : 0f;
        float xRoom = mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled() ? dp(mXAxis.getTextSize()) * 1.6f : 0f;
        boolean xTop = mXAxis.getPosition() == XAxis.XAxisPosition.TOP || mXAxis.getPosition() == XAxis.XAxisPosition.TOP_INSIDE;
        mArea = new RectF(content.left + leftRoom, content.top + (xTop ? xRoom : dp(4)),
                content.right - rightRoom, content.bottom - (xTop ? 0f : xRoom));
        if (mArea.width() <= 0 || mArea.height() <= 0) return;

        drawYAxis(canvas, mAxisLeft, true);
        // In this stub the right axis is drawn over the left axis's range. In MPAndroidChart it
        // gets its own range from the data sets bound to the right side.
        drawYAxis(canvas, mAxisRight, false);
        drawXAxis(canvas, xTop);
        drawData(canvas);
    }

    private String label(AxisBase axis, float value) {
        String s = axis.getValueFormatter().getAxisLabel(value, axis);
        return s == null ? "" : s;
    }

    private void drawYAxis(Canvas canvas, YAxis axis, boolean left) {
        if (!axis.isEnabled()) return;
        int count = Math.max(1, axis.getLabelCount());
        // In this stub labels step from the minimum by range / label count. MPAndroidChart rounds
        // the interval to a readable value.
        float step = (mYMax - mYMin) / count;
        if (axis.getGranularity() > 0f && step < axis.getGranularity()) step = axis.getGranularity();
        if (axis.getGranularity() > 0f) step = (float) Math.ceil(step / axis.getGranularity()) * axis.getGranularity();
        axis.mEntryCount = 0;
        mTextPaint.setTextSize(dp(axis.getTextSize()));
        mTextPaint.setColor(axis.getTextColor());
        mTextPaint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
        mPaint.setStrokeWidth(dp(0.5f));
        mPaint.setStyle(Paint.Style.STROKE);
        for (float v = mYMin; v <= mYMax + step / 1000f; v += step) {
            axis.mEntryCount++;
            float y = py(v);
            if (axis.isDrawGridLinesEnabled()) {
                mPaint.setColor(axis.getGridColor());
                canvas.drawLine(mArea.left, y, mArea.right, y, mPaint);
            }
            if (axis.isDrawLabelsEnabled()) {
                canvas.drawText(label(axis, v), left ? mArea.left - dp(3) : mArea.right + dp(3), y + dp(axis.getTextSize()) / 3, mTextPaint);
            }
        }
        mPaint.setColor(axis.getAxisLineColor());
        float x = left ? mArea.left : mArea.right;
        canvas.drawLine(x, mArea.top, x, mArea.bottom, mPaint);
    }

    private void drawXAxis(Canvas canvas, boolean top) {
        if (!mXAxis.isEnabled()) return;
        float step = Math.max(1f, mXAxis.getGranularity());
        float first = (float) Math.ceil(mXMin / step) * step;
        int count = 0;
        for (float v = first; v <= mXMax; v += step) count++;
        // Too many labels for the width: take every n-th.
        int maxLabels = Math.max(1, (int) (mArea.width() / dp(mXAxis.getTextSize() * 3)));
        if (count > maxLabels) step *= (float) Math.ceil(count / (float) maxLabels);
        mXAxis.mEntryCount = Math.min(count, maxLabels);
        mTextPaint.setTextSize(dp(mXAxis.getTextSize()));
        mTextPaint.setColor(mXAxis.getTextColor());
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setStrokeWidth(dp(0.5f));
        mPaint.setStyle(Paint.Style.STROKE);
        float labelY = top ? mArea.top - dp(4) : mArea.bottom + dp(mXAxis.getTextSize()) * 1.2f;
        for (float v = first; v <= mXMax; v += step) {
            float x = px(v);
            if (mXAxis.isDrawGridLinesEnabled()) {
                mPaint.setColor(mXAxis.getGridColor());
                canvas.drawLine(x, mArea.top, x, mArea.bottom, mPaint);
            }
            if (mXAxis.isDrawLabelsEnabled()) canvas.drawText(label(mXAxis, v), x, labelY, mTextPaint);
        }
        mPaint.setColor(mXAxis.getAxisLineColor());
        float y = top ? mArea.top : mArea.bottom;
        canvas.drawLine(mArea.left, y, mArea.right, y, mPaint);
    }

    /** Writes a value text centred at (x, y) in the set's value colour and size. */
    protected void drawValue(Canvas canvas, DataSet<?> set, String text, float x, float y) {
        if (text == null || text.isEmpty()) return;
        mTextPaint.setTextSize(dp(set.getValueTextSize()));
        mTextPaint.setColor(set.getValueTextColor());
        mTextPaint.setTypeface(set.getValueTypeface());
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(text, x, y, mTextPaint);
        mTextPaint.setTypeface(null);
    }
}
