package app.counsel.view.tag;

import app.base.FinishableView;

/**
 * The first-baby form: shows the name of the chosen birth or check-up hospital.
 */
public interface TagView extends FinishableView {

    void showBirthHospital(String name);

    void showExamHospital(String name);

}
