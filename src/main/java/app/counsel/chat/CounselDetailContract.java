/*
 * View side of the counsel detail screen: it toggles sending, shows the question's price, text and
 * photos, and shows or updates chat messages by position.
 */
package app.counsel.chat;

import com.prinonia.pregnant.bean.CounselDetailModel;

import app.reload.view.ReloadView;

import java.util.List;

public interface CounselDetailContract extends ReloadView {

    void setSendEnabled(boolean enabled);

    void showImages(String price, String content, List<String> photoUrls);

    void showChats(List<CounselDetailModel.ChatBean> list);

    void updateChat(int position, CounselDetailModel.ChatBean bean);

}
