package com.drarorel.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.drarorel.R;
import com.drarorel.utility.CommanUtility;

import java.util.ArrayList;
import java.util.List;

/**
 * Plain bar graph: one solid bar per value, scaled to max, with its value above and its label
 * under it. Each bar gets at least SLOT_DP of width, so a long series can scroll sideways.
 */
public class BarGraphView extends View {

    /**
     * Converted to pixels once, in the constructor.
     */
    static final float SLOT_DP = 48;
    static final float TEXT_SP = 12;

    List<String> labels = new ArrayList<>();
    List<Float> values = new ArrayList<>();
    float max = 1;

    Paint barPaint, textPaint;
    float slotWidth;

    public BarGraphView(Context context) {
        this(context, null);
    }

    public BarGraphView(Context context, AttributeSet attrs) {
        super(context, attrs);
        barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        barPaint.setColor(context.getResources().getColor(R.color.tab2_active_color));
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, TEXT_SP,
                getResources().getDisplayMetrics()));
        slotWidth = CommanUtility.dipToPixels(context, SLOT_DP);
    }

    /**
     * labels and values are read by position, so they must be the same length.
     */
    public void setData(List<String> labels, List<Float> values, float max) {
        // The lists are kept, not copied, so later changes to them show on the next draw.
        this.labels = labels;
        this.values = values;
        this.max = max;
        // requestLayout because the width depends on the value count, then invalidate to redraw.
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: 5 values at 48 dp and density 2 give 96 px each, so 480 px plus padding.
        // resolveSize caps this to an AT_MOST limit and takes an EXACTLY size as given.
        int width = (int) (values.size() * slotWidth) + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec),
                getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // An empty series draws nothing, which also avoids dividing by zero.
        if (values.isEmpty()) {
            return;
        }
        float lineHeight = textPaint.getFontSpacing();
        // The slots share the real width evenly, so they can be wider than SLOT_DP when the view
        // is stretched.
        float slot = (float) (getWidth() - getPaddingLeft() - getPaddingRight()) / values.size();
        // Bars stand on barBottom; one text line is kept free above the tallest bar and one under
        // the bars for the labels.
        float barBottom = getHeight() - getPaddingBottom() - lineHeight;
        float barSpace = barBottom - getPaddingTop() - lineHeight;

        for (int i = 0; i < values.size(); i++) {
            float value = values.get(i);
            float centerX = getPaddingLeft() + slot * i + slot / 2;
            // Example: value 3 with max 6 reaches half of barSpace. max must be above 0, and
            // values over max rise into the text line.
            float barTop = barBottom - barSpace * value / max;
            // The bar is half the slot wide, centred in it.
            canvas.drawRect(centerX - slot / 4, barTop, centerX + slot / 4, barBottom, barPaint);
            // The value's baseline sits one descent above the bar, so the text clears the bar's
            // top.
            canvas.drawText(CommanUtility.roundedFloat(value), centerX,
                    barTop - textPaint.descent(), textPaint);
            // ascent is negative, so subtracting it puts the label's top at barBottom.
            canvas.drawText(labels.get(i), centerX, barBottom - textPaint.ascent(), textPaint);
        }
    }
}
