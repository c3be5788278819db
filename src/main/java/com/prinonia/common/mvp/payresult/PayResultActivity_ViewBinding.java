/*
 * Butter Knife binding for PayResultActivity. The constructor looks up both result text views in
 * the given root view and assigns them to the activity's fields, and unbind clears them again.
 */
package com.prinonia.common.mvp.payresult;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.prinonia.common.R;

public class PayResultActivity_ViewBinding implements Unbinder {
    public PayResultActivity target;

    public PayResultActivity_ViewBinding(PayResultActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType fails, naming the quoted field, if the id is missing or the view
        // has another type.
        target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_payment_result,
                "field 'tvResult'", TextView.class);
        target.tvPayResultDescription = Utils.findRequiredViewAsType(source,
                R.id.tv_pay_result_description, "field 'tvPayResultDescription'",
                TextView.class);
    }

    @Override
    public void unbind() {
        PayResultActivity target = this.target;
        // A second unbind throws, because the first one nulled target.
        if (null == target) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;
        target.tvResult = null;
        target.tvPayResultDescription = null;
    }
}
