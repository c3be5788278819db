/*
 * Unpacks a BaseArgument into result type, title and description and hands them to the view's
 * showMessage, colouring part of the description when a nested argument is present.
 */
package com.prinonia.common.mvp.payresult;

import android.graphics.Color;
import android.text.SpannableString;

import com.prinonia.base.base.BaseArgument;
import com.prinonia.base.base.BasePresenter;

import app.base.channel.SpanUtils;
import app.message.view.MessageView;

import java.io.Serializable;

public class PayResultPresenter extends BasePresenter<MessageView> {
    @Override
    public void handleArguments(Object args) {
        // Arguments of any other type are ignored, so the view is never filled.
        if (args instanceof BaseArgument) {
            BaseArgument dataWrapper = (BaseArgument) args;
            int intent = dataWrapper.argInt;
            String title = dataWrapper.argStr;
            String description = dataWrapper.argStr1;
            Serializable obj = dataWrapper.obj;
            if (obj != null) {
                // The nested argument's argInt and argInt1 are passed, together with a fixed
                // colour, to SpanUtils.applyForegroundColor to colour part of the description.
                BaseArgument color = (BaseArgument) obj;
                SpannableString pointDescription = SpanUtils.applyForegroundColor(
                        description, Color.parseColor("#F50924"), color.argInt, color.argInt1);
                view.showMessage(intent, title, pointDescription);
            } else {
                view.showMessage(intent, title, description);
            }
        }
    }
}
