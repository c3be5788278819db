/*
 * Shows a payment outcome screen. The presenter passes a result type, title and description to
 * showMessage, which sets the title, picks success or failure text and image, and places the image
 * above the result text.
 */
package com.prinonia.common.mvp.payresult;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import butterknife.BindView;

import androidx.core.content.ContextCompat;

import com.prinonia.base.base.BaseActivity;
import com.prinonia.common.R;

import app.base.Marker;
import app.base.channel.DensityUtils;
import app.message.view.MessageView;

public class PayResultActivity extends BaseActivity<MessageView, PayResultPresenter> implements MessageView, Marker {
    @BindView(R.id.tv_payment_result)
    public TextView tvResult;
    @BindView(R.id.tv_pay_result_description)
    public TextView tvPayResultDescription;

    @Override
    public int getLayoutId() {
        return R.layout.comm_activity_pay_success;
    }

    @Override
    public void initView() {

    }

    @Override
    public void showMessage(int resultType, String title, CharSequence description) {
        setTitle(title);
        // Type 1 selects success and -1 selects failure; no other value assigns an image.
        Drawable resultImage = null;
        if (resultType == 1) {
            tvResult.setText(R.string.comm_label_payment_success);
            resultImage = ContextCompat.getDrawable(this, R.mipmap.comm_payment_success);
        } else if (resultType == -1) {
            tvResult.setText(R.string.comm_label_payment_failure);
            resultImage = ContextCompat.getDrawable(this, R.mipmap.comm_payment_failure);
        }
        // Compound drawables are drawn only with explicit bounds; here they are a 70 dp square
        // converted to pixels for the screen density.
        resultImage.setBounds(0, 0, DensityUtils.dp2px(this, 70),
                DensityUtils.dp2px(this, 70));
        tvResult.setCompoundDrawables(null, resultImage, null, null);
        // The description may arrive as a coloured span from the presenter, which is why it is
        // taken as a CharSequence.
        tvPayResultDescription.setText(description);
    }
}
