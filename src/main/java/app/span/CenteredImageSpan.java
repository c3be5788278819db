/*
 * Image span that draws its drawable centered on the vertical middle of the text and enlarges the
 * line metrics to fit it. getSize sets the line height and width before draw positions the
 * drawable.
 */
package app.span;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.FontMetrics;
import android.graphics.Paint.FontMetricsInt;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;

public class CenteredImageSpan extends ImageSpan {
    public static int alignment = DynamicDrawableSpan.ALIGN_CENTER;

    public CenteredImageSpan(Context context, int resourceId) {
        super(context, resourceId, alignment);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end,
                     float x, int top, int y, int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        canvas.save();

        FontMetrics fm = paint.getFontMetrics();
        int transY = bottom - drawable.getBounds().bottom;
        if (mVerticalAlignment == ALIGN_BASELINE) {
            transY -= fm.descent;
        } else if (mVerticalAlignment == alignment) {
            // y is the baseline and (ascent + descent) / 2 is the text middle relative to it; e.g.
            // ascent -30, descent 10, bounds bottom 20, y 100 gives 100 - 10 - 10 = 80, so the
            // image spans 80 to 100 around the middle at 90.
            transY = (int) (y + (fm.ascent + fm.descent) / 2f - drawable.getBounds().bottom / 2);
        }
        canvas.translate(x, transY);

        drawable.draw(canvas);

        canvas.restore();
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end,
                       FontMetricsInt fm) {
        Drawable d = getDrawable();
        Rect rect = d.getBounds();

        if (fm != null) {
            FontMetricsInt fmInt = paint.getFontMetricsInt();
            int lineHeight = fmInt.bottom - fmInt.top;
            int halfDrawableHeight = (rect.bottom - rect.top) / 2;
            int quarterLineHeight = lineHeight / 4;
            int actualHeightDown = halfDrawableHeight - quarterLineHeight;
            // Reaches a quarter line above half the image; e.g. image height 40 and line height 32
            // give ascent -28 and descent 12, which together cover the image height.
            fm.top = fm.ascent = -(halfDrawableHeight + quarterLineHeight);
            fm.bottom = fm.descent = actualHeightDown;
        }

        return rect.right;
    }
}
