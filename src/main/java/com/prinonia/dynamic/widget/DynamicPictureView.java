/*
 * An image view that sets its height to three quarters of its width whenever the parent bounds the
 * width; otherwise it measures as a normal image view.
 */
package com.prinonia.dynamic.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class DynamicPictureView extends AppCompatImageView {

    public DynamicPictureView(Context context) {
        super(context);
    }

    public DynamicPictureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DynamicPictureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An unspecified width carries no usable size, so the ratio cannot be applied here.
        // Otherwise integer division rounds down: a width of 401 px gives 1203 / 4 = 300 px of
        // height.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        // Height is fixed at 3/4 of the width
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec) * 3 / 4, MeasureSpec.EXACTLY));
    }
}
