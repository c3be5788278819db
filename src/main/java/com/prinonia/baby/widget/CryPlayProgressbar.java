/*
 * Draws a horizontal progress bar from two drawables: the full background image, then the progress
 * image clipped to the progress/maxProgress share of the width. onMeasure records the size and
 * sets both drawables' bounds to it. onDraw renders each drawable into a fresh bitmap of the
 * view's size and paints the two bitmaps. The setters store new values and request a redraw. init
 * loads both drawables from fixed resources, so they exist before the first measure.
 */
package com.prinonia.baby.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.prinonia.baby.R;

public class CryPlayProgressbar extends View {
    public float maxProgress = 100;
    public float progress = 0;
    public Drawable barBackground;
    public Drawable progressDrawable;

    public Paint paint;

    public CryPlayProgressbar(Context context) {
        super(context);
        init(context, null, 0);
    }

    public CryPlayProgressbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public CryPlayProgressbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * Renders drawable into a new ARGB bitmap sized to the view, relying on onMeasure or a setter
     * having set the drawable's bounds to that same size.
     */
    public final Bitmap toBitmap(Drawable drawable) {
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.draw(canvas);
        return bitmap;
    }

    public final void init(Context context, AttributeSet attrs, int defStyleAttr) {
        paint = new Paint();
        paint.setAntiAlias(true);

        barBackground = ContextCompat.getDrawable(context, R.drawable.baby_bg_cry_play_non);
        progressDrawable = ContextCompat.getDrawable(context, R.drawable.baby_progress_cry_play);
    }

    public float getMaxProgress() {
        return maxProgress;
    }

    public int width;
    public int height;

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Bitmap bmpBg = toBitmap(barBackground);
        Bitmap bmpProgress = toBitmap(progressDrawable);
        if (bmpBg != null) {
            canvas.drawBitmap(bmpBg, 0, 0, paint);
        }

        // Example: width 300, progress 25 and maxProgress 100 give a 75 px clip, so only the left
        // quarter of the progress image shows.
        float progressWidth = width * progress / maxProgress;

        canvas.save();
        // The clip applies only to the progress image; save and restore keep it from affecting any
        // later drawing on this canvas.
        canvas.clipRect(0, 0, progressWidth, height);

        canvas.drawBitmap(bmpProgress, 0, 0, paint);

        canvas.restore();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        width = MeasureSpec.getSize(widthMeasureSpec);
        height = MeasureSpec.getSize(heightMeasureSpec);

        barBackground.setBounds(0, 0, width, height);
        progressDrawable.setBounds(0, 0, width, height);

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setBarBackground(Drawable barBackground) {
        this.barBackground = barBackground;
        this.barBackground.setBounds(0, 0, width, height);
        postInvalidate();
    }

    /**
     * Unlike setProgress this does not redraw, so the new maximum only shows on the next
     * invalidate, such as a following setProgress.
     */
    public void setMaxProgress(float maxProgress) {
        this.maxProgress = maxProgress;
    }

    public void setProgress(float progress) {
        this.progress = progress;
        postInvalidate();
    }

    public void setBarBackground(int resId) {
        this.barBackground = ContextCompat.getDrawable(getContext(), resId);
        this.barBackground.setBounds(0, 0, width, height);
        postInvalidate();
    }
}
