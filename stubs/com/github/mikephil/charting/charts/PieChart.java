/*
 * Small stand-in for MPAndroidChart, written for this project from the calls the app makes (the
 * real library is not served by any registry here). Not the library's code.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * Draws the data set as a ring of slices clockwise from the top, sized by value, each with its
 * label and value text; slices are parted by lines of the hole colour sliceSpace dp wide. No
 * rotation, touch handling or animation.
 */
public class PieChart extends ChartView<PieData> {
    private int holeColor = Color.WHITE;
    private int entryLabelColor = Color.WHITE;
    private float entryLabelTextSize = 12;

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The flag is ignored, so this chart never turns. In MPAndroidChart, rotation is on by default
     * and lets the user spin the pie by dragging.
     */
    public void setRotationEnabled(boolean rotationEnabled) {
    }

    public void setHoleColor(int holeColor) {
        this.holeColor = holeColor;
    }

    public void setEntryLabelColor(int entryLabelColor) {
        this.entryLabelColor = entryLabelColor;
    }

    public void setEntryLabelTextSize(float entryLabelTextSize) {
        this.entryLabelTextSize = entryLabelTextSize;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        PieDataSet set = data == null ? null : data.getDataSet();
        if (set == null) return;
        float total = 0;
        for (PieEntry entry : set.getEntries()) total += entry.getValue();
        if (total <= 0) return;
        float density = getResources().getDisplayMetrics().density;
        float cx = getWidth() / 2f, cy = getHeight() / 2f, radius = Math.min(cx, cy) - 4 * density;
        RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        float start = -90;
        for (int i = 0; i < set.getEntries().size(); i++) {
            float sweep = set.getEntries().get(i).getValue() / total * 360;
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(set.getColors().isEmpty() ? Color.GRAY : set.getColors().get(i % set.getColors().size()));
            canvas.drawArc(oval, start, sweep, true, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(set.getSliceSpace() * density);
            paint.setColor(holeColor);
            if (set.getSliceSpace() > 0) canvas.drawArc(oval, start, sweep, true, paint);
            start += sweep;
        }
        paint.setStyle(Paint.Style.FILL);
        // The hole is always drawn at half the radius, and this chart has no setting to hide or
        // resize it. MPAndroidChart lets it be switched off or resized, with 50 percent as its
        // default.
        canvas.drawCircle(cx, cy, radius / 2, paint);
        paint.setTextAlign(Paint.Align.CENTER);
        ValueFormatter formatter = set.getValueFormatter();
        start = -90;
        for (PieEntry entry : set.getEntries()) {
            float sweep = entry.getValue() / total * 360;
            double middle = Math.toRadians(start + sweep / 2);
            float x = cx + (float) Math.cos(middle) * radius * 0.75f, y = cy + (float) Math.sin(middle) * radius * 0.75f;
            start += sweep;
            if (entry.getValue() <= 0) continue;
            paint.setColor(entryLabelColor);
            paint.setTextSize(entryLabelTextSize * density);
            if (entry.getLabel() != null) canvas.drawText(entry.getLabel(), x, y, paint);
            paint.setColor(set.getValueTextColor());
            paint.setTextSize(set.getValueTextSize() * density);
            canvas.drawText(formatter == null ? String.valueOf(entry.getValue()) : formatter.getFormattedValue(entry.getValue()), x, y + paint.getTextSize(), paint);
        }
    }
}
