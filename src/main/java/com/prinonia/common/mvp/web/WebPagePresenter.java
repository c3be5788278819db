/*
 * Reads a title and URL from a BaseArgument and passes them to the view to load; with no
 * arguments, the screen closes.
 */
package com.prinonia.common.mvp.web;

import com.prinonia.base.base.BaseArgument;
import com.prinonia.base.base.BasePresenter;

import app.web.CallbackView;

public class WebPagePresenter extends BasePresenter<CallbackView> {

    @Override
    public void handleArguments(Object args) {
        if (args == null) {
            activity.finish();
            return;
        }
        // Non-null arguments of another type neither finish the activity nor load a page.
        if (args instanceof BaseArgument) {
            BaseArgument baseArgumentWrapper = (BaseArgument) args;
            String title = baseArgumentWrapper.argStr;
            String url = baseArgumentWrapper.argStr1;
            view.onResult(title, url);
        }
    }
}
