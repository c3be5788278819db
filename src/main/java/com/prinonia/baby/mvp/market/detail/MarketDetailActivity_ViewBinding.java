/*
 * Wires MarketDetailActivity's five views by id into its public fields, each required and cast to
 * its expected type through Butter Knife's Utils. No listeners are bound here, because the
 * activity attaches the buy-button click itself. unbind nulls every field once and throws
 * IllegalStateException if it is called again.
 */
package com.prinonia.baby.mvp.market.detail;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.prinonia.baby.R;

public class MarketDetailActivity_ViewBinding implements Unbinder {
    public MarketDetailActivity target;

    public MarketDetailActivity_ViewBinding(MarketDetailActivity target, View source) {
        this.target = target;

        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ConvenientBanner.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
        target.tvBuy = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    }

    @Override
    public void unbind() {
        MarketDetailActivity target = this.target;
        // target doubles as the bound flag: it is nulled before the fields are, so a repeated call
        // fails at once instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.banner = null;
        target.tvName = null;
        target.tvPrice = null;
        target.webView = null;
        target.tvBuy = null;
    }
}
