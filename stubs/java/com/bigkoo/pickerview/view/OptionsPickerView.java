// Small stand-in for Android-PickerView (com.bigkoo.pickerview; not served by any reachable registry).
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

/**
 * One wheel per level. With two or three levels the lists are linked: the second wheel shows
 * options2.get(first index), the third options3.get(first index).get(second index).
 * Build it with OptionsPickerBuilder.
 */
public class OptionsPickerView<T> extends BasePickerView {
    private final OnOptionsSelectListener listener;
    private final NumberPicker wheel1;
    private final NumberPicker wheel2;
    private final NumberPicker wheel3;
    private final int[] initialSelection;
    private List<T> options1;
    private List<List<T>> options2;
    private List<List<List<T>>> options3;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, int submitColor, int cancelColor,
            int option1, int option2, int option3) {
        super(context, submitColor, cancelColor);
        this.listener = listener;
        this.initialSelection = new int[]{option1, option2, option3};
        wheel1 = addWheel(1);
        wheel2 = addWheel(1);
        wheel3 = addWheel(1);
        // Turning the first wheel moves the second and third wheels back to index 0 in this stub,
        // whereas by default the library's picker keeps the second wheel's index, cut back to the
        // last item of the new list.
        wheel1.setOnValueChangedListener((picker, oldVal, newVal) -> {
            fillLevel2(0);
            fillLevel3(0);
        });
        wheel2.setOnValueChangedListener((picker, oldVal, newVal) -> fillLevel3(0));
        setPicker(null, null, null);
    }

    public void setPicker(List<T> options1) {
        setPicker(options1, null, null);
    }

    public void setPicker(List<T> options1, List<List<T>> options2) {
        setPicker(options1, options2, null);
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
        fill(wheel1, options1, initialSelection[0]);
        wheel1.setVisibility(View.VISIBLE);
        fillLevel2(initialSelection[1]);
        fillLevel3(initialSelection[2]);
    }

    private void fillLevel2(int selection) {
        if (options2 == null) {
            wheel2.setVisibility(View.GONE);
            return;
        }
        wheel2.setVisibility(View.VISIBLE);
        fill(wheel2, itemAt(options2, wheel1.getValue()), selection);
    }

    private void fillLevel3(int selection) {
        if (options3 == null) {
            wheel3.setVisibility(View.GONE);
            return;
        }
        wheel3.setVisibility(View.VISIBLE);
        fill(wheel3, itemAt(itemAt(options3, wheel1.getValue()), wheel2.getValue()), selection);
    }

    private static <E> E itemAt(List<E> list, int index) {
        return list != null && index >= 0 && index < list.size() ? list.get(index) : null;
    }

    private static void fill(NumberPicker wheel, List<?> items, int selection) {
        int size = items == null ? 0 : items.size();
        String[] labels = new String[Math.max(size, 1)];
        labels[0] = "";
        for (int i = 0; i < size; i++) {
            Object item = items.get(i);
            labels[i] = item == null ? "" : item.toString();
        }
        // The labels must be cleared before the range shrinks below their count.
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(labels.length - 1);
        wheel.setDisplayedValues(labels);
        wheel.setValue(Math.max(0, Math.min(selection, labels.length - 1)));
        wheel.setEnabled(size > 0);
    }

    @Override
    protected void onSubmit(View clickView) {
        // Nothing is reported here while the first list is null or empty; the library's picker
        // passes the current wheel indices to the listener whenever one is set.
        if (listener == null || options1 == null || options1.isEmpty()) {
            return;
        }
        int o2 = wheel2.getVisibility() == View.VISIBLE ? wheel2.getValue() : 0;
        int o3 = wheel3.getVisibility() == View.VISIBLE ? wheel3.getValue() : 0;
        listener.onOptionsSelect(wheel1.getValue(), o2, o3, clickView);
    }
}
