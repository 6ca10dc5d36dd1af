// Small working replacement for MPAndroidChart's PieChart: draws slices, labels, hole and centre text.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import java.util.List;

public class PieChart extends View {
    private static final float START_ANGLE = -90f;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private OnChartValueSelectedListener listener;
    private PieData data;
    private boolean drawSliceText = true;
    private boolean usePercentValues;
    private boolean drawCenterText = true;
    private boolean drawHole = true;
    private int holeColor = Color.WHITE;
    private int centerTextColor = Color.BLACK;
    private float centerTextSize = 12f;
    private Typeface centerTextTypeface;
    private CharSequence centerText;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Ignored here, unlike MPAndroidChart, which draws the description text in a corner of the
     * chart.
     */
    public void setDescription(Description description) {
    }

    /**
     * Redraws at once with no animation, here and in animateXY, unlike MPAndroidChart, which
     * animates the chart over the given durations.
     */
    public void animateY(int durationMillis) {
        invalidate();
    }

    public void animateXY(int durationMillisX, int durationMillisY) {
        invalidate();
    }

    public void setDrawSliceText(boolean enabled) {
        drawSliceText = enabled;
    }

    /**
     * Ignored here; in MPAndroidChart this setting decides whether slices are drawn beneath the
     * hole.
     */
    public void setDrawSlicesUnderHole(boolean enabled) {
    }

    public void setCenterTextSize(float sizeDp) {
        centerTextSize = sizeDp;
    }

    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public void setDrawCenterText(boolean enabled) {
        drawCenterText = enabled;
    }

    public void setCenterTextTypeface(Typeface typeface) {
        centerTextTypeface = typeface;
    }

    public void setCenterTextColor(int color) {
        centerTextColor = color;
    }

    public void setCenterText(CharSequence text) {
        centerText = text;
        invalidate();
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    /**
     * This setter and setTransparentCircleAlpha are ignored, so no translucent ring is drawn
     * around the hole as MPAndroidChart does.
     */
    public void setTransparentCircleColor(int color) {
    }

    public void setTransparentCircleAlpha(int alpha) {
    }

    public void setData(PieData data) {
        this.data = data;
        invalidate();
    }

    public void notifyDataSetChanged() {
        invalidate();
    }

    private float total() {
        float sum = 0;
        for (PieEntry e : data.getDataSet().getEntries()) {
            sum += e.getValue();
        }
        return sum;
    }

    private float radius() {
        return Math.min(getWidth(), getHeight()) * 0.45f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null || total() <= 0) {
            return;
        }
        PieDataSet set = data.getDataSet();
        List<PieEntry> entries = set.getEntries();
        int[] colors = set.getColors();
        float density = getResources().getDisplayMetrics().density;
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = radius(), total = total();
        oval.set(cx - r, cy - r, cx + r, cy + r);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTypeface(null);
        textPaint.setTextSize(12 * density);
        textPaint.setColor(set.getValueTextColor());
        float angle = START_ANGLE;
        for (int i = 0; i < entries.size(); i++) {
            PieEntry e = entries.get(i);
            float sweep = 360f * e.getValue() / total;
            paint.setColor(colors[i % colors.length]);
            canvas.drawArc(oval, angle, sweep, true, paint);
            String text = drawSliceText && e.getLabel() != null ? e.getLabel() : "";
            if (set.isDrawValuesEnabled()) {
                text += (text.isEmpty() ? "" : " ") + (usePercentValues
                        ? String.format("%.1f %%", 100f * e.getValue() / total)
                        : String.format("%.1f", e.getValue()));
            }
            double mid = Math.toRadians(angle + sweep / 2);
            float textR = drawHole ? r * 0.75f : r * 0.6f;
            canvas.drawText(text, cx + textR * (float) Math.cos(mid),
                    cy + textR * (float) Math.sin(mid), textPaint);
            angle += sweep;
        }
        if (drawHole) {
            paint.setColor(holeColor);
            canvas.drawCircle(cx, cy, r * 0.5f, paint);
        }
        if (drawCenterText && centerText != null) {
            textPaint.setColor(centerTextColor);
            textPaint.setTextSize(centerTextSize * density);
            textPaint.setTypeface(centerTextTypeface);
            String[] lines = centerText.toString().split("\n");
            float lineHeight = textPaint.getFontSpacing();
            float y = cy - lineHeight * (lines.length - 1) / 2 - (textPaint.ascent() + textPaint.descent()) / 2;
            for (String line : lines) {
                canvas.drawText(line, cx, y, textPaint);
                y += lineHeight;
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() != MotionEvent.ACTION_UP || listener == null) {
            return true;
        }
        float dx = event.getX() - getWidth() / 2f, dy = event.getY() - getHeight() / 2f;
        float total = data == null ? 0 : total();
        if (total > 0 && Math.hypot(dx, dy) <= radius()) {
            float touch = ((float) Math.toDegrees(Math.atan2(dy, dx)) - START_ANGLE + 720f) % 360f;
            List<PieEntry> entries = data.getDataSet().getEntries();
            float angle = 0;
            for (int i = 0; i < entries.size(); i++) {
                PieEntry e = entries.get(i);
                angle += 360f * e.getValue() / total;
                if (touch < angle) {
                    listener.onValueSelected(e, new Highlight(i, e.getValue(), 0));
                    return true;
                }
            }
        }
        listener.onNothingSelected();
        return true;
    }
}
