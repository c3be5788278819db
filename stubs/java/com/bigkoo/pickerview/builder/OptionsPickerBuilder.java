// Small stand-in for Android-PickerView (com.bigkoo.pickerview; not served by any reachable registry).
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

public class OptionsPickerBuilder {
    private static final int DEFAULT_COLOR = 0xFF057DFF;

    private final Context context;
    private final OnOptionsSelectListener listener;
    private int submitColor = DEFAULT_COLOR;
    private int cancelColor = DEFAULT_COLOR;
    private int option1;
    private int option2;
    private int option3;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public OptionsPickerBuilder setSubmitColor(int color) {
        this.submitColor = color;
        return this;
    }

    public OptionsPickerBuilder setCancelColor(int color) {
        this.cancelColor = color;
        return this;
    }

    /** The indexes selected when the lists are set. */
    public OptionsPickerBuilder setSelectOptions(int option1, int option2) {
        // The two-index form here also resets the third index to 0, whereas the Android-PickerView
        // builder's two-index setter sets only the first two and leaves the third as it was.
        return setSelectOptions(option1, option2, 0);
    }

    public OptionsPickerBuilder setSelectOptions(int option1, int option2, int option3) {
        this.option1 = option1;
        this.option2 = option2;
        this.option3 = option3;
        return this;
    }

    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<>(context, listener, submitColor, cancelColor, option1, option2, option3);
    }
}
