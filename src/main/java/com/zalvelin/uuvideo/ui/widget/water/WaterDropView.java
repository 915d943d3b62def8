/*
 * Draws two circles and the trapezoid that joins them, using one paint, from the current progress
 * alone; updateProgress stores the value and invalidates.
 */
package com.zalvelin.uuvideo.ui.widget.water;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * The drop drawn in the pull header: a round top and a smaller round tail that is pulled down as
 * progress goes from 0 to 1.
 */
public class WaterDropView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private float progress;

    public WaterDropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#FF6700"));
    }

    void updateProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Radius is 12 dp: at density 3 that is 36 px, and the top circle's centre sits 54 px
        // down.
        float radius = 12 * getResources().getDisplayMetrics().density;
        float cx = getWidth() / 2f;
        float topY = radius * 1.5f;
        // The tail shrinks linearly to 40% at progress 1; with a 36 px radius that is 14.4 px.
        float tailRadius = radius * (1 - 0.6f * progress);
        // The tail travels from topY towards a point 2 radii above the bottom. Math.max keeps it
        // from moving above topY in a short view.
        float tailY = topY + progress * Math.max(0, getHeight() - topY - 2 * radius);
        canvas.drawCircle(cx, topY, radius, paint);
        canvas.drawCircle(cx, tailY, tailRadius, paint);
        // One Path object is reset and reused on every draw instead of being allocated.
        path.reset();
        path.moveTo(cx - radius, topY);
        path.lineTo(cx + radius, topY);
        path.lineTo(cx + tailRadius, tailY);
        path.lineTo(cx - tailRadius, tailY);
        path.close();
        canvas.drawPath(path, paint);
    }
}
