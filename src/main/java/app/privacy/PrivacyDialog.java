/*
 * Shows a dialog that asks the user to accept the bundled user agreement and privacy policy, and
 * reports the choice. onViewReady looks up the text view and wires the cancel and confirm buttons.
 * prepare fills that text view with two LinkSpans, so onViewReady must have run first. Each button
 * passes false or true to the listener and then dismisses the dialog. Tapping a link opens
 * WebPageActivity with the span's title and asset URL.
 */
package app.privacy;

import android.app.Activity;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.prinonia.app.R;
import com.prinonia.base.base.BaseArgument;
import com.prinonia.common.mvp.web.WebPageActivity;

import app.base.dialog.BaseDialog;
import app.base.navigation.ActivityNavigator;

/**
 * Asks the user to accept the user agreement and the privacy policy.
 */
public class PrivacyDialog extends BaseDialog {

    public TextView protocolText;

    public final Activity activity;

    public final ResultCallback<Boolean> listener;

    public PrivacyDialog(Activity activity, ResultCallback<Boolean> listener) {
        super(activity);
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_user_privacy;
    }

    @Override
    public void onViewReady(View view) {

        protocolText = view.findViewById(R.id.tvTextProtocolContent);

        findViewById(R.id.tvTextProtocolCancel).setOnClickListener(this::onCancelClick);

        findViewById(R.id.tvTextProtocolSure).setOnClickListener(this::onConfirmClick);
    }

    @Override
    public void prepare() {
        String content = activity.getString(R.string.agree);

        SpannableString connectionUrl = new SpannableString(content);

        // Each span starts at its bracketed title in the agree string and covers six characters,
        // the length of 《用户协议》 including its brackets. Both titles must appear in that string,
        // since indexOf returns -1 otherwise.
        connectionUrl.setSpan(new LinkSpan(activity,"用户协议","file:///android_asset/protocol.html"),
                content.indexOf("《用户协议》"),
                content.indexOf("《用户协议》") + 6,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        connectionUrl.setSpan(new LinkSpan(activity,"隐私政策","file:///android_asset/privacy_policy.html"),
                content.indexOf("《隐私政策》"),
                content.indexOf("《隐私政策》") + 6,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        // LinkMovementMethod makes the ClickableSpans respond to taps; without it the links would
        // not react.
        protocolText.setMovementMethod(LinkMovementMethod.getInstance());
        protocolText.setText(connectionUrl);
    }

    private void onConfirmClick(View ignore) {
        listener.onResult(this, true);
        dismiss();
    }

    private void onCancelClick(View ignore) {
        listener.onResult(this, false);
        dismiss();
    }

    public static class LinkSpan extends ClickableSpan {

        public final Activity activity;
        public final String title;
        public final String url;

        public LinkSpan(Activity activity, String title, String url) {
            this.activity = activity;
            this.title = title;
            this.url = url;
        }

        @Override
        public void onClick(View widget) {
            // The title goes in as the argument's first string and the URL as argStr1.
            ActivityNavigator.startWithArgument(activity, WebPageActivity.class,
                    BaseArgument.getInstance().argStr(title).argStr1(url));
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Replaces the default link look with the primary color and no underline.
            ds.setColor(ContextCompat.getColor(activity, R.color.colorPrimary));
            ds.setUnderlineText(false);
        }
    }
}
