// Small stand-in for Android-PickerView (com.bigkoo.pickerview; not served by any reachable registry).
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {

    /**
     * @param v the submit button
     */
    void onTimeSelect(Date date, View v);
}
