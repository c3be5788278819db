/*
 * Extends the full-height NoScrollGridView and returns false from dispatchTouchEvent, so no touch
 * reaches the grid or its items and the parent goes on handling it.
 */
package com.prinonia.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * Full-height GridView that takes no touches, leaving them to the views around it.
 */
public class NoScrollTouchGridView extends NoScrollGridView {

    public NoScrollTouchGridView(Context context) {
        super(context);
    }

    public NoScrollTouchGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoScrollTouchGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returning false without calling super skips the grid's own handling, so items get no
        // clicks, presses or scrolling.
        return false;
    }
}
