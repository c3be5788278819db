/*
 * Contract for a finishable picture screen showing pictures or a video, like and comment counts,
 * and liked state.
 */
package app.picture.view;

import app.base.FinishableView;

import java.util.List;

public interface PictureView extends FinishableView {
    void showPictures(List<String> pictures);
    void showVideo(String picture, String videoUrl);
    void showCounts(String likeCount, String commentCount);
    void showLiked(boolean liked);
}
