/*
 * Draws a square press-and-hold record button as a filled disc with a white centre and a progress
 * arc, and turns touches into start, cancel and complete callbacks. Touch down schedules MSG_START
 * after longPressTime. Releasing before it fires removes that message and reports cancel, while
 * releasing after it, or the RecordTimer running out, sends MSG_COMPLETE. RecordHandler applies
 * every state change and listener call, and RecordTimer raises sweepAngle from 0 to 360 over
 * maxLength milliseconds, redrawing the arc on each tick. The recording and finished flags are
 * shared by the touch listener and the handler, and they stop a release after time-out from
 * completing twice.
 */
package com.prinonia.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.prinonia.common.R;

import app.base.channel.DensityUtils;

public class CircleRecordProgressView extends View implements View.OnTouchListener {

    /**
     * Total recording time in milliseconds; RecordTimer reads it when it is built, so setMaxLength
     * takes effect from the next recording.
     */
    private long maxLength = 10000;
    /**
     * Hold time in milliseconds before a touch counts as a long press and recording starts.
     */
    private long longPressTime = 1500;
    private float sweepAngle = 0;
    private boolean recording = false;
    /**
     * Set when MSG_COMPLETE is handled so that a later ACTION_UP sends no second complete;
     * MSG_START clears it.
     */
    private boolean finished = false;
    private int strokeWidth;
    private Paint fillPaint;
    private Paint strokePaint;

    private RecordHandler eventHandler;
    private ProgressListener progressListener;

    private RecordTimer timer;

    public CircleRecordProgressView(Context context) {
        super(context);
        initPaints();
    }

    public CircleRecordProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public CircleRecordProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    private void initPaints() {
        setOnTouchListener(this);
        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);

        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        // Ring width of 10 dp in pixels; onDraw uses it both to shrink the white circle and to
        // inset the arc.
        strokeWidth = DensityUtils.dip2px(getContext(), 10);
        strokePaint.setStrokeWidth(strokeWidth);

        eventHandler = new RecordHandler();
    }

    /**
     * Uses postInvalidate, so the cleared arc can be redrawn from any thread.
     */
    private void resetTimer() {
        if (timer != null) {
            timer.cancel();
        }
        timer = null;
        sweepAngle = 0;
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int cx = getMeasuredWidth() / 2;
        fillPaint.setColor(Color.parseColor("#B2A897"));
        canvas.drawCircle(cx, cx, cx, fillPaint);
        fillPaint.setColor(Color.WHITE);
        canvas.drawCircle(cx, cx, cx - strokeWidth, fillPaint);
        // The bounds are inset by half the stroke so the stroke, which is centred on its path,
        // fits the ring between the two circles; -90 starts the arc at the top, and it grows
        // clockwise.
        canvas.drawArc(new RectF(strokeWidth / 2, strokeWidth / 2, getMeasuredWidth() - strokeWidth / 2, getMeasuredHeight() - strokeWidth / 2), -90, sweepAngle, false, strokePaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // keep the view square, using the smaller side
        if (widthSize >= heightSize) {
            widthMeasureSpec = heightMeasureSpec;
            widthSize = heightSize;
        }
        // Example: 300 wide by 200 high replaces the width spec and gives 200 by 200, while 150 by
        // 200 gives 150 by 150.
        setMeasuredDimension(widthSize, widthSize);
        // super.onMeasure sets the size again from the chosen spec on both axes, so the final size
        // stays square.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops any pending start or complete, so no timer starts and no callback fires after the
        // view leaves the window.
        eventHandler.removeCallbacksAndMessages(null);
        resetTimer();
        recording = false;
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                resetTimer();
                recording = false;
                // recording starts only after a long press
                eventHandler.sendEmptyMessageDelayed(MSG_START, longPressTime);
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // The long press was not reached, so the pending start is removed and only cancel
                // is reported.
                if (!recording) {
                    eventHandler.removeMessages(MSG_START);
                    eventHandler.sendEmptyMessage(MSG_CANCEL);
                } else if (!finished) {
                    eventHandler.sendEmptyMessage(MSG_COMPLETE);
                }
                break;
        }
        // Consumes every event so that this view keeps receiving the rest of the gesture,
        // including ACTION_UP.
        return true;
    }

    public void setLongPressTime(long longPressTime) {
        this.longPressTime = longPressTime;
    }

    public void setMaxLength(long maxLength) {
        this.maxLength = maxLength;
    }

    public void setProgressChangeListener(ProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    public class RecordTimer extends CountDownTimer {

        public RecordTimer() {
            // Ticks every maxLength/360 ms, about once per degree; the default 10000 gives 27 ms
            // after integer division.
            super(maxLength, maxLength / 360);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Elapsed fraction times 360: with maxLength 10000 and 7500 ms left, (1 - 0.75) * 360
            // = 90 degrees.
            sweepAngle = (1 - ((float) millisUntilFinished / maxLength)) * 360;
            postInvalidate();
        }

        @Override
        public void onFinish() {
            // Completion goes through the handler, so it is handled the same way as a release.
            eventHandler.sendEmptyMessage(MSG_COMPLETE);
        }
    }

    static final int MSG_START = 2;
    static final int MSG_CANCEL = 1;
    static final int MSG_COMPLETE = 3;

    /**
     * Built in the view's constructor with no looper argument, so it runs on the thread that
     * created the view.
     */
    public class RecordHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_START:
                    // Setting recording here is what makes a later release complete instead of
                    // cancel.
                    recording = true;
                    finished = false;
                    timer = new RecordTimer();
                    timer.start();
                    if (progressListener != null) {
                        progressListener.onRecordStart();
                    }
                    break;
                case MSG_CANCEL:
                    if (progressListener != null) {
                        progressListener.onRecordCancel();
                    }
                    break;
                case MSG_COMPLETE:
                    // Resets sweepAngle to 0, so the arc clears as soon as recording completes;
                    // recording stays true until the next press.
                    resetTimer();
                    finished = true;
                    if (progressListener != null) {
                        progressListener.onRecordComplete();
                    }
                    break;
            }
        }
    }

    /**
     * Callbacks run on RecordHandler's thread: cancel means the touch ended before the long press,
     * and complete means a release during recording or the time ran out.
     */
    public interface ProgressListener {
        void onRecordStart();
        void onRecordCancel();
        void onRecordComplete();
    }
}
