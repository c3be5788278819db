package app.counsel.edit;

import app.reload.view.ReloadView;

public interface CounselEditView extends ReloadView {

    void submitCounsel(String title, String content, String type, String examinationlist);

}
