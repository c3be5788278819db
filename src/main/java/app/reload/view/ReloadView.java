package app.reload.view;

import app.base.FinishableView;

/**
 * Contract for a finishable screen that can be told to reload itself.
 */
public interface ReloadView extends FinishableView {

    void reload();
    
}
