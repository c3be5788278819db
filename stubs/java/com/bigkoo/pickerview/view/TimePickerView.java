// Small stand-in for Android-PickerView (com.bigkoo.pickerview; not served by any reachable registry).
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * Wheels for year, month, day, hour, minute and second; type says which are shown. Starts at the
 * current time. Hidden date fields keep today's value, hidden time fields are 0.
 * Build it with TimePickerBuilder.
 */
public class TimePickerView extends BasePickerView {
    private static final int MIN_YEAR = 1900;
    private static final int MAX_YEAR = 2100;
    private static final String[] UNITS = {"年", "月", "日", "时", "分", "秒"};

    private final OnTimeSelectListener listener;
    private final boolean[] type;
    private final NumberPicker[] wheels = new NumberPicker[6];

    public TimePickerView(Context context, OnTimeSelectListener listener, boolean[] type, int submitColor,
            int cancelColor) {
        super(context, submitColor, cancelColor);
        this.listener = listener;
        this.type = new boolean[6];
        for (int i = 0; i < 6; i++) {
            this.type[i] = type == null ? i < 3 : i < type.length && type[i];
        }
        Calendar now = Calendar.getInstance();
        int[] min = {MIN_YEAR, 1, 1, 0, 0, 0};
        int[] max = {MAX_YEAR, 12, 31, 23, 59, 59};
        int[] value = {now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH),
                now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), now.get(Calendar.SECOND)};
        for (int i = 0; i < 6; i++) {
            // This stub builds each wheel from android.widget.NumberPicker; Android-PickerView
            // draws its own wheel views, so their look and scrolling differ.
            NumberPicker wheel = addWheel(i == 0 ? 1.4f : 1);
            wheel.setMinValue(min[i]);
            wheel.setMaxValue(max[i]);
            wheel.setValue(value[i]);
            wheels[i] = wheel;
            TextView unit = new TextView(context);
            unit.setText(UNITS[i]);
            wheelContainer.addView(unit, new LinearLayout.LayoutParams(-2, -2));
            if (!this.type[i]) {
                wheel.setVisibility(View.GONE);
                unit.setVisibility(View.GONE);
            }
        }
        NumberPicker.OnValueChangeListener dayRange = (picker, oldVal, newVal) -> updateDayRange();
        wheels[0].setOnValueChangedListener(dayRange);
        wheels[1].setOnValueChangedListener(dayRange);
        updateDayRange();
    }

    private void updateDayRange() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(wheels[0].getValue(), wheels[1].getValue() - 1, 1);
        wheels[2].setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    @Override
    protected void onSubmit(View clickView) {
        if (listener == null) {
            return;
        }
        Calendar c = Calendar.getInstance();
        c.set(Calendar.YEAR, wheels[0].getValue());
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.set(Calendar.MONTH, wheels[1].getValue() - 1);
        c.set(Calendar.DAY_OF_MONTH, wheels[2].getValue());
        c.set(Calendar.HOUR_OF_DAY, type[3] ? wheels[3].getValue() : 0);
        c.set(Calendar.MINUTE, type[4] ? wheels[4].getValue() : 0);
        c.set(Calendar.SECOND, type[5] ? wheels[5].getValue() : 0);
        c.set(Calendar.MILLISECOND, 0);
        listener.onTimeSelect(c.getTime(), clickView);
    }
}
