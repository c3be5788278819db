/*
 * Contract for a finishable screen showing a relation status with a visibility flag, and the
 * relation bean.
 */
package app.relation.view;

import com.prinonia.dynamic.bean.BabySocialRelationModel;

import app.base.FinishableView;

public interface SocialRelationView extends FinishableView {

    void showStatus(String status, boolean show);

    void showRelation(BabySocialRelationModel.BabySocialRelationBean bean);

}
