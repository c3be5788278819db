/*
 * View for editing a counsel; it shows the doctor's logo, name, info and price.
 */
package app.counsel.edit;

import app.reload.view.ReloadView;

public interface CounselEditView extends ReloadView {

    void showDoctorInfo(String logo, String name, String info, String price);

}
