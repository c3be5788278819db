/*
 * Draws a flat progress bar: the view background takes one color, and a rectangle in a second
 * color covers the left progress/maxProgress share of the width. init reads the maximum and both
 * colors from XML attributes, with resource defaults. onMeasure stores the size that onDraw uses,
 * and setProgress triggers a redraw.
 */
package com.prinonia.baby.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.prinonia.baby.R;

public class DownloadProgressbar extends View {
    /**
     * Default that init replaces with the attribute value, or with 100 when the attribute is
     * absent.
     */
    public float maxProgress = 100f;
    public int backgroundColor;
    public int progressColor;

    public float progress = 0;

    public Paint paint;

    public DownloadProgressbar(Context context) {
        super(context);
        init(context, null, 0);
    }

    public DownloadProgressbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public DownloadProgressbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    public final void init(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.DownloadProgressbar, defStyleAttr, 0);

        maxProgress = ta.getFloat(R.styleable.DownloadProgressbar_maxProgress, 100f);
        backgroundColor = ta.getColor(R.styleable.DownloadProgressbar_backgroundColor, ContextCompat.getColor(context, R.color.colorDivider));
        progressColor = ta.getColor(R.styleable.DownloadProgressbar_progressColor, ContextCompat.getColor(context, R.color.colorPrimary));

        // Recycled right after the three reads; the values are already copied into fields, so
        // nothing later touches the TypedArray.
        ta.recycle();

        setBackgroundColor(backgroundColor);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(progressColor);
    }

    public float getMaxProgress() {
        return maxProgress;
    }

    public int width;
    public int height;

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Example: progress 40 of maxProgress 100 on a 250 px wide view fills from 0 to 100 px
        // across the full height.
        canvas.drawRect(0, 0, progress / maxProgress * width, height, paint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        width = MeasureSpec.getSize(widthMeasureSpec);
        height = MeasureSpec.getSize(heightMeasureSpec);

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setProgress(float progress) {
        this.progress = progress;
        postInvalidate();
    }
}
