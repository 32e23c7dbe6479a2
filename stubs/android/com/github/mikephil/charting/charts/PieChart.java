// Stand-in for MPAndroidChart (not served by the registry), written from the app's callers: only the members they call.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * Slices of a ring (a pie when the hole radius is 0) in the set's colours, taken in turn, with the
 * values (and entry labels) inside or outside the slices and a text in the centre.
 */
public class PieChart extends Chart<PieData> {
    private float mHoleRadius = 50f;
    private int mHoleColor = Color.WHITE;
    private float mMinAngleForSlices = 0f;
    private boolean mDrawEntryLabels = true;
    private int mEntryLabelColor = Color.WHITE;
    private float mEntryLabelTextSize = 13f;
    private boolean mDrawCenterText = true;
    private CharSequence mCenterText = "";
    private int mCenterTextColor = Color.BLACK;
    private float mCenterTextSize = 12f;
    private boolean mUsePercentValues = false;

    public PieChart(Context context) { super(context); }

    /** In percent of the pie radius. */
    public float getHoleRadius() { return mHoleRadius; }
    public void setHoleRadius(float percent) { mHoleRadius = percent; }
    public void setHoleColor(int color) { mHoleColor = color; }
    public float getMinAngleForSlices() { return mMinAngleForSlices; }
    public void setMinAngleForSlices(float angle) { mMinAngleForSlices = angle; }
    public void setDrawEntryLabels(boolean enabled) { mDrawEntryLabels = enabled; }
    public void setEntryLabelColor(int color) { mEntryLabelColor = color; }
    public void setEntryLabelTextSize(float size) { mEntryLabelTextSize = size; }
    public void setDrawCenterText(boolean enabled) { mDrawCenterText = enabled; }
    public CharSequence getCenterText() { return mCenterText; }
    public void setCenterText(CharSequence text) { mCenterText = text == null ? "" : text; }
    public void setCenterTextColor(int color) { mCenterTextColor = color; }
    public void setCenterTextSize(float size) { mCenterTextSize = size; }
    public void setUsePercentValues(boolean enabled) { mUsePercentValues = enabled; }

    @Override
    protected List<LegendEntry> legendEntries() {
        List<LegendEntry> list = new ArrayList<>();
        PieDataSet set = mData == null ? null : mData.getDataSet();
        if (set == null) return list;
        for (int i = 0; i < set.getEntryCount(); i++) {
            String label = set.getEntries().get(i).getLabel();
            if (label != null && !label.isEmpty()) list.add(new LegendEntry(label, set.getColor(i)));
        }
        return list;
    }

    @Override
    protected void drawChart(Canvas canvas, RectF content) {
        PieDataSet set = mData.getDataSet();
        boolean outside = set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
        float radius = Math.min(content.width(), content.height()) / 2 * (outside ? 0.75f : 1f);
        if (radius <= 0) return;
        float cx = content.centerX(), cy = content.centerY();
        float hole = radius * mHoleRadius / 100f;
        RectF outer = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        RectF inner = new RectF(cx - hole, cy - hole, cx + hole, cy + hole);

        float total = 0f;
        for (PieEntry e : set.getEntries()) total += Math.max(0f, e.getValue());
        if (total <= 0f) return;
        int count = set.getEntryCount();
        // If count times the minimum passes 360, this stub shrinks the minimum to 360/count, while
        // the library then ignores the minimum angle.
        float minAngle = Math.min(mMinAngleForSlices, 360f / Math.max(count, 1));
        float[] angles = new float[count];
        float small = 0f, rest = 0f;
        for (int i = 0; i < count; i++) {
            angles[i] = Math.max(0f, set.getEntries().get(i).getValue()) / total * 360f;
            if (angles[i] > 0f && angles[i] < minAngle) { small += minAngle - angles[i]; angles[i] = minAngle; }
            else rest += angles[i];
        }
        // Slices raised to the minimum angle take their room from the others.
        if (small > 0f && rest > 0f) for (int i = 0; i < count; i++) if (angles[i] > minAngle) angles[i] -= small * angles[i] / rest;

        float start = 270f;
        // This stub treats the slice space as degrees cut from each sweep, while the library reads
        // it in dp and leaves gaps of that width.
        float gap = set.getSliceSpace() > 0f && count > 1 ? set.getSliceSpace() : 0f;
        mPaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < count; i++) {
            float sweep = angles[i];
            if (sweep <= 0f) continue;
            float drawn = Math.max(0.5f, sweep - gap);
            Path slice = new Path();
            if (drawn >= 360f) {
                // A whole ring (one slice): an arc of 360 degrees would draw nothing.
                slice.addCircle(cx, cy, radius, Path.Direction.CW);
                if (hole > 0f) slice.addCircle(cx, cy, hole, Path.Direction.CCW);
            } else {
                slice.arcTo(outer, start + gap / 2, drawn);
                if (hole > 0f) slice.arcTo(inner, start + gap / 2 + drawn, -drawn);
                else slice.lineTo(cx, cy);
            }
            slice.close();
            mPaint.setColor(set.getColor(i));
            canvas.drawPath(slice, mPaint);
            start += sweep;
        }
        // This stub draws no translucent ring around the hole, while the library draws one by
        // default at 55 percent of the radius.
        if (hole > 0f && Color.alpha(mHoleColor) > 0) {
            mPaint.setColor(mHoleColor);
            canvas.drawCircle(cx, cy, hole, mPaint);
        }

        // Values and labels at each slice's middle angle.
        start = 270f;
        for (int i = 0; i < count; i++) {
            PieEntry e = set.getEntries().get(i);
            float sweep = angles[i];
            if (sweep <= 0f) continue;
            double mid = Math.toRadians(start + sweep / 2);
            start += sweep;
            float r = outside ? radius * 1.15f : (radius + hole) / 2;
            float x = cx + (float) (Math.cos(mid) * r), y = cy + (float) (Math.sin(mid) * r);
            if (outside) {
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setStrokeWidth(dp(1));
                mPaint.setColor(set.getValueLineColor());
                canvas.drawLine(cx + (float) (Math.cos(mid) * radius), cy + (float) (Math.sin(mid) * radius), x, y, mPaint);
                mPaint.setStyle(Paint.Style.FILL);
            }
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            if (set.isDrawValuesEnabled()) {
                float value = mUsePercentValues ? e.getValue() / total * 100f : e.getValue();
                String text = set.getValueFormatter().getPieLabel(value, e);
                mTextPaint.setTextSize(dp(set.getValueTextSize()));
                mTextPaint.setColor(set.getValueTextColor());
                mTextPaint.setTypeface(set.getValueTypeface());
                if (text != null) canvas.drawText(text, x, y, mTextPaint);
                mTextPaint.setTypeface(null);
            }
            if (mDrawEntryLabels && e.getLabel() != null) {
                mTextPaint.setTextSize(dp(mEntryLabelTextSize));
                mTextPaint.setColor(mEntryLabelColor);
                canvas.drawText(e.getLabel(), x, y + dp(mEntryLabelTextSize) * 1.1f, mTextPaint);
            }
        }
        if (mDrawCenterText && mCenterText.length() > 0) {
            mTextPaint.setTextSize(dp(mCenterTextSize));
            mTextPaint.setColor(mCenterTextColor);
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            // This stub draws the centre text as one line of plain text, so line breaks and
            // styling spans are lost, while the library lays it out over several lines and keeps
            // spans.
            canvas.drawText(mCenterText.toString(), cx, cy + dp(mCenterTextSize) / 3, mTextPaint);
        }
    }
}
