/*
 * View contract that shows one baby's profile fields and updates the birth and exam hospital names
 * separately.
 */
package app.baby.info.view;

import app.base.FinishableView;

public interface BabyInfoView extends FinishableView {
    void showBabyInfo(String name, String birthday, String sex,
                      String role, String birthHospital, String examHospital);

    void showBirthHospital(String name);

    void showExamHospital(String name);

}
