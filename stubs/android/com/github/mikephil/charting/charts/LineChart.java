// Stand-in for MPAndroidChart (not served by the registry), written from the app's callers: only the members they call.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.List;

/** Lines through the points of each series (straight, or curved for the bezier modes), optionally filled below. */
public class LineChart extends BarLineChartBase<LineData> {
    public LineChart(Context context) { super(context); }

    @Override
    protected void drawData(Canvas canvas) {
        for (LineDataSet set : mData.getDataSets()) {
            List<Entry> entries = set.getEntries();
            if (entries.isEmpty()) continue;
            Path line = new Path();
            float prevX = 0f, prevY = 0f;
            for (int i = 0; i < entries.size(); i++) {
                float x = px(entries.get(i).getX()), y = py(entries.get(i).getY());
                // In this stub CUBIC_BEZIER and HORIZONTAL_BEZIER both take the midpoint curve,
                // while the library shapes CUBIC_BEZIER from the neighbouring points and its cubic
                // intensity.
                if (i == 0) line.moveTo(x, y);
                else if (set.getMode() == LineDataSet.Mode.LINEAR) line.lineTo(x, y);
                else if (set.getMode() == LineDataSet.Mode.STEPPED) { line.lineTo(x, prevY); line.lineTo(x, y); }
                else { float mid = (prevX + x) / 2; line.cubicTo(mid, prevY, mid, y, x, y); }
                prevX = x;
                prevY = y;
            }
            if (set.isDrawFilledEnabled()) {
                Path fill = new Path(line);
                // In this stub the fill always reaches the bottom of the plot area, while the
                // library fills down to a line set by its fill formatter, which is zero when the
                // data crosses zero.
                fill.lineTo(prevX, mArea.bottom);
                fill.lineTo(px(entries.get(0).getX()), mArea.bottom);
                fill.close();
                Drawable drawable = set.getFillDrawable();
                if (drawable != null) {
                    canvas.save();
                    canvas.clipPath(fill);
                    drawable.setBounds((int) mArea.left, (int) mArea.top, (int) mArea.right, (int) mArea.bottom);
                    drawable.draw(canvas);
                    canvas.restore();
                } else {
                    mPaint.setStyle(Paint.Style.FILL);
                    mPaint.setColor(set.getFillColor());
                    mPaint.setAlpha(set.getFillAlpha());
                    canvas.drawPath(fill, mPaint);
                    mPaint.setAlpha(255);
                }
            }
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(dp(set.getLineWidth()));
            mPaint.setColor(set.getColor());
            canvas.drawPath(line, mPaint);
            for (Entry e : entries) {
                float x = px(e.getX()), y = py(e.getY());
                if (set.isDrawCirclesEnabled()) {
                    mPaint.setStyle(Paint.Style.FILL);
                    mPaint.setColor(set.getCircleColor());
                    canvas.drawCircle(x, y, dp(set.getCircleRadius()), mPaint);
                    mPaint.setColor(set.getCircleHoleColor());
                    canvas.drawCircle(x, y, dp(set.getCircleRadius()) / 2, mPaint);
                }
                if (set.isDrawValuesEnabled()) {
                    drawValue(canvas, set, set.getValueFormatter().getPointLabel(e), x, y - dp(5));
                }
            }
        }
    }
}
