/*
 * Contract for a finishable screen showing a doctor's logo, name, intro and leagues.
 */
package app.doctor.view;

import app.base.FinishableView;

import java.util.ArrayList;

public interface DoctorView extends FinishableView {
    void showDoctor(String logo, String name, String intro, ArrayList leagues);
}
