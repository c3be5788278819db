/*
 * Lays out a horizontal form row with a label on the left and an editable single-line text field
 * on the right, each taking half the width. The constructor builds both views in initViews and
 * then applies the InputItemView XML attributes in applyAttributes, including android:inputType
 * and android:maxLength. That order matters because the attributes are written onto the child
 * views. The field's default background and padding are removed so it blends into the row, and an
 * optional arrow and label icon can be shown. hideKeyboard closes the soft keyboard for this
 * field, and setPadding is overridden so the basePadding fields track the row's padding.
 */
package com.prinonia.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import com.prinonia.base.R;

import app.base.channel.DensityUtils;

public class InputItemView extends LinearLayout {

    public TextView labelView;
    public EditText inputView;

    /**
     * Copies of this row's padding, refreshed by every setPadding call through the override below.
     */
    public int      basePaddingLeft;
    public int      basePaddingRight;
    public int      basePaddingTop;
    public int      basePaddingBottom;

    public InputItemView(Context context) {
        this(context, null);
    }

    public InputItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InputItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initViews(context);
        // Must run after initViews, because the attributes are written into labelView and
        // inputView.
        applyAttributes(context, attrs, defStyleAttr);
    }

    private void setContentAlignment(int contentAlignment) {
        // 1 aligns the typed text to the right; any other value, including the default 0, aligns
        // it left.
        if (contentAlignment == 1) {
            inputView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        } else {
            inputView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        }
    }

    public void hideKeyboard() {
        // The keyboard is found through inputView's window token, so this works only while the
        // view is attached to a window.
        InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(inputView.getWindowToken(), 0);
        }
    }

    public final void applyAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.InputItemView, defStyleAttr, 0);

        // Text sizes are read as plain integers and applied as dp; 15 is used when the attribute
        // is absent.
        int labelSize = typedArray.getInt(R.styleable.InputItemView_inputLabelSize, 15);
        labelView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, labelSize);
        
        String label = typedArray.getString(R.styleable.InputItemView_inputLabel);
        // A missing label yields null, which setLabel ignores.
        setLabel(label);

        int labelColor = typedArray.getColor(R.styleable.InputItemView_inputLabelColor, ContextCompat.getColor(context, R.color.colorTitle));
        labelView.setTextColor(labelColor);
        
        String contentHint = typedArray.getString(R.styleable.InputItemView_inputHint);
        // A missing hint yields null, which clears any hint.
        setHint(contentHint);

        int contentHintColor = typedArray.getColor(R.styleable.InputItemView_inputHintColor, ContextCompat.getColor(context, R.color.colorHint));
        inputView.setHintTextColor(contentHintColor);
        
        int contentAlignment = typedArray.getInt(R.styleable.InputItemView_inputContentAlignment, 0);
        setContentAlignment(contentAlignment);

        int contentColor = typedArray.getColor(R.styleable.InputItemView_inputContentColor, ContextCompat.getColor(context, R.color.colorContent));
        inputView.setTextColor(contentColor);
        
        // -1 means no icon and makes setLeftDrawable clear the label's drawables.
        int labelIconRes = typedArray.getResourceId(R.styleable.InputItemView_inputLabelIcon, -1);
        setLeftDrawable(labelIconRes);

        // Reuses the framework android:inputType attribute; without it the field accepts plain
        // text.
        int type = typedArray.getInt(R.styleable.InputItemView_android_inputType, InputType.TYPE_CLASS_TEXT);
        inputView.setInputType(type);

        // -1 marks android:maxLength as absent.
        int maxLine = typedArray.getInt(R.styleable.InputItemView_android_maxLength, -1);

        // A value of 0 or more installs a single LengthFilter; for example, 11 stops input after
        // 11 characters. Otherwise an empty filter array removes any length limit.
        if (maxLine >= 0) {
            inputView.setFilters(new InputFilter[] { new InputFilter.LengthFilter(maxLine) });
        } else {
            inputView.setFilters(new InputFilter[] {});
        }

        int contentSize = typedArray.getInt(R.styleable.InputItemView_inputContentSize, 15);
        inputView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, contentSize);

        // Fields are editable unless the XML turns this off.
        boolean editable = typedArray.getBoolean(R.styleable.InputItemView_inputEditable, true);
        setEditable(editable);

        // Unlike ClickItemView, the arrow is hidden (GONE) by default here.
        int arrowVisibility = typedArray.getInt(R.styleable.InputItemView_inputArrowVisible, View.GONE);
        setArrowVisible(arrowVisibility);

        typedArray.recycle();
    }

    public final void initViews(Context context) {
        setGravity(Gravity.CENTER_VERTICAL);

        setOrientation(LinearLayout.HORIZONTAL);

        basePaddingLeft = getPaddingLeft();
        basePaddingRight = getPaddingRight();
        basePaddingTop = getPaddingTop();
        basePaddingBottom = getPaddingBottom();

        labelView = new TextView(context);

        // Width 0 with weight 1 on both children splits the row's free width equally between label
        // and field.
        LayoutParams lp = new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.weight = 1.0f;
        labelView.setLayoutParams(lp);
        labelView.setGravity(Gravity.CENTER_VERTICAL);
        labelView.setMaxLines(1);
        labelView.setEllipsize(TextUtils.TruncateAt.END);
        labelView.setTextColor(ContextCompat.getColor(context, R.color.colorTitle));
        labelView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);

        inputView = new EditText(context);

        // MATCH_PARENT height makes the field fill the row's height, so touches anywhere in its
        // half of the row land on it.
        LayoutParams contentLayoutParams = new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        contentLayoutParams.weight = 1.0f;
        inputView.setLayoutParams(contentLayoutParams);
        inputView.setTextColor(ContextCompat.getColor(context, R.color.colorContent));
        inputView.setHintTextColor(ContextCompat.getColor(context, R.color.colorHint));

        inputView.setSingleLine(true);

        // setBackground exists only from API 16; older versions use setBackgroundDrawable.
        // Removing the background drops the EditText's default background and the padding that
        // came with it.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            inputView.setBackground(null);
        } else {
            inputView.setBackgroundDrawable(null);
        }

        // Zero padding lines the text up with the row's own padding.
        inputView.setPadding(0, 0, 0, 0);

        inputView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);

        // Keeps a background given through XML and falls back to white only when none was set.
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }

        // Setting the same padding again goes through the overridden setPadding, which refreshes
        // the basePadding fields.
        setPadding(basePaddingLeft, basePaddingTop, basePaddingRight, basePaddingBottom);

        addView(labelView);
        addView(inputView);
    }

    public String getContent() {
        if (inputView == null) {
            return "";
        }

        return inputView.getText().toString();
    }

    public void setArrowVisible(int arrowVisibility) {
        if (inputView == null) {
            return;
        }
        // VISIBLE draws the 20dp arrow to the right of the text with 3dp spacing; unlike
        // ClickItemView, the field's padding is left unchanged.
        if (arrowVisibility == View.VISIBLE) {
            Drawable drawable = ContextCompat.getDrawable(getContext(), R.mipmap.icon_more);
            drawable.setBounds(0, 0, DensityUtils.dp2px(getContext(), 20), DensityUtils.dp2px(getContext(), 20));
            inputView.setCompoundDrawables(null, null, drawable, null);
            inputView.setCompoundDrawablePadding(DensityUtils.dp2px(getContext(), 3));
        } else {
            inputView.setCompoundDrawables(null, null, null, null);
            // INVISIBLE reserves 20dp of right padding and sets the other paddings to 0. GONE only
            // removes the drawable, so a gap set earlier stays.
            if (arrowVisibility == INVISIBLE) {
                inputView.setPadding(0, 0, DensityUtils.dp2px(getContext(), 20), 0);
            }
        }
        requestLayout();
    }

    public void setContent(CharSequence text) {
        if (inputView == null) {
            return;
        }

        // null is shown as empty text, so getContent then returns an empty string.
        inputView.setText(text == null ? "" : text);
    }

    /**
     * Takes a colour resource id and resolves it with ContextCompat, unlike ClickItemView's
     * setContentColor, which takes a colour int.
     */
    public void setContentColor(@ColorRes int colorRes){
        if (inputView == null) {
            return;
        }
        inputView.setTextColor(ContextCompat.getColor(getContext(), colorRes));
    }

    /**
     * Disabling the EditText stops focus and typing, and clickable follows the same flag; the text
     * stays visible and can still be read through getContent.
     */
    public void setEditable(boolean editable) {
        if (inputView != null) {
            inputView.setEnabled(editable);
            inputView.setClickable(editable);
        }
    }

    public void setHint(String hint) {
        if (inputView == null) {
            return;
        }

        inputView.setHint(hint);
    }

    /**
     * Also takes a resource id, which is resolved to a colour before it is applied.
     */
    public void setHintColor(@ColorRes int colorRes) {
        if (inputView == null) {
            return;
        }
        inputView.setHintTextColor(ContextCompat.getColor(getContext(), colorRes));
    }

    public void setLabel(String label) {
        if (labelView == null) {
            return;
        }
        // null leaves the current label unchanged; an empty string clears it.
        if (label != null) {
            labelView.setText(label);
        }
    }

    public void setLeftDrawable(int iconRes) {
        // -1 clears every compound drawable on the label.
        if (iconRes == -1) {
            labelView.setCompoundDrawables(null, null, null, null);
            return;
        }

        if (labelView != null) {
            Drawable icon = ContextCompat.getDrawable(getContext(), iconRes);
            // Bounds come from the drawable's intrinsic size, so it is drawn at its natural size;
            // 8dp separates it from the label text.
            icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
            labelView.setCompoundDrawables(icon, null, null, null);
            labelView.setCompoundDrawablePadding(DensityUtils.dp2px(getContext(), 8));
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
