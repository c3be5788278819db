/*
 * Binds TransportPopup's views. The company, number and list views are looked up as required views
 * of the expected type and written into the popup's fields. The close button gets a
 * DebouncedClickListener that calls close(). unbind clears those fields and the listener, and it
 * rejects a second call.
 */
package com.prinonia.common.popup;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import app.click.DebouncedClickListener;

import com.prinonia.common.R;

public class TransportPopup_ViewBinding implements Unbinder {
  public TransportPopup target;

  public View closeView;

  public TransportPopup_ViewBinding(TransportPopup target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both looks up and casts the view, failing when the id is missing or
    // the view has another type.
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.lvTransport = Utils.findRequiredViewAsType(source, R.id.lv_transport, "field 'lvTransport'", ListView.class);
    // Only the close button needs a stored reference here, so that unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'close'");
    closeView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View p0) {
        target.close();
      }
    });
  }

  @Override
  public void unbind() {
    TransportPopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCompany = null;
    target.tvNum = null;
    target.lvTransport = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
