/*
 * Contract for a finishable view told the message, success flag and relation bean after a relation
 * change.
 */
package app.relation.action;

import com.prinonia.dynamic.bean.BabySocialRelationModel;

import app.base.FinishableView;

public interface RelationActionView extends FinishableView {

    void onRelationChanged(String msg, boolean success, BabySocialRelationModel.BabySocialRelationBean bean);

}
