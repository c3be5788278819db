package com.prinonia.base.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Sound-wave animation shown while audio plays: moving sine waves that lie flat when stopped.
 */
public class WaveView extends View {

    private static final int WAVE_COUNT = 3;
    private static final long CYCLE_MILLIS = 1200;

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path path = new Path();
    public ValueAnimator animator;
    public boolean running;
    /**
     * Phase of the first wave in radians, advanced by the animator.
     */
    public float phase;

    public WaveView(Context context) {
        this(context, null);
    }

    public WaveView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.5f,
                getResources().getDisplayMetrics()));
        paint.setColor(resolveAccentColor(context));
    }

    /**
     * Starts the waves moving; does nothing while already running.
     */
    public void start() {
        if (running) {
            return;
        }
        running = true;
        animator = ValueAnimator.ofFloat(0f, (float) (2 * Math.PI));
        animator.setDuration(CYCLE_MILLIS);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> {
            phase = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    /**
     * Stops the waves and flattens them.
     */
    public void stop() {
        running = false;
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        phase = 0f;
        invalidate();
    }

    public boolean isRunning() {
        return running;
    }

    @Override
    protected void onDetachedFromWindow() {
        // An infinite animator would otherwise keep the view alive after it leaves the screen.
        stop();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (width <= 0 || height <= 0) {
            return;
        }
        float centerY = getPaddingTop() + height / 2f;
        int baseAlpha = paint.getAlpha();
        for (int wave = 0; wave < WAVE_COUNT; wave++) {
            // Each wave is lower, fainter and shifted, so together they read as one moving sound.
            float amplitude = running ? height / 2f * (1f - wave * 0.3f) * 0.9f : 0f;
            float wavePhase = phase + wave * (float) (Math.PI / 3);
            paint.setAlpha(baseAlpha * (WAVE_COUNT - wave) / WAVE_COUNT);
            path.reset();
            for (int x = 0; x <= width; x += 4) {
                float t = x / (float) width;
                // The envelope keeps both ends of each wave on the centre line.
                float envelope = (float) Math.sin(Math.PI * t);
                float y = centerY + amplitude * envelope * (float) Math.sin(4 * Math.PI * t + wavePhase);
                if (x == 0) {
                    path.moveTo(getPaddingLeft() + x, y);
                } else {
                    path.lineTo(getPaddingLeft() + x, y);
                }
            }
            canvas.drawPath(path, paint);
        }
        paint.setAlpha(baseAlpha);
    }

    private static int resolveAccentColor(Context context) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(android.R.attr.colorAccent, value, true)
                && value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            return value.data;
        }
        return 0xFF4A90E2;
    }
}
