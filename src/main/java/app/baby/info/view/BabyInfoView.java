package app.baby.info.view;

import app.base.FinishableView;

/**
 * Screen contract for one baby's details. All values arrive as ready-to-show strings.
 */
public interface BabyInfoView extends FinishableView {
    void showBabyInfo(String avatar, String name, String birthday,
                      String height, String weight, String reminder);

    void showTip(String tip);

    void showError(String error);

}
