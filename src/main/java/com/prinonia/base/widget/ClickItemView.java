/*
 * Lays out a horizontal settings-style row with a label on the left and read-only content text on
 * the right, each taking half the width through equal weights. The constructor first builds both
 * TextViews in initViews and then styles them from the ClickItemView XML attributes in
 * applyAttributes. That order matters because every attribute is written onto those child views.
 * The content text can show a 20dp arrow at its right end, and the label can show an icon.
 * setPadding is overridden so the basePadding fields track the row's current padding.
 */
package com.prinonia.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;

import com.prinonia.base.R;

import app.base.channel.DensityUtils;

public class ClickItemView extends LinearLayout {

    public TextView labelView;
    public TextView contentView;

    /**
     * Copies of this row's padding, refreshed by every setPadding call through the override below.
     */
    public int      basePaddingLeft;
    public int      basePaddingRight;
    public int      basePaddingTop;
    public int      basePaddingBottom;

    public ClickItemView(Context context) {
        this(context, null);
    }

    public ClickItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClickItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initViews(context);
        // Must run after initViews, because applyAttributes and the setters it calls write into
        // labelView and contentView.
        applyAttributes(context, attrs, defStyleAttr);
    }

    private void setContentAlignment(int contentAlignment) {
        // 1 aligns the content text to the right; any other value, including the default 0, aligns
        // it left.
        if (contentAlignment == 1) {
            contentView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        } else {
            contentView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        }
    }

    public final void applyAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        // Reads values from the XML attributes or the default style; with a null AttributeSet only
        // the defaults given below apply.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ClickItemView, defStyleAttr, 0);

        // Text sizes are read as plain integers and applied as dp; 15 is used when the attribute
        // is absent.
        int labelSize = typedArray.getInt(R.styleable.ClickItemView_clickLabelSize, 15);
        labelView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, labelSize);
        
        String label = typedArray.getString(R.styleable.ClickItemView_clickLabel);
        // A missing label yields null, which setLabel ignores.
        setLabel(label);

        int labelColor = typedArray.getColor(R.styleable.ClickItemView_clickLabelColor, ContextCompat.getColor(context, R.color.colorTitle));
        labelView.setTextColor(labelColor);
        
        String contentHint = typedArray.getString(R.styleable.ClickItemView_clickHint);
        // A missing hint yields null, which clears any hint.
        setHint(contentHint);

        int contentHintColor = typedArray.getColor(R.styleable.ClickItemView_clickHintColor, ContextCompat.getColor(context, R.color.colorHint));
        contentView.setHintTextColor(contentHintColor);
        
        int contentAlignment = typedArray.getInt(R.styleable.ClickItemView_clickContentAlignment, 0);
        setContentAlignment(contentAlignment);

        int contentColor = typedArray.getColor(R.styleable.ClickItemView_clickContentColor, ContextCompat.getColor(context, R.color.colorContent));
        contentView.setTextColor(contentColor);
        
        // -1 means no icon and makes setLeftDrawable clear the label's drawables.
        int labelIconRes = typedArray.getResourceId(R.styleable.ClickItemView_clickLabelIcon, -1);
        setLeftDrawable(labelIconRes);

        int contentSize = typedArray.getInt(R.styleable.ClickItemView_clickContentSize, 15);
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, contentSize);

        // Takes View.VISIBLE, INVISIBLE or GONE values and defaults to VISIBLE, so the arrow is
        // shown unless the XML hides it.
        int arrowVisibility = typedArray.getInt(R.styleable.ClickItemView_clickArrowVisible, View.VISIBLE);
        setArrowVisible(arrowVisibility);

        // The TypedArray must be recycled once every value has been read.
        typedArray.recycle();
    }

    public final void initViews(Context context) {
        setGravity(Gravity.CENTER_VERTICAL);

        setOrientation(LinearLayout.HORIZONTAL);

        // The View constructor has already applied any XML padding at this point, so it is
        // captured here and set again below.
        basePaddingLeft = getPaddingLeft();
        basePaddingRight = getPaddingRight();
        basePaddingTop = getPaddingTop();
        basePaddingBottom = getPaddingBottom();

        labelView = new TextView(context);

        // Width 0 with weight 1 on both children splits the row's free width equally between label
        // and content.
        LayoutParams lp = new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.weight = 1.0f;
        labelView.setLayoutParams(lp);
        labelView.setGravity(Gravity.CENTER_VERTICAL);
        labelView.setMaxLines(1);
        labelView.setEllipsize(TextUtils.TruncateAt.END);
        labelView.setTextColor(ContextCompat.getColor(context, R.color.colorTitle));
        labelView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);

        contentView = new TextView(context);

        LayoutParams contentLayoutParams = new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        contentLayoutParams.weight = 1.0f;
        contentView.setLayoutParams(contentLayoutParams);
        contentView.setTextColor(ContextCompat.getColor(context, R.color.colorContent));
        contentView.setHintTextColor(ContextCompat.getColor(context, R.color.colorHint));

        contentView.setSingleLine(true);

        contentView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);

        // Keeps a background given through XML and falls back to white only when none was set.
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }

        // Setting the same padding again goes through the overridden setPadding, which refreshes
        // the basePadding fields.
        setPadding(basePaddingLeft, basePaddingTop, basePaddingRight, basePaddingBottom);

        addView(labelView);
        addView(contentView);
    }

    public String getContent() {
        if (contentView == null) {
            return "";
        }

        return contentView.getText().toString();
    }

    public void setArrowVisible(int arrowVisibility) {
        if (contentView == null) {
            return;
        }
        // VISIBLE draws the arrow as a 20dp square to the right of the text with 3dp spacing, and
        // sets the content view's right padding to 0.
        if (arrowVisibility == View.VISIBLE) {
            Drawable drawable = ContextCompat.getDrawable(getContext(), R.mipmap.icon_more);
            drawable.setBounds(0, 0, DensityUtils.dp2px(getContext(), 20), DensityUtils.dp2px(getContext(), 20));
            contentView.setCompoundDrawables(null, null, drawable, null);
            contentView.setCompoundDrawablePadding(DensityUtils.dp2px(getContext(), 3));
            contentView.setPadding(contentView.getPaddingLeft(), contentView.getPaddingTop(), 0, contentView.getPaddingBottom());
        } else {
            contentView.setCompoundDrawables(null, null, null, null);
            // INVISIBLE reserves 20dp of right padding where the arrow would be and sets the other
            // three paddings to 0. GONE only removes the drawable and keeps the current padding,
            // so a 20dp gap left by INVISIBLE stays.
            if (arrowVisibility == INVISIBLE) {
                contentView.setPadding(0, 0, DensityUtils.dp2px(getContext(), 20), 0);
            }
        }
        requestLayout();
    }

    public void setContent(CharSequence text) {
        if (contentView == null) {
            return;
        }

        // null is shown as empty text, so getContent then returns an empty string.
        contentView.setText(text == null ? "" : text);
    }

    /**
     * Takes a colour int that is already resolved, unlike InputItemView's setContentColor, which
     * takes a colour resource id.
     */
    public void setContentColor(@ColorInt int color){
        if (contentView == null) {
            return;
        }
        contentView.setTextColor(color);
    }

    public void setHint(String hint) {
        if (contentView == null) {
            return;
        }

        contentView.setHint(hint);
    }

    public void setHintColor(@ColorInt int color) {
        if (contentView == null) {
            return;
        }
        contentView.setHintTextColor(color);
    }

    public void setLabel(CharSequence label) {
        if (labelView == null) {
            return;
        }
        // null leaves the current label unchanged; an empty string clears it.
        if (label != null) {
            labelView.setText(label);
        }
    }

    public void setLeftDrawable(int iconRes) {
        // -1 clears every compound drawable on the label, including any that were set another way.
        if (iconRes == -1) {
            labelView.setCompoundDrawables(null, null, null, null);
            return;
        }

        if (labelView != null) {
            Drawable icon = ContextCompat.getDrawable(getContext(), iconRes);
            // Bounds come from the drawable's intrinsic size, so it is drawn at its natural size;
            // 11dp separates it from the label text.
            icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
            labelView.setCompoundDrawables(icon, null, null, null);
            labelView.setCompoundDrawablePadding(DensityUtils.dp2px(getContext(), 11));
        }
        requestLayout();
    }

    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        super.setPadding(left, top, right, bottom);

        // Reading the values back from the getters keeps the fields equal to what the view
        // actually stored.
        basePaddingLeft = getPaddingLeft();
        basePaddingRight = getPaddingRight();
        basePaddingTop = getPaddingTop();
        basePaddingBottom = getPaddingBottom();
    }
}
