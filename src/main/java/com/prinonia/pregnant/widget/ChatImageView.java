/*
 * Clips the image's drawable into a mask shaped as a rounded rectangle with 4dp corners and a
 * larger 25dp bottom-right corner, for use as a chat image. onDraw paints the drawable into a
 * view-sized bitmap, then keeps it only where the mask from getBitmap is opaque. The clipped
 * result is held through a weak reference, and the mask is held strongly. Both are rebuilt on the
 * next onDraw after invalidate() drops them, so callers should invalidate after changing the
 * drawable or size.
 */
package com.prinonia.pregnant.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import app.base.channel.DensityUtils;

import java.lang.ref.WeakReference;

public class ChatImageView extends AppCompatImageView {
    /**
     * Shared by every onDraw pass and reset before each mask composite, so a transfer mode left
     * from the last pass cannot carry over.
     */
    public Paint paint = new Paint();
    /**
     * Mask from getBitmap, sized to the view when it was built; recycled and cleared by
     * invalidate().
     */
    public Bitmap cachedBitmap;
    /**
     * Weakly held clipped image; if it is collected or recycled, onDraw rebuilds it from the
     * drawable.
     */
    public WeakReference<Bitmap> cacheRef;

    public ChatImageView(Context context) {
        this(context, null);
    }

    public ChatImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setAntiAlias(true);
        defaultSize = DensityUtils.dp2px(context, 200);
    }

    public int defaultSize;

    /**
     * Builds the mask: a rounded rectangle whose bottom-right corner is rounded with a larger radius.
     */
    public Bitmap getBitmap() {
        // Worked case: if dp2px yields 50, original is 100x100 and a white square covers 50..100
        // on both axes; DST_OUT with a circle centred at (50,50) of radius 50 erases all of that
        // square inside the arc, leaving only the corner area beyond the curve.
        int radius = DensityUtils.dp2px(getContext(), 25);
        Bitmap original = Bitmap.createBitmap(radius * 2, radius * 2, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(original);
        Paint targetPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        targetPaint.setAntiAlias(true);
        targetPaint.setColor(Color.WHITE);
        canvas.drawRect(radius, radius, radius * 2, radius * 2, targetPaint);
        targetPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        canvas.drawCircle(radius, radius, radius, targetPaint);

        Bitmap contentBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);

        Canvas contentCanvas = new Canvas(contentBitmap);
        targetPaint.setXfermode(null);
        RectF rect = new RectF(0f, 0f, getWidth(), getHeight());
        // The opaque base of the mask is the whole view with 4dp rounded corners; transfer mode is
        // cleared first so it draws normally.
        contentCanvas.drawRoundRect(rect, DensityUtils.dp2px(getContext(), 4), DensityUtils.dp2px(getContext(), 4), targetPaint);

        targetPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        // Placing original at the bottom-right and erasing with DST_OUT cuts the corner area out,
        // turning that corner into a 25dp radius curve.
        contentCanvas.drawBitmap(original, getWidth() - original.getWidth(), getHeight() - original.getHeight(), targetPaint);

        return contentBitmap;

    }

    @Override
    public void invalidate() {
        // Drops both caches so the next onDraw rebuilds the clipped image and mask from the
        // current drawable and size.
        cacheRef = null;
        if (cachedBitmap != null) {
            cachedBitmap.recycle();
            cachedBitmap = null;
        }
        super.invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // A zero width or height would make the view-sized bitmap creation below fail, so nothing
        // is drawn until layout gives a size.
        if (getWidth() == 0 || getHeight() == 0) {
            return;
        }
        Bitmap cache = null;
        if (cacheRef != null) {
            cache = cacheRef.get();
        }
        if (cache == null || cache.isRecycled()) {
            Drawable drawable = getDrawable();
            if (drawable != null) {
                int width = drawable.getIntrinsicWidth();
                int height = drawable.getIntrinsicHeight();
                cache = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
                // Uses the larger of the two ratios so the drawable covers the whole view; bounds
                // start at (0,0), so the overflow is cut off at the right or bottom, e.g. view
                // 200x100, drawable 100x100 gives scale 2, bounds 200x200, bottom 100px dropped.
                float scale = Math.max(getWidth() * 1.0f / width, getHeight() * 1.0f / height);
                drawable.setBounds(0, 0, (int) (scale * width), (int) (scale * height));
                Canvas drawableCanvas = new Canvas(cache);
                drawable.draw(drawableCanvas);

                // The mask is built once and reused while its bitmap stays alive, since only
                // invalidate() recycles it.
                if (cachedBitmap == null || cachedBitmap.isRecycled()) {
                    cachedBitmap = getBitmap();
                }

                paint.reset();
                // The mask is drawn unscaled, so filtering is turned off.
                paint.setFilterBitmap(false);
                // DST_IN keeps the drawn image only where the mask has alpha, giving the rounded
                // and cut corner shape.
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
                // The offset lines up the mask's bottom-right corner with the view's; it is zero
                // when both share the view's size.
                drawableCanvas.drawBitmap(cachedBitmap, getWidth() - cachedBitmap.getWidth(), getHeight() - cachedBitmap.getHeight(), paint);

                paint.setXfermode(null);
                canvas.drawBitmap(cache, 0, 0, null);
                cacheRef = new WeakReference<>(cache);
            }
        }
        if (cache != null) {
            paint.setXfermode(null);
            canvas.drawBitmap(cache, 0, 0, paint);
        }
    }
}
