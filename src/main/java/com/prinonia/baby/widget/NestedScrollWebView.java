/*
 * Makes a WebView take part in nested vertical scrolling, so a scrolling parent can consume drag
 * distance before and after the page scrolls. The NestedScrollingChild methods delegate to a
 * NestedScrollingChildHelper created in every constructor. onTouchEvent starts nested scrolling on
 * down and offers each move to the parent first. It then works out what the page itself would
 * consume, reports the rest to the parent, and stops on up, cancel or a second pointer. lastY and
 * nestedOffsetY carry the gesture's state from one event to the next.
 */
package com.prinonia.baby.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import androidx.core.view.MotionEventCompat;
import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingChildHelper;

public class NestedScrollWebView extends WebView implements NestedScrollingChild {
    public static final String TAG = NestedScrollWebView.class.getSimpleName();

    public int lastY;
    /**
     * Output arrays reused by the helper calls on every move; index 1 holds the vertical value.
     */
    public final int[] offsetInWindow = new int[2];
    public final int[] consumed = new int[2];
    /**
     * Total vertical shift the parent has caused in the current gesture. It resets on each down
     * and is added to every incoming event, so coordinates stay consistent while the view moves in
     * the window.
     */
    public int nestedOffsetY;
    public NestedScrollingChildHelper childHelper;

    public NestedScrollWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initNestedScroll();
    }

    public NestedScrollWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initNestedScroll();
    }

    public NestedScrollWebView(Context context) {
        super(context);
        initNestedScroll();
    }

    public final void initNestedScroll() {
        childHelper = new NestedScrollingChildHelper(this);
        setNestedScrollingEnabled(true);
    }

    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return childHelper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return childHelper.dispatchNestedPreFling(velocityX, velocityY);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        return childHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow) {
        return childHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
    }

    @Override
    public boolean hasNestedScrollingParent() {
        return childHelper.hasNestedScrollingParent();
    }

    @Override
    public boolean isNestedScrollingEnabled() {
        return childHelper.isNestedScrollingEnabled();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean value = false;
        final int action = MotionEventCompat.getActionMasked(event);
        if (action == MotionEvent.ACTION_DOWN) {
            nestedOffsetY = 0;
        }
        int eventY = (int) event.getY();
        // Applied before the copy is made, so both event and vEvent carry the accumulated offset.
        event.offsetLocation(0, nestedOffsetY);
        MotionEvent vEvent = MotionEvent.obtain(event);
        switch (action) {
            case MotionEvent.ACTION_DOWN:

                lastY = eventY;
                startNestedScroll(View.SCROLL_AXIS_VERTICAL);
                value = super.onTouchEvent(event);
                break;
            case MotionEvent.ACTION_MOVE:
                // Positive when the finger moves up, which corresponds to a larger scrollY.
                int deltaY = lastY - eventY;

                // NestedPreScroll

                if (dispatchNestedPreScroll(0, deltaY, consumed, offsetInWindow)) {
                    deltaY -= consumed[1];
                    vEvent.offsetLocation(0, offsetInWindow[1]);
                    nestedOffsetY += offsetInWindow[1];

                }
                // Subtracting this move's window shift keeps the next delta relative to where the
                // view now sits.
                lastY = eventY - offsetInWindow[1];

                // Scroll
                int oldY = getScrollY();
                // Estimates what the page would take by clamping at the top only. For example,
                // scrollY 10 and deltaY -30 give newScrollY 0, dyConsumed -10 and dyUnconsumed
                // -20, and the -20 goes to the parent.
                int newScrollY = Math.max(0, oldY + deltaY);
                int dyConsumed = newScrollY - oldY;
                int dyUnconsumed = deltaY - dyConsumed;

                // NestedScroll
                if (dispatchNestedScroll(0, dyConsumed, 0, dyUnconsumed, offsetInWindow)) {
                    lastY -= offsetInWindow[1];
                    vEvent.offsetLocation(0, offsetInWindow[1]);
                    nestedOffsetY += offsetInWindow[1];
                }

                // The WebView scrolls from vEvent, the copy that also carries this move's window
                // shifts from both dispatches.
                value = super.onTouchEvent(vEvent);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_POINTER_DOWN:
                stopNestedScroll();
                value = super.onTouchEvent(event);
                break;
            default:
                value = super.onTouchEvent(event);
                break;
        }
        // vEvent is obtained for every action, so it is recycled on every path through the switch.
        vEvent.recycle();
        return value;
    }

    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        childHelper.setNestedScrollingEnabled(enabled);
    }

    @Override
    public boolean startNestedScroll(int axes) {
        return childHelper.startNestedScroll(axes);
    }

    @Override
    public void stopNestedScroll() {
        childHelper.stopNestedScroll();
    }
}
