// Small stand-in for Android-PickerView (com.bigkoo.pickerview; not served by any reachable registry).
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {

    /**
     * @param options1 index in the first list; options2 and options3 are 0 for missing levels
     * @param v the submit button
     */
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
