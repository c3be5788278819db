/*
 * Draws a rounded bar in one color, then the same rounded shape in a second color clipped to the
 * progress/maxProgress share of the width. init fixes both colors and a 3 dp corner radius, and
 * onMeasure stores the size that onDraw uses. The setters change values, and all of them except
 * setMaxProgress request a redraw.
 */
package com.prinonia.baby.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import app.base.channel.DensityUtils;

public class VoicePlayProgressbar extends View {
    public float maxProgress = 100;
    public float progress = 0;
    public int barColor;
    public int progressColor;

    public Paint paint;

    public VoicePlayProgressbar(Context context) {
        super(context);
        init();
    }

    public VoicePlayProgressbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public VoicePlayProgressbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public final void init() {
        paint = new Paint();
        paint.setAntiAlias(true);

        barColor = Color.parseColor("#cecfcf");
        progressColor = Color.parseColor("#e84160");
        radius = DensityUtils.dpToPx(getContext(),3);
    }

    public float getMaxProgress() {
        return maxProgress;
    }

    public int width;
    public int height;
    /**
     * This initializer runs before the constructor calls init, which then sets the same 3 dp value
     * again.
     */
    public int radius = DensityUtils.dpToPx(getContext(),3);

    public final RectF rect = new RectF();

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        paint.setColor(barColor);
        rect.left = 0;
        rect.top = 0;
        rect.right = width;
        rect.bottom = height;
        canvas.drawRoundRect(rect, radius, radius, paint);

        float progressWidth = width * progress / maxProgress;

        paint.setColor(progressColor);

        canvas.save();
        // Clipping the shared rect instead of shortening it keeps the fill's left corners round
        // and leaves its right edge straight. At width 200 and progress 50 of 100, the fill stops
        // square at x 100.
        canvas.clipRect(0, 0, progressWidth, height);
        canvas.drawRoundRect(rect, radius, radius, paint);
        canvas.restore();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        width = MeasureSpec.getSize(widthMeasureSpec);
        height = MeasureSpec.getSize(heightMeasureSpec);

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setBarBackground(int barColor) {
        this.barColor = barColor;
        postInvalidate();
    }

    public void setMaxProgress(float maxProgress) {
        this.maxProgress = maxProgress;
    }

    public void setProgress(float progress) {
        this.progress = progress;
        postInvalidate();
    }
}
