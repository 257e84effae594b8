/*
 * Vertical LinearLayout that strokes a rounded outline around its bounds in onDraw, which a
 * LinearLayout skips unless setWillNotDraw(false) is called. The rect is inset by half the stroke
 * so the line stays inside the view, and a radius of half the height makes the short ends
 * semicircles.
 */
package com.xq.qyad.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Vertical group drawn inside a light ring (an aperture) that frames the reward summary.
 */
public class ApertureViewGroup extends LinearLayout {

    private final Paint ring = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ApertureViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setWillNotDraw(false);
        ring.setStyle(Paint.Style.STROKE);
        ring.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        ring.setColor(0xFFFFC53D);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inset = ring.getStrokeWidth() / 2;
        float radius = getHeight() / 2f;
        canvas.drawRoundRect(inset, inset, getWidth() - inset, getHeight() - inset, radius, radius, ring);
    }
}
