// Small stand-in for WaveLineView (jaygoo.widget.wlv; not served by any reachable registry).
package jaygoo.widget.wlv;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * Sine lines across the view that move while animating; their height follows setVolume
 * (0..100).
 */
public class WaveLineView extends View {
    private static final int LINE_COUNT = 3;
    private static final float MIN_AMPLITUDE = 0.08f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private boolean running;
    private float phase;
    private float amplitude = MIN_AMPLITUDE;
    private float targetAmplitude = MIN_AMPLITUDE;

    public WaveLineView(Context context) {
        this(context, null);
    }

    public WaveLineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * This stub ignores attrs and always draws with a fixed color and stroke width, unlike the
     * library, which reads attributes such as wlvLineColor and wlvBackgroundColor.
     */
    public WaveLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.5f,
                getResources().getDisplayMetrics()));
        paint.setColor(0xFF2ED184);
    }

    public void startAnim() {
        if (!running) {
            running = true;
            postInvalidateOnAnimation();
        }
    }

    public void stopAnim() {
        running = false;
        targetAmplitude = MIN_AMPLITUDE;
        invalidate();
    }

    /** @param volume 0 (silent) to 100 (loudest); values outside are clamped */
    public void setVolume(int volume) {
        int v = Math.max(0, Math.min(100, volume));
        targetAmplitude = MIN_AMPLITUDE + (1 - MIN_AMPLITUDE) * v / 100f;
    }

    @Override
    protected void onDetachedFromWindow() {
        running = false;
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
        amplitude += (targetAmplitude - amplitude) * 0.2f;
        float centerY = getPaddingTop() + height / 2f;
        float maxHeight = height / 2f - paint.getStrokeWidth();
        for (int line = 0; line < LINE_COUNT; line++) {
            float lineAmplitude = maxHeight * amplitude * (1 - line * 0.3f);
            float linePhase = phase + line * 0.8f;
            paint.setAlpha(255 - line * 70);
            path.reset();
            for (int x = 0; x <= width; x += 4) {
                float t = (float) x / width;
                // The envelope keeps both ends of the line on the center.
                float envelope = (float) Math.sin(Math.PI * t);
                float y = centerY + lineAmplitude * envelope * (float) Math.sin(4 * Math.PI * t + linePhase);
                if (x == 0) {
                    path.moveTo(getPaddingLeft() + x, y);
                } else {
                    path.lineTo(getPaddingLeft() + x, y);
                }
            }
            canvas.drawPath(path, paint);
        }
        if (running) {
            phase -= 0.15f;
            postInvalidateOnAnimation();
        }
    }
}
