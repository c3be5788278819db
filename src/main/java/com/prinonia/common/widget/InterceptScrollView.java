/*
 * A ScrollView that takes the touch stream from its children once the finger moves vertically by
 * more than the touch slop between two successive events, and otherwise leaves the decision to
 * ScrollView.
 */
package com.prinonia.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ScrollView;

public class InterceptScrollView extends ScrollView {

    private int touchSlop;
    /**
     * Raw screen Y of the previous event; each ACTION_DOWN resets it.
     */
    private float lastY = -1;

    public InterceptScrollView(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public InterceptScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public InterceptScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = e.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // The delta is measured from the previous event, not from the down point, so a
                // slow drag made of small steps is left to ScrollView's own check.
                float deltaY = e.getRawY() - lastY;
                lastY = e.getRawY();
                // take over vertical drags beyond the touch slop
                if (Math.abs(deltaY) > touchSlop) {
                    return true;
                }
        }
        return super.onInterceptTouchEvent(e);
    }

}
