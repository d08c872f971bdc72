// Stand-in for MPAndroidChart's pie chart: one slice per entry, sized by its share of the total, in the data set's
// colours, with each value written on its slice. It draws no legend or description.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

/**
 * Extends View, where the library's chart is a ViewGroup, so it lays out and holds no child views.
 */
public class PieChart extends View {

    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private ChartData<? extends IPieDataSet> data;
    private boolean usePercentValues;
    private boolean drawEntryLabels = true;
    private boolean drawHole = true;
    /** How much of each slice is drawn: 1 once the animation is over. */
    private float phase = 1f;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setData(ChartData<? extends IPieDataSet> data) {
        // Redraws at once, where the library's setData leaves the redraw to a later invalidate()
        // call.
        this.data = data;
        invalidate();
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    /** Values are written as their percentage of the total. */
    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public boolean isDrawEntryLabelsEnabled() {
        return drawEntryLabels;
    }

    /** Whether each slice also shows its entry's label. */
    public void setDrawEntryLabels(boolean enabled) {
        drawEntryLabels = enabled;
    }

    /** Whether the chart has a hole in its middle. */
    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    // The stand-in draws no markers or centre text and doesn't turn under a finger: these have nothing to change.
    public void setDrawMarkers(boolean enabled) {
    }

    public void setDrawCenterText(boolean enabled) {
    }

    public void setRotationEnabled(boolean enabled) {
    }

    /** Grows the slices from nothing to their size over the duration. */
    public void animateY(int durationMillis) {
        // This ValueAnimator keeps its default ease in and out, where the library's animateY
        // without an easing grows the slices linearly.
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(animation -> {
            phase = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.getDataSets().isEmpty()) {
            return;
        }
        IPieDataSet dataSet = data.getDataSets().get(0);
        float total = 0f;
        for (int i = 0; i < dataSet.getEntryCount(); i++) {
            total += dataSet.getEntryForIndex(i).getValue();
        }
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float radius = Math.min(width, height) / 2f;
        if (total <= 0f || radius <= 0f) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        float centerX = getPaddingLeft() + width / 2f;
        float centerY = getPaddingTop() + height / 2f;
        oval.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        float spaceAngle = (float) Math.toDegrees(dataSet.getSliceSpace() * density / radius);
        textPaint.setColor(data.getValueTextColor());
        textPaint.setTextSize(data.getValueTextSize() * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        ValueFormatter formatter = data.getValueFormatter();
        float textRadius = drawHole ? radius * 0.75f : radius * 0.6f;
        float angle = 270f;
        for (int i = 0; i < dataSet.getEntryCount(); i++) {
            PieEntry entry = dataSet.getEntryForIndex(i);
            float sweep = entry.getValue() / total * 360f * phase;
            slicePaint.setColor(dataSet.getColor(i));
            float space = Math.min(spaceAngle, sweep);
            canvas.drawArc(oval, angle + space / 2f, sweep - space, true, slicePaint);
            float value = usePercentValues ? entry.getValue() / total * 100f : entry.getValue();
            String text = formatter != null ? formatter.getFormattedValue(value) : String.valueOf(value);
            double middle = Math.toRadians(angle + sweep / 2f);
            float x = centerX + (float) (textRadius * Math.cos(middle));
            float y = centerY + (float) (textRadius * Math.sin(middle));
            canvas.drawText(text, x, y, textPaint);
            if (drawEntryLabels && entry.getLabel() != null) {
                // Written with the value paint, in the value colour and size, where the library
                // draws entry labels with their own paint, white by default.
                canvas.drawText(entry.getLabel(), x, y + textPaint.getTextSize(), textPaint);
            }
            angle += sweep;
        }
        if (drawHole) {
            slicePaint.setColor(Color.WHITE);
            canvas.drawCircle(centerX, centerY, radius * 0.5f, slicePaint);
        }
    }
}
