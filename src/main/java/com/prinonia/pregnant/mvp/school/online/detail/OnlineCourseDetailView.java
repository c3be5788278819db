package com.prinonia.pregnant.mvp.school.online.detail;

import app.base.FinishableView;

public interface OnlineCourseDetailView extends FinishableView {

    /** Shows the course page at url under the given title. */
    void loadPage(String title, String url);
}
