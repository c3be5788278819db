/*
 * Declares a view that can be finished and also asked to refresh.
 */
package app.callbacks;

import app.base.FinishableView;

public interface ViewCallback extends FinishableView {
    void refresh();
}
