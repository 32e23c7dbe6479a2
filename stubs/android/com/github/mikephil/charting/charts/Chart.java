// Stand-in for MPAndroidChart (not served by the registry), written from the app's callers: only the members they call.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;
import java.util.List;

/**
 * A view that draws its data on a Canvas: the chart itself (by the subclass), the legend and the
 * description; with no data it writes the no-data text.
 */
public abstract class Chart<T extends ChartData<? extends DataSet<? extends Entry>>> extends View {
    protected T mData;
    private Description mDescription = new Description();
    private final Legend mLegend = new Legend();
    private String mNoDataText = "No chart data available.";
    private float mExtraLeft, mExtraTop, mExtraRight, mExtraBottom;
    protected final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Chart(Context context) {
        super(context);
    }

    public T getData() { return mData; }
    public void setData(T data) {
        mData = data;
        invalidate();
    }
    public Description getDescription() { return mDescription; }
    public void setDescription(Description description) { mDescription = description; }
    public Legend getLegend() { return mLegend; }
    public void setNoDataText(String text) { mNoDataText = text; }
    /** In dp, added to the chart's margins. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        mExtraLeft = left;
        mExtraTop = top;
        mExtraRight = right;
        mExtraBottom = bottom;
    }
    /**
     * In this stub this only schedules a redraw, while the library's version also recomputes the
     * data's minimum and maximum and the chart's offsets.
     */
    public void notifyDataSetChanged() { invalidate(); }
    /** Draws at once (no animation here). */
    public void animateX(int durationMillis) { invalidate(); }

    /** As the library measures: 50 dp each way unless the parent sets the size. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) dp(50f);
        setMeasuredDimension(Math.max(getSuggestedMinimumWidth(), resolveSize(size, widthMeasureSpec)),
                Math.max(getSuggestedMinimumHeight(), resolveSize(size, heightMeasureSpec)));
    }

    protected float dp(float value) { return value * getResources().getDisplayMetrics().density; }

    /** One legend row: a colour and a label. */
    protected static final class LegendEntry {
        final String label;
        final int color;
        LegendEntry(String label, int color) { this.label = label; this.color = color; }
    }

    /** The legend's entries: one per data set (pies override: one per slice). */
    protected List<LegendEntry> legendEntries() {
        List<LegendEntry> list = new ArrayList<>();
        if (mData == null) return list;
        for (DataSet<? extends Entry> set : mData.getDataSets()) {
            if (set.getLabel() != null && !set.getLabel().isEmpty()) list.add(new LegendEntry(set.getLabel(), set.getColor()));
        }
        return list;
    }

    protected boolean hasData() {
        if (mData == null) return false;
        for (DataSet<? extends Entry> set : mData.getDataSets()) if (set.getEntryCount() > 0) return true;
        return false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Data whose sets all have no entries also counts as none here and shows the no-data text,
        // while the library shows that text only when the data object is null.
        if (!hasData()) {
            if (mNoDataText != null && !mNoDataText.isEmpty()) {
                mTextPaint.setColor(Color.rgb(247, 189, 51));
                mTextPaint.setTextSize(dp(12));
                mTextPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mTextPaint);
            }
            return;
        }
        RectF content = new RectF(dp(mExtraLeft) + dp(4), dp(mExtraTop) + dp(4),
                getWidth() - dp(mExtraRight) - dp(4), getHeight() - dp(mExtraBottom) - dp(4));
        float legendHeight = drawLegend(canvas, content, false);
        if (mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP) content.top += legendHeight;
        else content.bottom -= legendHeight;
        drawChart(canvas, content);
        drawLegend(canvas, content, true);
        if (mDescription != null && mDescription.isEnabled() && mDescription.getText() != null && !mDescription.getText().isEmpty()) {
            mTextPaint.setColor(mDescription.getTextColor());
            mTextPaint.setTextSize(dp(mDescription.getTextSize()));
            mTextPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(mDescription.getText(), getWidth() - dp(4), getHeight() - dp(4), mTextPaint);
        }
    }

    /** Draws the chart into the content rectangle. */
    protected abstract void drawChart(Canvas canvas, RectF content);

    /**
     * Lays the legend out (wrapping rows when the width runs out, or one entry a row when
     * vertical) above or below the content; draws it when draw is set. Gives the height it takes.
     */
    private float drawLegend(Canvas canvas, RectF content, boolean draw) {
        List<LegendEntry> entries = legendEntries();
        if (!mLegend.isEnabled() || entries.isEmpty()) return 0f;
        mTextPaint.setTextSize(dp(mLegend.getTextSize()));
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        float form = dp(8), gap = dp(6), lineHeight = dp(mLegend.getTextSize()) * 1.4f;
        float width = content.width();
        List<List<LegendEntry>> rows = new ArrayList<>();
        List<Float> rowWidths = new ArrayList<>();
        List<LegendEntry> row = new ArrayList<>();
        float rowWidth = 0f;
        for (LegendEntry e : entries) {
            float w = form + gap / 2 + mTextPaint.measureText(e.label) + gap;
            boolean newRow = mLegend.getOrientation() == Legend.LegendOrientation.VERTICAL
                    || (mLegend.isWordWrapEnabled() && rowWidth + w > width);
            if (newRow && !row.isEmpty()) {
                rows.add(row);
                rowWidths.add(rowWidth);
                row = new ArrayList<>();
                rowWidth = 0f;
            }
            row.add(e);
            rowWidth += w;
        }
        rows.add(row);
        rowWidths.add(rowWidth);
        float height = rows.size() * lineHeight;
        if (!draw) return height;
        boolean top = mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP;
        float y = top ? content.top - height : content.bottom;
        for (int r = 0; r < rows.size(); r++) {
            float x;
            switch (mLegend.getHorizontalAlignment()) {
                case CENTER: x = content.left + (width - rowWidths.get(r)) / 2; break;
                case RIGHT: x = content.right - rowWidths.get(r); break;
                default: x = content.left;
            }
            float baseline = y + r * lineHeight + lineHeight * 0.75f;
            for (LegendEntry e : rows.get(r)) {
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(e.color);
                // LINE and DEFAULT both get a filled square in this stub, while the library draws
                // a square for DEFAULT but a short line for LINE.
                if (mLegend.getForm() == Legend.LegendForm.CIRCLE) canvas.drawCircle(x + form / 2, baseline - form / 2, form / 2, mPaint);
                else if (mLegend.getForm() != Legend.LegendForm.NONE && mLegend.getForm() != Legend.LegendForm.EMPTY)
                    canvas.drawRect(x, baseline - form, x + form, baseline, mPaint);
                x += form + gap / 2;
                mTextPaint.setColor(mLegend.getTextColor());
                canvas.drawText(e.label, x, baseline, mTextPaint);
                x += mTextPaint.measureText(e.label) + gap;
            }
        }
        return height;
    }
}
