/*
 * Binds the activity's view fields from the inflated layout and routes taps on the close button to
 * its onClick, as ButterKnife-generated bindings do. Each required lookup throws, naming the
 * quoted field, if the id is missing or the view has the wrong type. The close view is kept so
 * that unbind can detach its listener.
 */
package com.prinonia.common.mvp.hospital;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hykj.pulltorefresh.XListView;
import com.prinonia.common.R;

public class HospitalChooseActivity_ViewBinding implements Unbinder {
    public HospitalChooseActivity target;
    public View ivCloseView;

    public HospitalChooseActivity_ViewBinding(HospitalChooseActivity target, View view) {
        this.target = target;
        target.lvHospital = Utils.findRequiredViewAsType(view, R.id.lv_hospital, "field 'lvHospital'", XListView.class);
        target.etSearch = Utils.findRequiredViewAsType(view, R.id.et_search, "field 'etSearch'", EditText.class);
        target.tvCurrentCity = Utils.findRequiredViewAsType(view, R.id.tv_current_city, "field 'tvCurrentCity'", TextView.class);
        int i = R.id.iv_close;
        View iv_close = Utils.findRequiredView(view, R.id.iv_close, "field 'ivClose' and method 'onClick'");
        target.ivClose = Utils.castView(iv_close, i, "field 'ivClose'", ImageButton.class);
        this.ivCloseView = iv_close;
        // DebouncingOnClickListener ignores further clicks until the first one has been handled,
        // so a rapid double tap calls onClick once.
        iv_close.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        HospitalChooseActivity target = this.target;
        // A second unbind throws, because the first one sets target to null below.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.lvHospital = null;
        target.etSearch = null;
        target.tvCurrentCity = null;
        target.ivClose = null;
        // Removing the listener drops the anonymous listener's reference to the activity.
        this.ivCloseView.setOnClickListener(null);
        this.ivCloseView = null;
    }
}
